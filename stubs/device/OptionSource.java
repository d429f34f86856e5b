// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// ReadableConfig, the holder of a config.
package device;

public interface OptionSource {
    OptionSet getOptions();
}
