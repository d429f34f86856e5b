/*
 * Handles a click by kind, casting first to fourth to that case's types; several cases read text
 * fields through texto. Most cases check their input, then write through Firebase and react in a
 * completion callback, save preferences locally, or start another activity. Besides the kinds in
 * the class comment, 7 edits a profile field and 17 contacts a job's author. Kinds not listed fall
 * through the switch and do nothing.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.obbevo.LoginFragment;
import com.example.obbevo.NotificacionesActivity;
import com.example.obbevo.ReporteProblema;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import widgets.ReportBinding;

/**
 * Click listener of the save / send buttons; kind picks the screen:
 * 0 and 5 complete the profile of a first Google sign-in (sign-in and register screens),
 * 2 saves a block of the material quantifier,
 * 3 saves the notification preferences, 4 sends an app problem report from the sign-in screen,
 * 10 opens a DWG plan of the library in a tool (wifi, camaras, detectores) through the viewer.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /** Kind 17: the contact button of a job card (its holder and the job). */
    public ActionClickListener(int kind, Object first, Object second) {
        // Leaves third and fourth null.
        this(first, second, null, null, kind);
    }

    /** Problem report: description, contact e-mail, the sign-in screen and its dialog. */
    public ActionClickListener(EditText descripcion, EditText correo, LoginFragment fragment, a7.r_2 dialog) {
        // Fixes kind 4, with the dialog in fourth.
        this(descripcion, correo, fragment, dialog, 4);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 5: {
                ReportBinding sheet = (ReportBinding) first;
                String nombre = texto(sheet.nombreInput);
                // Lower-casing with Locale.ROOT gives the same username on every device locale, so
                // "I" never turns into a dotless "ı".
                String usuario = texto(sheet.usuarioInput).toLowerCase(Locale.ROOT);
                String telefono = texto(sheet.telefonoInput);
                String empresa = texto(sheet.empresaInput);
                String ciudad = texto(sheet.ciudadInput);
                // Empresa is the one optional field: it is read but not checked, so it may be
                // saved empty.
                if (nombre.isEmpty() || usuario.isEmpty() || telefono.isEmpty() || ciudad.isEmpty()) {
                    Toast.makeText(((androidx.fragment.app.Fragment) second).requireContext(), "Por favor llena todos los campos obligatorios", Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // With no signed-in user the uid passed on is "" rather than null.
                String uid = user != null ? user.getUid() : "";
                // The name is kept only if no other account holds it; UserActionCallback then
                // writes the profile (mode 1 sign-in, mode 2 register) and closes the sheet.
                UsernameStore.saveUser(usuario, uid, new UserActionCallback((kotlin.jvm.internal.Ref.BooleanRef) third,
                        (app.dispatch2.FragmentHost) second, nombre, usuario, empresa, telefono, ciudad,
                        (app.nav.NavigationCallback) fourth, this.kind == 0 ? 1 : 2));
                return;
            }
            case 2: {
                // Quantifier entry block: an amount typed but not yet added counts, then the
                // activity saves the block at its position (CuantificadorCallback kind 0).
                int position = ((BindingViewHolder) first).getBindingAdapterPosition();
                // -1 means the holder is no longer bound; the same position read here is the one
                // the block is saved at.
                if (position != -1) {
                    new AmountClickListener(0, (ItemAdapter) fourth, (MaterialItem) third, (app.ui3.AmountInputBinding) second).onClick(view);
                    ((CuantificadorCallback) ((ItemAdapter) fourth).extra).invoke(position);
                }
                return;
            }
            case 3: {
                RadioButton personalizado = (RadioButton) first;
                List<CheckBox> categorias = (List<CheckBox>) second;
                NotificacionesActivity activity = (NotificacionesActivity) third;
                Spinner ciudad = (Spinner) fourth;
                Set<String> elegidas = new HashSet<>();
                // Checked boxes are stored by their label text, so two boxes with the same label
                // collapse into one entry of the set.
                for (CheckBox check : categorias) {
                    if (check.isChecked()) {
                        elegidas.add(check.getText().toString());
                    }
                }
                // Position 0 is "Cualquier estado", stored as "".
                String estado = ciudad.getSelectedItemPosition() > 0 ? String.valueOf(ciudad.getSelectedItem()) : "";
                // Mode 0 is Context.MODE_PRIVATE; apply updates the in-memory preferences at once
                // and writes to disk later, so the values are already in place when the activity
                // finishes below.
                SharedPreferences.Editor editor = activity.getSharedPreferences("PreferenciasNotificaciones", 0).edit();
                // "modo" is "personalizado" when that radio button is checked and "todas"
                // otherwise; the categories and the state are saved either way.
                editor.putString("modo", personalizado.isChecked() ? "personalizado" : "todas");
                editor.putStringSet("categorias", elegidas);
                editor.putString("ciudad", estado);
                editor.apply();
                Toast.makeText(activity, "Preferencias guardadas", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            case 17: {
                // Job card contact: a WhatsApp chat with the phone on the author's profile.
                com.example.obbevo.ObbevoJob job = (com.example.obbevo.ObbevoJob) second;
                android.content.Context context = view.getContext();
                // Without a signed-in user only the login prompt shows and no database read
                // starts.
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    ActivityUtils.showLoginPrompt(context, "Para contactar al anunciante, necesitas iniciar sesi\u00f3n.");
                    return;
                }
                // The phone is read from usuarios/{authorId}/telefono; a failed read, or a node
                // with no value, hands null to contactAdvertiser.
                FirebaseDatabase.getInstance().getReference("usuarios").child(job.getAuthorId()).child("telefono").get()
                        .addOnCompleteListener(task -> ActivityUtils.contactAdvertiser(context, job,
                                task.isSuccessful() && task.getResult() != null ? task.getResult().getValue(String.class) : null));
                return;
            }
            case 7: {
                // Profile field edit: the typed value is saved under usuarios/{uid}/{field}.
                String valor = texto((TextView) first);
                com.example.obbevo.ThirdFragment fragment = (com.example.obbevo.ThirdFragment) second;
                String campo = (String) third;
                android.app.Dialog dialog = (android.app.Dialog) fourth;
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // With no user the dialog just closes and nothing is written.
                if (user == null) {
                    dialog.dismiss();
                    return;
                }
                // Only "nombre" must be non-empty, while any other field can be cleared to "";
                // after this toast the dialog stays open.
                if (valor.isEmpty() && campo.equals("nombre")) {
                    Toast.makeText(fragment.requireContext(), "El nombre no puede quedar vac\u00edo", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes right after the write starts, without waiting for its outcome;
                // only a failure reaches FotoResultListener kind 1.
                fragment.usuariosRef.child(user.getUid()).child(campo).setValue(valor)
                        .addOnFailureListener(new FotoResultListener(fragment, 1));
                dialog.dismiss();
                return;
            }
            case 10: {
                // "Abrir en una herramienta": the menu (its holder) closes and the viewer opens the
                // plan straight in the picked tool (modo_herramienta_directo).
                android.app.Dialog dialog = (android.app.Dialog) ((kotlin.jvm.internal.Ref.ObjectRef) first).element;
                // The Ref's element can still be null, so dismissal is guarded.
                if (dialog != null) {
                    dialog.dismiss();
                }
                com.example.obbevo.VisorPlanosDwgListaActivity activity = (com.example.obbevo.VisorPlanosDwgListaActivity) second;
                DwgDocument plano = (DwgDocument) third;
                // fourth is the tool name sent as modo_herramienta_directo, beside the plan's file
                // path and title.
                activity.startActivity(new android.content.Intent(activity, com.example.obbevo.VisorPlanosDwgActivity.class)
                        .putExtra("ruta_archivo", plano.filePath).putExtra("titulo", plano.name)
                        .putExtra("modo_herramienta_directo", (String) fourth));
                return;
            }
            case 4: {
                String descripcion = texto((TextView) first);
                String correo = texto((TextView) second);
                LoginFragment fragment = (LoginFragment) third;
                // An empty description keeps the dialog open with a prompt; the e-mail may be
                // empty.
                if (descripcion.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "Describe el problema", Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // push() creates a new child with a unique key, which is also stored in the report
                // as its id; a report sent without a signed-in user gets uid "".
                DatabaseReference ref = FirebaseDatabase.getInstance().getReference("reportesProblema").push();
                ReporteProblema reporte = new ReporteProblema(ref.getKey(), user != null ? user.getUid() : "",
                        correo, descripcion, "login", System.currentTimeMillis(), false);
                // When the write completes, app.core2.ActionLambda kind 10 receives the sign-in
                // screen, the dialog and whether the write succeeded.
                ref.setValue(reporte).addOnCompleteListener(task ->
                        new app.core2.ActionLambda(10, fragment, fourth).invoke(task.isSuccessful()));
                return;
            }
        }
    }

    /**
     * Returns the trimmed text, or "" when the view's text is null, so callers can test isEmpty
     * directly.
     */
    private static String texto(TextView campo) {
        CharSequence text = campo.getText();
        return text == null ? "" : text.toString().trim();
    }
}
