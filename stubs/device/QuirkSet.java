// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// Quirks, the device quirks found by type (none on the stand-in camera unless added).
package device;

import java.util.ArrayList;
import java.util.List;

public class QuirkSet {
    public final List<Object> quirks = new ArrayList<>();

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
