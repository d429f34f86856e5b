// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// OptionsBundle, options kept by key (EMPTY holds none).
package device;

import java.util.LinkedHashMap;
import java.util.Map;

public class OptionBundle implements OptionSet {
    public static final OptionBundle EMPTY = new OptionBundle();
    protected final Map<OptionKey, Object> options = new LinkedHashMap<>();

    @Override
    public Object get(OptionKey key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return options.get(key);
    }
}
