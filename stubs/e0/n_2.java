// Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (stand-in
// com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings), merged under one minified name:
// new n_2() is the builder (b = fetch timeout, c = minimum fetch interval, in seconds),
// new n_2(builder) the settings.
package e0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class n_2 extends FirebaseRemoteConfigSettings {
    /**
     * Public and unchecked here, while Remote Config's builder setters reject negative values with
     * IllegalArgumentException.
     */
    public long b = 60;
    public long c = 43200;

    public n_2() {
        super(60, 43200);
    }

    public n_2(n_2 builder) {
        super(builder.b, builder.c);
        b = builder.b;
        c = builder.c;
    }
}
