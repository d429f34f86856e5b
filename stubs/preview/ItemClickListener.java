// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: TextureViewImplementation's surface state.
package preview;

import camera.SurfaceRequestHandle;

import java.util.concurrent.atomic.AtomicReference;

public class ItemClickListener {
    public SurfaceRequestHandle surfaceRequest;
    public final AtomicReference<Object> nextFrameCompleter = new AtomicReference<>();
}
