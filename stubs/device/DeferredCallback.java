// Smallest stand-in for a CameraX internal (camera-core / camera-view are not served here) under a readable alias:
// PreviewView's merged callbacks by kind (transformation info listener, surface-not-in-use listener); the
// stand-in camera sends neither.
package device;

public class DeferredCallback {
    public DeferredCallback(Object owner, Object first, Object second, int kind) {
    }
}
