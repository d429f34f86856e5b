// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: a config that can be changed.
package cameraimpl;

public interface MutableOptions {
    void insert(Option option, Object value);
}
