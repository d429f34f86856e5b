// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// a done future whose value a callback reads.
package deferred;

public interface ResultFuture {
    Object get();
}
