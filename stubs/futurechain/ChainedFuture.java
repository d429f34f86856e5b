// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// a future (CameraX's ListenableFuture) that is a CompletableFuture, whose listeners run on the given executor.
package futurechain;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import futures.ResultFuture;

public class ChainedFuture extends CompletableFuture<Object> implements ResultFuture {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
