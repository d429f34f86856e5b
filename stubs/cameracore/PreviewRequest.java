// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: a preview surface request.
package cameracore;

public class PreviewRequest {
}
