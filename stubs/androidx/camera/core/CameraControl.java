// Stand-in for CameraX's CameraControl (camera-core is not served here): keeps the zoom ratio asked for.
package androidx.camera.core;

public class CameraControl {
    private float zoomRatio = 1f;

    /**
     * Any ratio is stored as given, while CameraX's setZoomRatio fails its future for a ratio
     * outside the camera's zoom range.
     */
    public void setZoomRatio(float ratio) {
        zoomRatio = ratio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }
}
