// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: the mutable options bundle; retrieve throws for an option not set.
package cameraimpl;

import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsStore implements MutableOptions {
    public final Map<Option, Object> entries = new LinkedHashMap<>();

    public static OptionsStore create() {
        return new OptionsStore();
    }

    public Object retrieve(Option option) {
        if (!entries.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return entries.get(option);
    }

    @Override
    public void insert(Option option, Object value) {
        entries.put(option, value);
    }
}
