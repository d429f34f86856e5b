// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// an action run once a future succeeds.
package processing;

public interface DeferredAction extends Runnable {
}
