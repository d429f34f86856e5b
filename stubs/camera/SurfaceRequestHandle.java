// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: SurfaceRequest; the stand-in camera never asks for a surface.
package camera;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class SurfaceRequestHandle {
    public device.CameraHandle camera = new device.CameraHandle();
    public Object transformListener;

    public void setTransformListener(Executor executor, Object listener) {
        transformListener = listener;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<?> resultListener) {
    }
}
