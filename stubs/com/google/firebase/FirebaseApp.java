// Stand-in for Firebase's com.google.firebase.FirebaseApp (not served here): the one default app on
// the device; the services (FirebaseAuth, FirebaseDatabase ...) need no other configuration.
package com.google.firebase;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private final String name;

    protected FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp getInstance() {
        return new a8.i(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        if (!DEFAULT_APP_NAME.equals(name)) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return getInstance();
    }

    public String getName() {
        return name;
    }
}
