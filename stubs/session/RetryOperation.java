// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias:
// Camera2CapturePipeline.ResultListener; no capture results come from the stand-in camera, so its future
// completes with null once the timeout has passed (as CameraX does on timeout).
package session;

import android.os.Handler;
import android.os.Looper;

import androidx.concurrent.futures.ResolvableFuture;

import support.IdFunction;

public class RetryOperation {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();

    /**
     * Ignores checker; CameraX completes once the checker accepts a capture result.
     */
    public RetryOperation(long timeoutMillis, IdFunction checker) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> future.set(null), Math.max(0, timeoutMillis));
    }
}
