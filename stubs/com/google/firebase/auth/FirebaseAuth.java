// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (not served here): accounts kept
// on the device (SharedPreferences "firebase_auth_local"), each with a salted PBKDF2 password hash;
// sign-in checks it. Password-reset and verification mails are recorded, not sent. Google sign-in
// has no account here and is refused. Field f is the signed-in user, d the auth state listeners,
// u_3 the main-thread executor, i_2 the tenant (none), k/l/m the reCAPTCHA actions (unused here).
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private final Context context;
    public k8.d_2 f;
    public final List<AuthStateListener> d = new CopyOnWriteArrayList<>();
    public final Executor u_3 = TaskExecutors.MAIN_THREAD;
    public final String i_2 = null;
    public final Object k = null, l = null, m = null;
    /** The app this auth belongs to and its backend, as Firebase's own continuations reach them. */
    public final com.google.firebase.FirebaseApp a = com.google.firebase.FirebaseApp.getInstance();
    public final Backend e = new Backend();

    /**
     * The backend calls: zza on a user deletes its account; anonymous sign-in (zza with no
     * credential) is not offered here, so it fails.
     */
    public final class Backend {
        public Task<AuthResult> zza(com.google.firebase.FirebaseApp app, signin.Credential credential, String recaptchaToken) {
            return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "Anonymous sign-in is not enabled."));
        }

        public Task<Void> zza(FirebaseUser user, Object callback) {
            return deleteAccount(user);
        }
    }

    protected FirebaseAuth(Context context) {
        this.context = context;
        String uid = prefs().getString("current_uid", null);
        JSONObject account = uid == null ? null : accountByUid(uid);
        if (account != null) f = userOf(account);
    }

    public static synchronized FirebaseAuth getInstance() {
        Context app = applicationContext();
        if (instance == null || instance.context != app) instance = new FirebaseAuth(app);
        return instance;
    }

    /** The auth of the one app (see FirebaseApp). */
    public static FirebaseAuth getInstance(com.google.firebase.FirebaseApp app) {
        return getInstance();
    }

    static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("firebase_auth_local", Context.MODE_PRIVATE);
    }

    public k8.d_2 getCurrentUser() {
        return f;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        d.add(listener);
        u_3.execute(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        d.remove(listener);
    }

    /**
     * The address is checked only against a local pattern (text, @, host, dot, suffix), while
     * Firebase checks addresses on its servers; the 6-character password minimum matches
     * Firebase's.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        email = email.trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (prefs().contains("account:" + email.toLowerCase())) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        JSONObject account = new JSONObject();
        try {
            account.put("uid", UUID.randomUUID().toString().replace("-", "").substring(0, 28));
            account.put("email", email);
            account.put("salt", Base64.encodeToString(salt, Base64.NO_WRAP));
            account.put("hash", hash(password, salt));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
        prefs().edit().putString("account:" + email.toLowerCase(), account.toString())
                .putString("uid:" + account.optString("uid"), email.toLowerCase()).apply();
        return signedIn(account);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        JSONObject account = account(email.trim());
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        byte[] salt = Base64.decode(account.optString("salt"), Base64.NO_WRAP);
        if (!MessageDigest.isEqual(hash(password, salt).getBytes(), account.optString("hash").getBytes())) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        }
        return signedIn(account);
    }

    /** Google credentials need Google's servers: refused here. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "Google sign-in is not available on this device."));
    }

    public Task<AuthResult> a(AuthCredential credential) {
        return signInWithCredential(credential);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (account(email.trim()) == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        record("password_reset_sent:" + email.trim());
        return Tasks.forResult(null);
    }

    public void signOut() {
        f = null;
        prefs().edit().remove("current_uid").apply();
        notifyListeners();
    }

    public void b() {
        signOut();
    }

    /**
     * forceRefresh is ignored, and the token is not a signed Firebase ID token but a local string:
     * "local.", the uid, ".", then the current time in hex millis.
     */
    public Task<GetTokenResult> getAccessToken(FirebaseUser user, boolean forceRefresh) {
        if (user == null || f == null || !user.getUid().equals(f.getUid())) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_TOKEN_EXPIRED", "The user is not signed in."));
        }
        return Tasks.forResult(new GetTokenResult("local." + user.getUid() + "." + Long.toHexString(System.currentTimeMillis())));
    }

    public Task<GetTokenResult> c(FirebaseUser user, boolean forceRefresh) {
        return getAccessToken(user, forceRefresh);
    }

    /**
     * Always succeeds, while Firebase can refuse a deletion until the user has signed in again
     * recently.
     */
    Task<Void> deleteAccount(FirebaseUser user) {
        prefs().edit().remove("account:" + user.getEmail().toLowerCase()).remove("uid:" + user.getUid()).apply();
        if (f != null && f.getUid().equals(user.getUid())) signOut();
        return Tasks.forResult(null);
    }

    boolean isVerified(String email) {
        return prefs().getBoolean("verified:" + email, false);
    }

    void record(String what) {
        prefs().edit().putLong(what, System.currentTimeMillis()).apply();
    }

    private Task<AuthResult> signedIn(JSONObject account) {
        k8.d_2 user = userOf(account);
        f = user;
        prefs().edit().putString("current_uid", user.getUid()).apply();
        notifyListeners();
        return Tasks.forResult(() -> user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : d) u_3.execute(() -> listener.onAuthStateChanged(this));
    }

    private k8.d_2 userOf(JSONObject account) {
        return new k8.d_2(this, new k8.y_2(account.optString("uid"), account.optString("email"), account.optString("displayName", null),
                isVerified(account.optString("email"))));
    }

    private JSONObject account(String email) {
        String json = prefs().getString("account:" + email.toLowerCase(), null);
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private JSONObject accountByUid(String uid) {
        String email = prefs().getString("uid:" + uid, null);
        return email == null ? null : account(email);
    }

    private static String hash(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
