// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// Futures.propagate: hands a future's value to a completer on the executor (the stand-in futures are done).
package app.futures;

import app.concurrent.Callback;

import java.util.concurrent.Executor;

public final class Scheduler {
    private Scheduler() {
    }

    public static void propagate(boolean propagateCancellation, Object future, Callback completer, Executor executor) {
        executor.execute(() -> completer.onResult(future));
    }
}
