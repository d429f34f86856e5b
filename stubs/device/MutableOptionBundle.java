// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// MutableOptionsBundle, options that can be put.
package device;

public class MutableOptionBundle extends OptionBundle {
    public static MutableOptionBundle create() {
        return new MutableOptionBundle();
    }

    public void put(OptionKey key, Object value) {
        insert(key, value);
    }
}
