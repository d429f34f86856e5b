// CameraX's ImageCapture under a readable alias (the capture use case the camera screen keeps).
package cameracore;

public class CameraUseCase extends b0.g0_2 {
}
