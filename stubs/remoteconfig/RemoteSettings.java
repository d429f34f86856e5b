// Firebase Remote Config's FirebaseRemoteConfig (stand-in com.google.firebase.remoteconfig.FirebaseRemoteConfig,
// which extends this) under a readable alias: the values the update check reads; getUpdateUrl is "update_url".
package remoteconfig;

public abstract class RemoteSettings {
    public abstract long getLong(String key);

    public abstract String getString(String key);

    public String getUpdateUrl() {
        return getString("update_url");
    }
}
