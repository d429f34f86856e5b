// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias:
// a capture callback that completes its completer (kind 0 a still capture, 1 a precapture) when the
// capture completes.
package session;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class CaptureCallbackImpl {
    private final Completer completer;

    public CaptureCallbackImpl(Completer completer, int kind) {
        this.completer = completer;
    }

    public void onCaptureCompleted(Object result) {
        completer.set(result);
    }
}
