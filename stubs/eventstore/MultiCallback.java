// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: a
// merged future callback by kind; the stand-in camera has no work for it.
package eventstore;

public class MultiCallback {
    public MultiCallback(int kind, Object first, Object second) {
    }
}
