// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not
// served here): no server; fetchAndActivate completes at once and the values are the defaults the
// app sets (common.RemoteConfigDefaults), over which setValue (what a server would send) wins.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig extends remoteconfig.RemoteSettings {
    private static final Map<String, Object> defaults = new HashMap<>();
    private static final Map<String, Object> fetched = new HashMap<>();
    private static FirebaseRemoteConfigSettings settings;

    protected FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return new x9.b_2();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(defaultsMap);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(!fetched.isEmpty());
    }

    /** A value as the server would send it. */
    public static void setValue(String key, Object value) {
        synchronized (defaults) {
            fetched.put(key, value);
        }
    }

    private Object value(String key) {
        synchronized (defaults) {
            return fetched.containsKey(key) ? fetched.get(key) : defaults.get(key);
        }
    }

    @Override
    public String getString(String key) {
        Object v = value(key);
        return v == null ? "" : String.valueOf(v);
    }

    @Override
    public long getLong(String key) {
        Object v = value(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0L : Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Only "true" in any case, or "1", reads as true here; Remote Config also takes "t", "yes",
     * "y" and "on" in any case, so those values read false in this stub.
     */
    public boolean getBoolean(String key) {
        Object v = value(key);
        return v != null && ("true".equalsIgnoreCase(String.valueOf(v)) || "1".equals(String.valueOf(v)));
    }
}
