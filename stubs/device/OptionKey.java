// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// Config.Option, a config option's key.
package device;

public final class OptionKey {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
