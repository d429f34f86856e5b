/*
 * Callbacks for Google sign-in on the registration screen, with mode choosing the role. k handles
 * the sign-in activity result: when the result's a field is -1 it reads the Google account from
 * the returned intent. It then builds a credential from the account's ID token and signs in
 * through FirebaseAuth, attaching a mode-2 instance for completion. onComplete in mode 1 launches
 * the Google sign-in intent through the fragment's signInLauncher. In any other mode it treats the
 * task as the Firebase sign-in result and either chains a call on usersRef for the signed-in uid
 * or shows an error toast.
 */
package app.ui2;

import android.content.Intent;
import android.widget.Toast;

import app.core2.ActionLambda;
import com.example.obbevo.RegistroFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public final class GoogleSignInCallback implements e.b_2, OnCompleteListener {
    public final int mode;

    public final RegistroFragment fragment;

    public GoogleSignInCallback(RegistroFragment registroFragment, int i) {
        this.mode = i;
        this.fragment = registroFragment;
    }

    @Override
    public void k(Object object) {
        RegistroFragment registroFragment = this.fragment;
        e.a_2 activityResult = (e.a_2) object;
        if (activityResult.a == -1) {
            Task<GoogleSignInAccount> signInTask = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(activityResult.b);
            try {
                GoogleSignInAccount googleSignInAccount = signInTask.getResult(ApiException.class);
                // requireNonNull turns a missing account or a missing ID token into a
                // NullPointerException, and the ApiException catch below does not handle that.
                Objects.requireNonNull(googleSignInAccount);
                String idToken = googleSignInAccount.getIdToken();
                Objects.requireNonNull(idToken);
                j8.o_2 credential = new j8.o_2(idToken, null);
                FirebaseAuth firebaseAuth = registroFragment.auth;
                // Passing the activity ties the completion listener to that activity's lifecycle.
                // The new instance has mode 2, so its onComplete takes the default branch.
                firebaseAuth.a(credential).addOnCompleteListener(registroFragment.requireActivity(), new GoogleSignInCallback(registroFragment, 2));
                return;
            } catch (ApiException ex) {
                // A failed Google task surfaces here as an ApiException: the user sees its message
                // and no Firebase sign-in is attempted.
                Toast.makeText(registroFragment.requireContext(), "Error en Google Sign-In: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.mode) {
            // Mode 1 ignores the task's outcome and only starts the sign-in flow.
            case 1: {
                RegistroFragment registroFragment = this.fragment;
                Intent signInIntent = registroFragment.googleSignInClient.getSignInIntent();
                registroFragment.signInLauncher.launch(signInIntent);
                return;
            }
            default: {
                boolean successful = task.isSuccessful();
                RegistroFragment registroFragment = this.fragment;
                if (successful) {
                    FirebaseAuth firebaseAuth = registroFragment.auth;
                    j8.l_2 currentUser = firebaseAuth.f;
                    String uid;
                    // With no current user, or a null uid, uid becomes the empty string and is
                    // still passed to usersRef.j.
                    if (currentUser == null || (uid = ((k8.d_2) currentUser).b.a) == null) {
                        uid = "";
                    }
                    registroFragment.usersRef.j(uid).d().addOnSuccessListener(new listeners.SuccessListenerAdapter(new ActionLambda(18, uid, registroFragment), 11));
                } else {
                    Toast.makeText(registroFragment.requireContext(), "Error al autenticar con Google", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
