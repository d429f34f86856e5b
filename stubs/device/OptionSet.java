// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// Config, options read by key; a missing option throws IllegalArgumentException.
package device;

public interface OptionSet {
    Object get(OptionKey key);
}
