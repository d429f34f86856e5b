// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: a capture-pipeline input (its packet and JPEG quality).
package capture;

public class CaptureInput {
    public processing.ImagePacket packet;
    public int jpegQuality;
}
