// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: CameraX (the runtime and its executor).
package cameracore;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import camerainternal.CameraAdapter;

public class CameraRuntime {
    public final Executor executor = camera.ViewBindings.ioExecutor();
    public final Cameras cameraInfos = new Cameras();

    // The camera repository: the one stand-in camera.
    public static final class Cameras {
        private final List<CameraAdapter> cameras = Collections.singletonList(new CameraAdapter());

        public List<CameraAdapter> all() {
            return cameras;
        }
    }
}
