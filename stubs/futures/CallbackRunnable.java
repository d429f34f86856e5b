// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// Futures' CallbackListener: once the future is done, its value or failure goes to the callback
// (when the callback is a FutureListener).
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackRunnable implements Runnable {
    private final Future future;
    private final Object callback;

    public CallbackRunnable(int kind, Future future, Object callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!(callback instanceof FutureListener)) {
            return;
        }
        FutureListener listener = (FutureListener) callback;
        try {
            // Here an exception thrown by onSuccess itself also reaches onFailure, while CameraX's
            // callback listener calls onSuccess outside its catch.
            listener.onSuccess(future.get());
        } catch (ExecutionException e) {
            listener.onFailure(e.getCause());
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }
}
