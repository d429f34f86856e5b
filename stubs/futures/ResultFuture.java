// CameraX's ListenableFuture (the camera provider's initialisation future) under a readable alias.
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ResultFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
