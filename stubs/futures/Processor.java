// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// AsyncFunction, a step that turns a value into a future.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface Processor {
    ListenableFuture apply(Object input);
}
