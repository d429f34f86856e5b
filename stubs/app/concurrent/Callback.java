// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// the completer of a future (CallbackToFutureAdapter.Completer), told the result.
package app.concurrent;

public interface Callback {
    void onResult(Object result);
}
