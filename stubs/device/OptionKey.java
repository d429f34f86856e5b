// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// Config.Option, a config option's key (cameraimpl.Option).
package device;

public final class OptionKey extends cameraimpl.Option {
    public OptionKey(String id) {
        super(id);
    }
}
