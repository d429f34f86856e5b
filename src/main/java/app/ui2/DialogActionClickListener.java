package app.ui2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.obbevo.ReporteProblema;
import com.example.obbevo.ThirdFragment;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Send button of the problem report opened from the profile (kind 4): the description, and the
 * contact e-mail when no one is signed in, go to "reportesProblema" for the support inbox.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final EditText descripcion;
    public final FirebaseUser user;
    public final EditText correo;
    public final ThirdFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogActionClickListener(EditText descripcion, FirebaseUser user, EditText correo, ThirdFragment fragment,
            Dialog dialog, int kind) {
        this.descripcion = descripcion;
        this.user = user;
        this.correo = correo;
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String texto = descripcion.getText().toString().trim();
        if (texto.isEmpty()) {
            Toast.makeText(fragment.requireContext(), "Describe el problema", Toast.LENGTH_SHORT).show();
            return;
        }
        String contacto = user != null && user.getEmail() != null ? user.getEmail() : correo.getText().toString().trim();
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("reportesProblema").push();
        ReporteProblema reporte = new ReporteProblema(ref.getKey(), user != null ? user.getUid() : "", contacto, texto,
                "perfil", System.currentTimeMillis(), false);
        ref.setValue(reporte).addOnCompleteListener(task -> {
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), task.isSuccessful() ? "Reporte enviado. \u00a1Gracias!"
                        : "No se pudo enviar el reporte", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.dismiss();
    }
}
