// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// the callback told when a ResultFuture is done.
package deferred;

public interface ResultCallback {
    void onComplete(ResultFuture future);
}
