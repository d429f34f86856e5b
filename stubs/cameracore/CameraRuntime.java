// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: CameraX (the runtime and its executor).
package cameracore;

import java.util.concurrent.Executor;

public class CameraRuntime {
    public final Executor executor = ViewBindings.ioExecutor();
}
