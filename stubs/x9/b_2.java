// Firebase Remote Config's FirebaseRemoteConfig (stand-in
// com.google.firebase.remoteconfig.FirebaseRemoteConfig) under its minified name: b = getInstance,
// e = setConfigSettingsAsync, g = setDefaultsAsync, a = fetchAndActivate, c = getLong,
// d = getString of the update download URL ("update_url").
package x9;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.util.Map;

public class b_2 extends FirebaseRemoteConfig {
    public static b_2 b() {
        return (b_2) getInstance();
    }

    public Task<Void> e(FirebaseRemoteConfigSettings settings) {
        return setConfigSettingsAsync(settings);
    }

    public Task<Void> g(Map<String, Object> defaults) {
        return setDefaultsAsync(defaults);
    }

    public Task<Boolean> a() {
        return fetchAndActivate();
    }

    public long c(String key) {
        return getLong(key);
    }

    public String d() {
        return getString("update_url");
    }
}
