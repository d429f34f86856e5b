// Firebase's FirebaseApp (stand-in com.google.firebase.FirebaseApp) under its minified name:
// f = getInstance(name).
package a8;

import com.google.firebase.FirebaseApp;

public class i extends FirebaseApp {
    public i(String name) {
        super(name);
    }

    public static FirebaseApp f(String name) {
        return getInstance(name);
    }
}
