// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// OptionsBundle, options kept by key (EMPTY holds none); get is cameraimpl.OptionsStore's retrieve.
package device;

public class OptionBundle extends cameraimpl.OptionsStore implements OptionSet {
    public static final OptionBundle EMPTY = new OptionBundle();

    @Override
    public Object get(OptionKey key) {
        return retrieve(key);
    }
}
