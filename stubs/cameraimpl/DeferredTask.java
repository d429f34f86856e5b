// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: a merged camera task; the stand-in camera has no work for it.
package cameraimpl;

public class DeferredTask implements Runnable {
    public DeferredTask(Object target, Object argument, Object completer, int kind) {
    }

    public DeferredTask(Object target, Object completer, Object argument) {
    }

    @Override
    public void run() {
    }
}
