// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// an object holding the lock its owner synchronizes on.
package device;

public class SyncHolder {
    public final Object lock;

    public SyncHolder(Object lock) {
        this.lock = lock;
    }
}
