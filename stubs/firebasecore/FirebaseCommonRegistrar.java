// firebase-common's FirebaseCommonRegistrar, named from a readable package: a is its (private) safeValue, a version
// text with its slashes and spaces made underscores.
package firebasecore;

public class FirebaseCommonRegistrar extends com.google.firebase.FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
