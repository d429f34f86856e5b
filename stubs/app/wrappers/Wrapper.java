// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// Futures.immediateFuture: a value that is already there.
package app.wrappers;

public final class Wrapper {
    private Wrapper() {
    }

    /**
     * Returns the value itself here, not a completed future as immediateFuture does.
     */
    public static Object wrap(Object value) {
        return value;
    }
}
