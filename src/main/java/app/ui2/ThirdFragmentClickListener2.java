/*
 * Single click listener reused across the profile fragment's controls, where the mode given at
 * construction picks one branch of onClick. The branches open the profile image or the
 * photo-choice dialog, or run a remote-configuration fetch. Others open edit dialogs for profile
 * fields and the user id, show account and explanation dialogs, end the session, or navigate to
 * admin or support screens. Any unlisted mode opens a problem-report dialog. Branches that read
 * the view binding need the fragment's view to still exist.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.obbevo.AjustesPermisosActivity;
import com.example.obbevo.DisputasAdminActivity;
import com.example.obbevo.MainActivity;
import com.example.obbevo.R;
import com.example.obbevo.ThirdFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import common.RemoteConfigDefaults;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.ThirdBinding;

import java.util.List;
import kotlin.text.StringsKt;

public final class ThirdFragmentClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 16 each have their own case; any other value, including a negative one, falls
     * through to the problem-report dialog.
     */
    public final int mode;
    public final ThirdFragment fragment;

    public ThirdFragmentClickListener2(ThirdFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ThirdFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Passes both stored forms of the profile image, the URL and the base64 text, to
                // the full-screen viewer.
                fragment.showFullScreenImage(fragment.profileImageUrl, fragment.profileImageBase64);
                return;
            case 1: {
                Dialog dialog = new Dialog(fragment.T());
                dialog.setContentView(R.layout.dialog_elegir_foto_perfil);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent drawable replaces the window's default background, so only the
                    // dialog layout's own shape shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Both rows share one dialog instance and hand it to their listeners, with mode 0
                // for the profile-photo row and mode 1 for the cover row.
                dialog.findViewById(R.id.rowCambiarFotoPerfil).setOnClickListener(new PhotoOptionClickListener(0, dialog, fragment));
                dialog.findViewById(R.id.rowCambiarFotoPortada).setOnClickListener(new PhotoOptionClickListener(1, dialog, fragment));
                dialog.show();
                return;
            }
            case 2: {
                h.i activity = (h.i) fragment.S();
                UpdateDialogHelper check = new UpdateDialogHelper(activity);
                x9.b_2 remoteConfig = x9.b_2.b();
                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
                e0.n_2 settingsBuilder = new e0.n_2();
                // Each click builds a new settings object with fields c and b set, then passes an
                // object built from it to e and the defaults from RemoteConfigDefaults to g before
                // a() is called.
                settingsBuilder.c = 0L;
                settingsBuilder.b = 10L;
                remoteConfig.e(new e0.n_2(settingsBuilder));
                remoteConfig.g(RemoteConfigDefaults.create());
                // The task's completion goes to VersionCheckListener together with the update
                // helper and this config instance; registering with the activity ties the listener
                // to that activity's lifecycle.
                remoteConfig.a().addOnCompleteListener(activity, new VersionCheckListener(check, remoteConfig));
                return;
            }
            case 3:
                fragment.X(new Intent(fragment.T(), AjustesPermisosActivity.class));
                return;
            case 4: {
                ThirdBinding binding = fragment._binding;
                Intrinsics.checkNotNull(binding);
                // Cases 4, 5, 7, 8 and 9 all open the same edit dialog, naming the field to change
                // and filling it with the text currently shown; checkNotNull throws if the binding
                // is already gone.
                fragment.showEditFieldDialog("descripcion", binding.descriptionView.getText().toString());
                return;
            }
            case 5: {
                ThirdBinding binding = fragment._binding;
                Intrinsics.checkNotNull(binding);
                fragment.showEditFieldDialog("nombre", binding.nameView.getText().toString());
                return;
            }
            case 6: {
                FirebaseAuth auth = fragment.auth;
                if (auth == null) {
                    // Throws when auth was never assigned, so this branch needs the fragment to
                    // have set it first.
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
                j8.l_2 user = auth.f;
                if (user != null) {
                    String uid = ((k8.d_2) user).b.a;
                    // The id editor appears only when both the user object and its uid are
                    // present; otherwise the click has no effect.
                    if (uid != null) {
                        ThirdBinding binding = fragment._binding;
                        Intrinsics.checkNotNull(binding);
                        // The shown id carries a leading @, which is removed for editing, e.g.
                        // "@abc" becomes "abc"; text without the @ is kept as it is.
                        String currentId = StringsKt.removePrefix(binding.userIdView.getText().toString(), "@");
                        a7.g_2 builder = new a7.g_2(fragment.T());
                        h.b_2 params = (h.b_2) builder.c;
                        params.d = "Editar ID de usuario";
                        EditText input = new EditText(fragment.T());
                        input.setText(currentId);
                        input.setTextColor(-1);
                        input.setHintTextColor(-7829368);
                        input.setHint("Escribe aqu\u00ed...");
                        input.setBackground(h1.k_2.getDrawable(fragment.T(), R.drawable.bg_toolbar_pill));
                        input.setPadding(28, 20, 28, 20);
                        // NumericInputFilter(1) runs first, then the length filter caps the entry
                        // at 15 characters.
                        input.setFilters(new InputFilter[]{new NumericInputFilter(1), new InputFilter.LengthFilter(15)});
                        ViewGroup group = new LinearLayout(fragment.T());
                        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.setMargins(60, 20, 60, 20);
                        input.setLayoutParams(layoutParams);
                        group.addView(input);
                        params.r = group;
                        // The save listener receives the input field, the id as it was before
                        // editing and the uid, with mode 2.
                        builder.k("Guardar", new DialogClickListener2(input, currentId, uid, fragment, 2));
                        builder.i("Cancelar", null);
                        builder.l();
                    }
                }
                return;
            }
            case 7: {
                ThirdBinding binding = fragment._binding;
                Intrinsics.checkNotNull(binding);
                fragment.showEditFieldDialog("nombreEmpresa", binding.companyView.getText().toString());
                return;
            }
            case 8: {
                ThirdBinding binding = fragment._binding;
                Intrinsics.checkNotNull(binding);
                fragment.showEditFieldDialog("ciudad", binding.cityView.getText().toString());
                return;
            }
            case 9: {
                ThirdBinding binding = fragment._binding;
                Intrinsics.checkNotNull(binding);
                fragment.showEditFieldDialog("telefono", binding.phoneView.getText().toString());
                return;
            }
            case 10: {
                a7.g_2 builder = new a7.g_2(fragment.T());
                h.b_2 params = (h.b_2) builder.c;
                params.d = "Seguridad de la cuenta";
                params.f = "\u00bfDeseas recibir un enlace en tu correo para cambiar tu contrase\u00f1a?";
                // Only the send button carries an action, DialogClickHandler in mode 3; the other
                // button, Cerrar, gets a null listener.
                builder.k("Enviar correo", new DialogClickHandler(fragment, 3));
                builder.i("Cerrar", null);
                builder.l();
                return;
            }
            case 11: {
                FirebaseAuth auth = fragment.auth;
                if (auth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
                // auth.b() runs first in this branch, and the user checked below is read
                // afterwards from the shared FirebaseAuth instance.
                auth.b();
                FirebaseMessaging messaging = FirebaseMessaging.c();
                Intrinsics.checkNotNullExpressionValue(messaging, "getInstance(...)");
                List adminEmails = AdminEmails.allowedEmails;
                j8.l_2 user = FirebaseAuth.getInstance().f;
                // admin accounts keep the new-registration topic, everyone else drops it
                if (AdminEmails.isAdmin(user != null ? ((k8.d_2) user).b.f : null)) {
                    messaging.h("admin_nuevos_registros");
                } else {
                    messaging.k("admin_nuevos_registros");
                }
                // After the topic handling, a toast confirms the action and an Intent for
                // MainActivity with fixed flags is passed to X.
                Toast.makeText(fragment.T(), "Sesi\u00f3n cerrada", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(fragment.T(), MainActivity.class);
                intent.setFlags(268468224);
                fragment.X(intent);
                return;
            }
            case 12: {
                SheetDialog dialog = new SheetDialog(fragment.T());
                dialog.setIcon(R.drawable.ic_check_circle);
                dialog.setTitle("\u00bfC\u00f3mo se calcula?");
                dialog.setMessage("El cumplimiento sale de los proyectos que se cerraron dentro de Obbevo: cu\u00e1ntos terminaron bien entre todos los que se tomaron.\n\nSolo cuentan proyectos con resultado (terminados, abandonos o disputas resueltas). Los que siguen en curso no suman ni restan.\n\nPara mostrar un nivel hacen falta 3 proyectos cerrados con 2 personas distintas, y se calcula por separado como t\u00e9cnico y como empleador.");
                // The sheet explains how the compliance figure is worked out; its one button is
                // the dismiss button labelled Entendido.
                SheetDialog.addDismissButton(dialog, "Entendido", null, 2);
                dialog.show();
                return;
            }
            case 13: {
                // pendingRating is cleared before the image picker is launched through
                // cropImageLauncher.
                fragment.pendingRating = null;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                fragment.cropImageLauncher.launch(intent);
                return;
            }
            case 14:
                // Cases 14 and 15 navigate by action id to the admin-users and support
                // destinations; case 16 passes an Intent for DisputasAdminActivity to X.
                a.a_2.t(fragment).navigate(R.id.action_ThirdFragment_to_adminUsersFragment, null, null);
                return;
            case 15:
                a.a_2.t(fragment).navigate(R.id.action_ThirdFragment_to_soporteFragment, null, null);
                return;
            case 16:
                fragment.X(new Intent(fragment.T(), DisputasAdminActivity.class));
                return;
            default: {
                // Fallback for every unlisted mode: a problem-report dialog, inflated without a
                // parent, placed in the builder's r field and given a transparent window
                // background.
                View dialogView = LayoutInflater.from(fragment.T()).inflate(R.layout.dialog_reportar_problema, null);
                a7.g_2 builder = new a7.g_2(fragment.T());
                ((h.b_2) builder.c).r = dialogView;
                h.f_2 dialog = builder.d();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                j8.l_2 user = FirebaseAuth.getInstance().f;
                View emailLayout = (TextInputLayout) dialogView.findViewById(R.id.tilCorreoReportarProblema);
                EditText emailInput = (EditText) dialogView.findViewById(R.id.etCorreoReportarProblema);
                TextView accountView = (TextView) dialogView.findViewById(R.id.tvCuentaReportarProblema);
                EditText descriptionInput = (EditText) dialogView.findViewById(R.id.etDescripcionProblema);
                // When FirebaseAuth's f is non-null, the email field is hidden and the sending
                // account is shown instead; otherwise the email field is shown for manual entry.
                if (user != null) {
                    emailLayout.setVisibility(View.GONE);
                    accountView.setVisibility(View.VISIBLE);
                    k8.y_2 info = ((k8.d_2) user).b;
                    String email = info.f;
                    // Falls back to the info's a value when there is no email.
                    accountView.setText("Enviando como: " + (email == null ? info.a : email));
                } else {
                    emailLayout.setVisibility(View.VISIBLE);
                    accountView.setVisibility(View.GONE);
                }
                ((Button) dialogView.findViewById(R.id.btnEnviarProblema))
                        .setOnClickListener(new MultiClickListener(descriptionInput, user, emailInput, fragment, dialog, 4));
                ((Button) dialogView.findViewById(R.id.btnCancelarProblema)).setOnClickListener(new DismissClickListener(dialog, 6));
                // Both buttons are wired before showing: send gets the description, the possibly
                // null user, the email field, the fragment and the dialog with mode 4, and cancel
                // gets DismissClickListener with the dialog and mode 6.
                dialog.show();
                return;
            }
        }
    }
}
