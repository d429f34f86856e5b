// Firebase's FirebaseApp.getInstance(name) (firebase-common) under a readable alias.
package apps;

import com.google.firebase.FirebaseApp;

public final class AppLookup {
    private AppLookup() {
    }

    public static FirebaseApp forName(String name) {
        return FirebaseApp.getInstance(name);
    }
}
