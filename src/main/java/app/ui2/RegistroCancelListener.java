/*
 * Runs when a registration dialog is cancelled, and acts only while completedFlag is still false.
 * completedFlag is a BooleanRef shared with other code and read only at cancel time. The listener
 * calls b() on the fragment's FirebaseAuth, signs out of its GoogleSignInClient and shows a
 * "Registro cancelado" toast. Mode 0 treats the fragment as a LoginFragment and any other mode as
 * a RegistroFragment, so the mode must match the fragment passed in.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.Toast;

import com.example.obbevo.LoginFragment;
import com.example.obbevo.RegistroFragment;
import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;

public final class RegistroCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final kotlin.jvm.internal.Ref.BooleanRef completedFlag;
    public final androidx.fragment.app.Fragment fragment;
    public RegistroCancelListener(kotlin.jvm.internal.Ref.BooleanRef completedFlag, androidx.fragment.app.Fragment fragment, int mode) {
        this.mode = mode;
        this.completedFlag = completedFlag;
        this.fragment = fragment;
    }
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                // A fragment of the other type makes this cast throw ClassCastException.
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                // Once the flag is true, cancelling does nothing.
                if (!this.completedFlag.element) {
                    FirebaseAuth firebaseAuth = loginFragment.auth;
                    // auth is checked and b() runs before googleSignInClient is checked, so an
                    // unset client throws after b() has already been called.
                    if (firebaseAuth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    firebaseAuth.b();
                    v5.GoogleSignInClient googleSignInClient = loginFragment.googleSignInClient;
                    if (googleSignInClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                        throw null;
                    }
                    googleSignInClient.signOut();
                    Toast.makeText(loginFragment.T(), "Registro cancelado", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            default:
                // These are the same steps as mode 0, against RegistroFragment's own auth and
                // client.
                RegistroFragment registroFragment = (RegistroFragment) this.fragment;
                if (!this.completedFlag.element) {
                    FirebaseAuth firebaseAuth2 = registroFragment.auth;
                    if (firebaseAuth2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    firebaseAuth2.b();
                    v5.GoogleSignInClient googleSignInClient2 = registroFragment.googleSignInClient;
                    if (googleSignInClient2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                        throw null;
                    }
                    googleSignInClient2.signOut();
                    Toast.makeText(registroFragment.T(), "Registro cancelado", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
        }
    }

}
