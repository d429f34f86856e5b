// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// CameraX's initialisation (CameraX.initInternal) as a resolver by kind; the stand-in camera runtime is ready at once.
package tasks;

import java.util.concurrent.CompletableFuture;

import cameralifecycle.CameraProvider;

public class InitializerTask {
    public final int kind;
    public final CameraProvider provider;
    public final Object configSource;

    public InitializerTask(int kind, CameraProvider provider, Object configSource) {
        this.kind = kind;
        this.provider = provider;
        this.configSource = configSource;
    }

    public Object attachCompleter(CompletableFuture<Object> completer) {
        completer.complete(provider.cameraManager);
        return "CameraX initInternal";
    }
}
