// Smallest stand-in for a Firebase Auth internal (firebase-auth is not served here) under a readable alias:
// the state of a protected call: the name of the app whose auth makes it.
package signinimpl;

public class UserRecordImpl {
    public final String appName;

    public UserRecordImpl(String appName) {
        this.appName = appName;
    }
}
