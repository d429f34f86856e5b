/*
 * Each call builds a fresh, mutable map of default values, keyed by the Remote Config parameter
 * names.
 */
package common;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote Config defaults: until the server says otherwise no update is required or offered
 * (this build is version 135) and there is no download URL.
 */
public final class RemoteConfigDefaults {
    private RemoteConfigDefaults() {
    }

    public static Map<String, Object> create() {
        Map<String, Object> defaults = new HashMap<>();
        // The version codes are Long values; 0 as the minimum is below any real version code, so
        // it never forces an update.
        defaults.put("min_version_code", 0L);
        defaults.put("latest_version_code", 135L);
        defaults.put("update_url", "");
        return defaults;
    }
}
