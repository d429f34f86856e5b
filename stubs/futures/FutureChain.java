// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// FutureChain, a future (futurechain.ChainedFuture) done with another ListenableFuture's value or failure.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import futurechain.ChainedFuture;

public final class FutureChain extends ChainedFuture {
    private final ListenableFuture source;

    private FutureChain(ListenableFuture source) {
        this.source = source;
    }

    /** Cancelling the chain cancels its source, whose listener then completes the chain as cancelled. */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return source.cancel(mayInterruptIfRunning);
    }

    public static FutureChain from(ListenableFuture future) {
        if (future instanceof FutureChain) {
            return (FutureChain) future;
        }
        FutureChain chain = new FutureChain(future);
        future.addListener(() -> {
            try {
                chain.complete(future.get());
            } catch (ExecutionException e) {
                chain.completeExceptionally(e.getCause());
            } catch (Exception e) {
                chain.completeExceptionally(e);
            }
        }, Runnable::run);
        return chain;
    }
}
