// firebase-common's FirebaseApp under its minified name: f = getInstance(name).
package a8;

import com.google.firebase.FirebaseApp;

public final class i {
    public static FirebaseApp f(String name) {
        return FirebaseApp.getInstance(name);
    }
}
