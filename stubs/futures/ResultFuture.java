// CameraX's ListenableFuture (the camera provider's initialisation future, and every future of the copied
// CameraX code) under a readable alias: guava's ListenableFuture of any value.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultFuture extends ListenableFuture<Object> {
}
