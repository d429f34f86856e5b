/*
 * Handles the taps on the login screen, one listener per control, told apart by an action code.
 * The codes cover finishing login, a request built from the two text fields, one-tap sign-in,
 * moving to registration, a request on the typed email, and a report-a-problem dialog. Each branch
 * reads LoginFragment fields (binding, auth, oneTapClient, signInRequest) at tap time, so the
 * fragment must have set them before the controls can be tapped. Results of the asynchronous calls
 * come back to the fragment through LoginCallback, CallbackAdapter and LoginFragmentAction, not
 * through this class.
 */
package app.ui2;

import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.obbevo.LoginFragment;
import com.example.obbevo.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import app.ui3.FormLayoutViews;
import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

// LOGIN & REGISTER
public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 finishes login, 1 sends the two-field request, 2 starts one-tap sign-in, 3 navigates to
     * registration, 4 sends the email request, and any other value opens the report dialog.
     */
    public final int action;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.action = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment this$0 = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onLoginComplete();
                break;
            case 1:
                FormLayoutViews formLayoutViews = this$0.binding;
                Intrinsics.checkNotNull(formLayoutViews);
                // iconPanel is read as the first value and footerPanel as the second. The same
                // iconPanel field is the email source in case 4.
                final String text = HashUtils.getText((TextInputEditText) formLayoutViews.iconPanel);
                FormLayoutViews formLayoutViews2 = this$0.binding;
                Intrinsics.checkNotNull(formLayoutViews2);
                final String text2 = HashUtils.getText((TextInputEditText) formLayoutViews2.footerPanel);
                // Only a length of zero is rejected here: an empty field in either input gives the
                // 'Campos vacíos' toast and sends nothing.
                if (text.length() != 0 && text2.length() != 0) {
                    FirebaseAuth firebaseAuth = this$0.auth;
                    // auth is a late-initialized property: if the fragment has not assigned it
                    // yet, this throws UninitializedPropertyAccessException instead of calling
                    // through a null reference.
                    if (firebaseAuth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    Preconditions.checkNotEmpty(text);
                    Preconditions.checkNotEmpty(text2);
                    String str = firebaseAuth.i_2;
                    // The request receives the auth instance, both texts and its i_2 value.
                    // Whatever the outcome, LoginCallback with code 1 gets the completed task.
                    new j8.c0_2(firebaseAuth, text, false, null, text2, str).P(firebaseAuth, str, firebaseAuth.l).addOnCompleteListener(new LoginCallback(this$0, 1));
                    break;
                } else {
                    Toast.makeText(this$0.requireContext(), "Campos vacíos", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 2:
                // Both oneTapClient and signInRequest must be assigned; either one missing throws
                // before any sign-in starts.
                s5.n_2 oneTapClient = this$0.oneTapClient;
                if (oneTapClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("oneTapClient");
                    throw null;
                }
                s5.f_2 signInRequest = this$0.signInRequest;
                if (signInRequest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signInRequest");
                    throw null;
                }
                // Both listeners are registered with the hosting activity, which scopes them to
                // its lifecycle. Success reaches LoginFragmentAction code 0 and failure reaches
                // LoginCallback code 2.
                oneTapClient.beginSignIn(signInRequest).addOnSuccessListener(this$0.requireActivity(), new CallbackAdapter(new LoginFragmentAction(this$0, 0), 10)).addOnFailureListener(this$0.requireActivity(), new LoginCallback(this$0, 2));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                a.a_2.t(this$0).navigate(R.id.action_LoginFragment_to_RegistroFragment, null, null);
                break;
            case 4:
                FormLayoutViews formLayoutViews3 = this$0.binding;
                Intrinsics.checkNotNull(formLayoutViews3);
                final String text3 = HashUtils.getText((TextInputEditText) formLayoutViews3.iconPanel);
                // Two early exits, each with its own toast: empty input, then an address that
                // Patterns.EMAIL_ADDRESS rejects. For example, 'ana@' fails the pattern and sends
                // nothing.
                if (text3.length() == 0) {
                    Toast.makeText(this$0.requireContext(), "Escribe tu correo primero", Toast.LENGTH_SHORT).show();
                    break;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(text3).matches()) {
                    Toast.makeText(this$0.requireContext(), "Ese correo no parece válido", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // pagerView is disabled before the request, so repeated taps cannot start a
                    // second one. Nothing in this listener turns it back on, including on failure.
                    FormLayoutViews formLayoutViews4 = this$0.binding;
                    Intrinsics.checkNotNull(formLayoutViews4);
                    ((TextView) formLayoutViews4.pagerView).setEnabled(false);
                    FirebaseAuth firebaseAuth2 = this$0.auth;
                    if (firebaseAuth2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    Preconditions.checkNotEmpty(text3);
                    Preconditions.checkNotEmpty(text3);
                    j8.a_2 actionSettings = new j8.a_2(new r7.e_2(22));
                    actionSettings.B = 1;
                    // The settings object gets B set to 1 before it is passed in. Success is
                    // routed to LoginFragmentAction code 1 and failure to LoginCallback code 0.
                    new j8.g0_2(firebaseAuth2, text3, actionSettings, 2).P(firebaseAuth2, firebaseAuth2.i_2, firebaseAuth2.k).addOnSuccessListener(new CallbackAdapter(new LoginFragmentAction(this$0, 1), 9)).addOnFailureListener(new LoginCallback(this$0, 0));
                    break;
                }
            default:
                // A new view and dialog are built on every tap. The inflate uses a null parent
                // because setContentView attaches the view afterwards.
                View inflate = LayoutInflater.from(this$0.requireContext()).inflate(R.layout.dialog_reportar_problema, null);
                a7.r_2 dialog = new a7.r_2(this$0.requireContext());
                dialog.setContentView(inflate);
                TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.tilCorreoReportarProblema);
                final EditText correoEditText = (EditText) inflate.findViewById(R.id.etCorreoReportarProblema);
                // Both fields are read later by the ActionClickListener on the send button, which
                // also gets the fragment and the dialog. The cancel button gets
                // ScreenClickListener code 16 with the same dialog.
                final EditText descripcionEditText = (EditText) inflate.findViewById(R.id.etDescripcionProblema);
                // The field is shown because the subtitle asks for an email or username to
                // reply to.
                textInputLayout.setVisibility(View.VISIBLE);
                ((TextView) inflate.findViewById(R.id.tvSubtituloReportarProblema)).setText("Si no puedes iniciar sesión, cuéntanos qué pasó y déjanos un correo o usuario para contactarte.");
                ((Button) inflate.findViewById(R.id.btnEnviarProblema)).setOnClickListener(new ActionClickListener(descripcionEditText, correoEditText, this$0, dialog));
                ((Button) inflate.findViewById(R.id.btnCancelarProblema)).setOnClickListener(new app.ui2.ScreenClickListener(dialog, 16));
                // Shown only after both buttons have listeners.
                dialog.show();
                break;
        }
    }
}
