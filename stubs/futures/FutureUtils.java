// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// Futures.immediateFuture and Futures.transformAsync, on concurrent-futures' ResolvableFuture.
package futures;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ResultFuture immediateFuture(Object value) {
        return new ImmediateResult(value, 0);
    }

    public static FutureChain transformAsync(ListenableFuture input, Processor function, Executor executor) {
        // Cancelling the returned chain cancels only output here, never input, while CameraX's
        // transformAsync also cancels the input future.
        ResolvableFuture<Object> output = ResolvableFuture.create();
        input.addListener(() -> {
            try {
                output.setFuture(function.apply(input.get()));
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Exception e) {
                output.setException(e);
            }
        }, executor);
        return FutureChain.from(output);
    }
}
