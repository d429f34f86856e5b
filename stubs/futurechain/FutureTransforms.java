// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// Futures.transform: a future of the function applied to another future's value, on the executor.
package futurechain;

import java.util.concurrent.Executor;

import functions.CallbackFunction;
import futures.ResultFuture;

public final class FutureTransforms {
    private FutureTransforms() {
    }

    public static ChainedFuture transform(ResultFuture input, CallbackFunction function, Executor executor) {
        // Cancelling the returned future leaves input running here, while CameraX's transform also
        // cancels its input.
        ChainedFuture result = new ChainedFuture();
        input.addListener(() -> {
            try {
                result.complete(function.apply(input.get()));
            } catch (Exception e) {
                result.completeExceptionally(e.getCause() != null ? e.getCause() : e);
            }
        }, executor);
        return result;
    }
}
