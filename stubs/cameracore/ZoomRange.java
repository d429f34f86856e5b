// CameraX's ZoomState under a readable alias: the stand-in camera has no zoom, so 1x to 1x.
package cameracore;

public class ZoomRange {
    public float getMinZoomRatio() {
        return 1f;
    }

    public float getMaxZoomRatio() {
        return 1f;
    }
}
