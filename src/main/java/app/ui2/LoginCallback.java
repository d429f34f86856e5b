/*
 * One listener class that serves several login steps, with kind choosing the branch in each
 * callback. As an activity-result callback, kind 5 reads a One Tap credential and any other kind
 * reads a Google Sign-In account; both pass the ID token to signInWithGoogleToken. As a completion
 * listener, kinds 1 and 3 fetch the signed-in user's record on success and give it to a
 * LoginResultAction, and any other kind launches the Google sign-in intent. As a failure listener,
 * kind 0 reports a failed email send, and any other kind signs the Google client out and then,
 * through a kind 4 instance, launches sign-in again.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.example.obbevo.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import kotlin.jvm.internal.Intrinsics;
import e.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.firebase.auth.FirebaseUser;
import s5.SignInClient;
import s5.SignInCredential;
import v5.GoogleSignInClient;
import app.ui3.FormLayoutViews;

public final class LoginCallback implements OnFailureListener, OnCompleteListener, ActivityResultCallback {
    public final int kind;
    public final LoginFragment fragment;

    /**
     * The same kind value picks a branch in all three callbacks, so one instance behaves
     * differently depending on which interface method is called.
     */
    public LoginCallback(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (kind) {
            case 5: {
                LoginFragment loginFragment = fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.a;
                Intent intent = activityResult.b;
                // A cancelled or failed result is ignored with no message.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        SignInClient signInClient = loginFragment.oneTapClient;
                        if (signInClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("oneTapClient");
                            throw null;
                        }
                        // This call can throw ApiException, which the catch below turns into a
                        // short toast.
                        SignInCredential signInCredential = signInClient.getSignInCredentialFromIntent(intent);
                        Intrinsics.checkNotNullExpressionValue(signInCredential, "getSignInCredentialFromIntent(...)");
                        String idToken = signInCredential.n;
                        // A credential without an ID token falls through to the break with no
                        // sign-in and no message.
                        if (idToken != null) {
                            loginFragment.signInWithGoogleToken(idToken);
                            return;
                        }
                    } catch (ApiException e) {
                        Toast.makeText(loginFragment.T(), "Error en selector de cuentas", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                LoginFragment loginFragment = fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.a;
                Intent intent = activityResult.b;
                if (resultCode == Activity.RESULT_OK) {
                    Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(intent);
                    Intrinsics.checkNotNullExpressionValue(signInTask, "getSignedInAccountFromIntent(...)");
                    try {
                        // getResult rethrows the task's ApiException so the catch below handles
                        // sign-in failures. A null account or token instead throws from
                        // checkNotNull, which this catch does not handle.
                        Object result = signInTask.getResult(ApiException.class);
                        Intrinsics.checkNotNull(result);
                        String idToken = ((GoogleSignInAccount) result).getIdToken();
                        Intrinsics.checkNotNull(idToken);
                        loginFragment.signInWithGoogleToken(idToken);
                    } catch (ApiException e) {
                        Toast.makeText(loginFragment.T(), "Error en Google Sign-In", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
        return;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(task, "task");
                String str = null;
                LoginFragment loginFragment = fragment;
                // A failed task shows "Error: " followed by the exception message. With no
                // exception attached, str stays null and the toast reads "Error: null".
                if (!task.isSuccessful()) {
                    Context context = loginFragment.T();
                    Throwable exception = task.getException();
                    if (exception != null) {
                        str = exception.getMessage();
                    }
                    Toast.makeText(context, "Error: " + str, Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseAuth firebaseAuth = loginFragment.auth;
                if (firebaseAuth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
                FirebaseUser user = firebaseAuth.f;
                String uid;
                if (user == null || (uid = ((k8.d_2) user).b.a) == null) {
                    // With no user or no id, the lookup still runs with an empty key.
                    uid = "";
                }
                Task userTask = loginFragment.usersCollection.j(uid).d();
                LoginResultAction loginResultAction = new LoginResultAction(loginFragment, uid, 0);
                CallbackAdapter callbackAdapter = new CallbackAdapter(loginResultAction, 11);
                // Only success is listened for, so a failed lookup produces no callback or message
                // here.
                userTask.addOnSuccessListener(callbackAdapter);
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(task, "task");
                LoginFragment loginFragment = fragment;
                // Kind 3 does the same lookup as kind 1 on success, but a failed task is ignored
                // with no toast.
                if (task.isSuccessful()) {
                    FirebaseAuth firebaseAuth = loginFragment.auth;
                    if (firebaseAuth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    FirebaseUser user = firebaseAuth.f;
                    String uid;
                    if (user == null || (uid = ((k8.d_2) user).b.a) == null) {
                        uid = "";
                    }
                    Task userTask = loginFragment.usersCollection.j(uid).d();
                    LoginResultAction loginResultAction = new LoginResultAction(loginFragment, uid, 0);
                    CallbackAdapter callbackAdapter = new CallbackAdapter(loginResultAction, 11);
                    userTask.addOnSuccessListener(callbackAdapter);

                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(task, "it");
                LoginFragment loginFragment = fragment;
                GoogleSignInClient googleSignInClient = loginFragment.googleSignInClient;
                if (googleSignInClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                }
                // The task's outcome is not checked. The kind 4 instance created in onFailure
                // lands here once sign-out completes, whether or not sign-out succeeded.
                Intent signInIntent = googleSignInClient.getSignInIntent();
                loginFragment.requestPermissionLauncher.launch(signInIntent);
            }
        }
        return;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(e, "e");
                LoginFragment loginFragment = fragment;
                FormLayoutViews formLayoutViews = loginFragment.binding;
                // Without a binding the view is gone, so nothing is re-enabled and no toast is
                // shown.
                if (formLayoutViews != null) {
                    ((TextView) formLayoutViews.pagerView).setEnabled(true);
                    Toast.makeText(loginFragment.T(), "No se pudo enviar el correo: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(e, "it");
                LoginFragment loginFragment = fragment;
                GoogleSignInClient googleSignInClient = loginFragment.googleSignInClient;
                if (googleSignInClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                }
                // Sign-in is launched again only after sign-out finishes, through the kind 4
                // completion branch.
                Task signOutTask = googleSignInClient.signOut();
                LoginCallback onCompleteListener = new LoginCallback(loginFragment, 4);
                signOutTask.addOnCompleteListener(onCompleteListener);
            }
        }
    }
}
