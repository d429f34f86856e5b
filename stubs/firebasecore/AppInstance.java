// Firebase's FirebaseApp.getInstance(name) (firebase-common) under a readable alias.
package firebasecore;

import com.google.firebase.FirebaseApp;

public final class AppInstance {
    private AppInstance() {
    }

    public static FirebaseApp getByName(String name) {
        return FirebaseApp.getInstance(name);
    }
}
