// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// ImmediateFuture, a future already done: kind 0 holds a value, kind 1 a failure.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import listenable.FutureResult;

public final class ImmediateResult implements FutureResult {
    public static final ImmediateResult NULL_RESULT = new ImmediateResult(null, 0);
    private final Object valueOrError;
    private final int kind;

    public ImmediateResult(Object valueOrError, int kind) {
        this.valueOrError = valueOrError;
        this.kind = kind;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        if (kind == 1) {
            throw new ExecutionException((Throwable) valueOrError);
        }
        return valueOrError;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
