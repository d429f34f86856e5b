// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// CameraCaptureResult, the capture result a packet carries along.
package device;

public class CaptureResultInfo {
}
