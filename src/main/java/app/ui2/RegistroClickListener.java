/*
 * Click handler for the sign-up screen, with the action picked by kind: submitting the
 * registration form, signing out of the Google sign-in client, or going to the login screen.
 * Submitting reads the form through the fragment's binding, validates it, disables the button,
 * builds a suggested user name and starts account creation on FirebaseAuth with the email and
 * password. A RegistrationCompleteListener receives every profile value for when that request
 * completes.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import app.ui3.RegistroBinding;

import com.example.obbevo.R;
import com.example.obbevo.RegistroFragment;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegistroClickListener implements View.OnClickListener {
    /**
     * 0 submits the form, 1 signs out of Google, and any other value goes to the login screen.
     */
    public final int kind;
    public final RegistroFragment fragment;

    public RegistroClickListener(RegistroFragment registroFragment, int i) {
        this.kind = i;
        this.fragment = registroFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RegistroFragment registroFragment = this.fragment;
                RegistroBinding registroBinding = registroFragment.binding;
                // binding is checked at each read, so a click after it has been cleared throws
                // NullPointerException.
                Intrinsics.checkNotNull(registroBinding);
                String usuario = u3.s_2.m(registroBinding.usuarioInput);
                RegistroBinding registroBinding2 = registroFragment.binding;
                Intrinsics.checkNotNull(registroBinding2);
                String nombre = u3.s_2.m(registroBinding2.nombreInput);
                RegistroBinding registroBinding3 = registroFragment.binding;
                Intrinsics.checkNotNull(registroBinding3);
                String correo = u3.s_2.m(registroBinding3.correoInput);
                RegistroBinding registroBinding4 = registroFragment.binding;
                Intrinsics.checkNotNull(registroBinding4);
                String telefono = u3.s_2.m(registroBinding4.telefonoInput);
                RegistroBinding registroBinding5 = registroFragment.binding;
                Intrinsics.checkNotNull(registroBinding5);
                String ciudad = u3.s_2.m(registroBinding5.ciudadInput);
                RegistroBinding registroBinding6 = registroFragment.binding;
                Intrinsics.checkNotNull(registroBinding6);
                String clave = u3.s_2.m(registroBinding6.claveInput);
                RegistroBinding registroBinding7 = registroFragment.binding;
                Intrinsics.checkNotNull(registroBinding7);
                String confirmarClave = u3.s_2.m(registroBinding7.confirmarClaveInput);
                // Six fields are required. The confirmation is not among them, but it must equal
                // the password in the next check, so it could only be empty if the password were
                // too, which this check already rejects.
                if (usuario.length() == 0 || nombre.length() == 0 || correo.length() == 0 || clave.length() == 0 || telefono.length() == 0 || ciudad.length() == 0) {
                    Toast.makeText(registroFragment.T(), "Por favor llena todos los campos obligatorios", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks run in order: missing fields, password mismatch, then terms. Each shows
                // its own toast and stops at the first failure.
                if (!clave.equals(confirmarClave)) {
                    Toast.makeText(registroFragment.T(), "Las contraseñas no coinciden", Toast.LENGTH_SHORT).show();
                    return;
                }
                RegistroBinding registroBinding8 = registroFragment.binding;
                Intrinsics.checkNotNull(registroBinding8);
                if (!registroBinding8.terminosCheck.isChecked()) {
                    Toast.makeText(registroFragment.T(), "Debes aceptar los términos y condiciones", Toast.LENGTH_SHORT).show();
                    return;
                }
                RegistroBinding registroBinding9 = registroFragment.binding;
                Intrinsics.checkNotNull(registroBinding9);
                // The button is disabled before the request starts, so further taps cannot send a
                // second request.
                registroBinding9.registrarButton.setEnabled(false);
                // Locale.ROOT keeps the lowercasing independent of the device language.
                String lowerCase = usuario.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Suggested user name: letters and digits only, at most 12, plus a random number
                StringBuilder sb = new StringBuilder();
                int length = lowerCase.length();
                for (int i = 0; i < length; i++) {
                    char charAt = lowerCase.charAt(i);
                    if (Character.isLetterOrDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                String limpio = sb.toString();
                Intrinsics.checkNotNullExpressionValue(limpio, "toString(...)");
                // For example, Juan_Pérez 2 lowercases to juan_pérez 2 and keeps juanpérez2, since
                // é counts as a letter; that is under 12 characters, so base is unchanged. A name
                // with no letters or digits gives an empty base.
                String base = StringsKt.take(limpio, 12);
                String sugerencia = base + nd.d_2.B(new kotlin.ranges.IntRange(100, 999));
                FirebaseAuth firebaseAuth = registroFragment.auth;
                if (firebaseAuth != null) {
                    com.google.android.gms.common.internal.h0_2.e(correo);
                    com.google.android.gms.common.internal.h0_2.e(clave);
                    // The email and password go into the account request. The listener gets the
                    // suggestion, the base, the user name as typed and the other profile fields,
                    // so it has them when the request completes.
                    new j8.g0_2(firebaseAuth, correo, clave, 0).P(firebaseAuth, firebaseAuth.i_2, firebaseAuth.m).addOnCompleteListener(new RegistrationCompleteListener(registroFragment, sugerencia, base, usuario, correo, telefono, nombre, ciudad));
                    return;
                } else {
                    // If auth was never set, an UninitializedPropertyAccessException is thrown
                    // instead of starting the request.
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
            case 1:
                RegistroFragment registroFragment2 = this.fragment;
                v5.GoogleSignInClient googleSignInClient = registroFragment2.googleSignInClient;
                if (googleSignInClient != null) {
                    // Sign-out completes asynchronously, and GoogleSignInCallback with kind 1 runs
                    // afterwards.
                    googleSignInClient.signOut().addOnCompleteListener(new GoogleSignInCallback(registroFragment2, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                }
            default:
                RegistroFragment registroFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(registroFragment3, "this$0");
                // Follows the navigation action from this fragment to LoginFragment with no
                // arguments.
                a.a_2.t(registroFragment3).navigate(R.id.action_RegistroFragment_to_LoginFragment, null, null);
                return;
        }
    }
}
