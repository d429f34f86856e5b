// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: a read-only copy of an options bundle.
package cameraimpl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImmutableOptions {
    public final Map<Option, Object> entries;

    private ImmutableOptions(Map<Option, Object> entries) {
        this.entries = entries;
    }

    public static ImmutableOptions from(OptionsStore store) {
        return new ImmutableOptions(Collections.unmodifiableMap(new LinkedHashMap<>(store.entries)));
    }
}
