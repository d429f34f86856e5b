// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// ImmediateFuture, a future (futurechain.ChainedFuture) already done: kind 0 holds a value, kind 1 a failure.
package futures;

import futurechain.ChainedFuture;

public final class ImmediateResult extends ChainedFuture {
    public static final ImmediateResult NULL_RESULT = new ImmediateResult(null, 0);

    public ImmediateResult(Object valueOrError, int kind) {
        if (kind == 1) {
            completeExceptionally((Throwable) valueOrError);
        } else {
            complete(valueOrError);
        }
    }
}
