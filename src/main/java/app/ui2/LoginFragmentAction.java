/*
 * Callback for the login fragment whose behaviour depends on kind. Kind 0 receives a sign-in
 * result, wraps the IntentSender it holds in an IntentSenderRequest and starts it through the
 * fragment's googleSignInLauncher. If anything in that launch throws, the fragment's
 * googleSignInClient is signed out, with a LoginCallback of kind 4 attached to the completion. Any
 * other kind re-enables the TextView held in binding.pagerView and then shows a long toast.
 */
package app.ui2;

import android.content.IntentSender;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import app.ui3.FormLayoutViews;
import com.example.obbevo.LoginFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.IntentSenderRequest;
import kotlin.Unit;

// kind 0 launches the sign-in intent (signing out on failure); otherwise confirms the password reset mail.
public final class LoginFragmentAction extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        LoginFragment f = this.fragment;
        switch (this.kind) {
            case 0:
                s5.g_2 result = (s5.g_2) obj;
                try {
                    ActivityResultLauncher launcher = f.googleSignInLauncher;
                    IntentSender intentSender = result.a.getIntentSender();
                    Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                    // The request carries no fill-in intent and zero flag values, so the sender is
                    // launched exactly as the result provided it.
                    launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                } catch (Exception e) {
                    v5.GoogleSignInClient googleSignInClient = f.googleSignInClient;
                    if (googleSignInClient == null) {
                        // Signing out needs an initialised lateinit client; if it is unset,
                        // Kotlin's uninitialized-property error is thrown from inside the catch
                        // block.
                        Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                        throw null;
                    }
                    googleSignInClient.signOut().addOnCompleteListener(new LoginCallback(f, 4));
                }
                return Unit.INSTANCE;
            default:
                FormLayoutViews binding = f.binding;
                // A null binding skips both re-enabling the view and the toast, so nothing visible
                // happens.
                if (binding != null) {
                    ((TextView) binding.pagerView).setEnabled(true);
                    Toast.makeText(f.T(), "Te enviamos un correo para recuperar tu contraseña — revisa tu bandeja (y spam).", Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final LoginFragment fragment;

    public LoginFragmentAction(LoginFragment loginFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = loginFragment;
    }
}
