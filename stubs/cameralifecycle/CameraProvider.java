// CameraX's ProcessCameraProvider under a readable alias, with the members of its copied internals: the
// process-wide instance, the lock and the initialisation future; release is shutdown.
package cameralifecycle;

import androidx.camera.lifecycle.ProcessCameraProvider;

import cameracore.CameraRuntime;
import futures.ResultFuture;

public class CameraProvider extends ProcessCameraProvider {
    public static final CameraProvider instance = new CameraProvider();

    public final Object lock = new Object();
    public ResultFuture initFuture;
    public final CameraRuntime cameraManager = new CameraRuntime();

    public void release() {
        shutdown();
    }
}
