/*
 * Inflates the profile-completion sheet and looks up its five input fields and its continue button
 * once, so screens reach them through fields rather than repeated lookups.
 */
package widgets;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.example.obbevo.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of bottom_sheet_completar_perfil: the sheet in which a user who signed in with
 * Google for the first time completes the profile (name, user name, phone, company, city).
 */
public final class ReportBinding {
    public final NestedScrollView root;
    public final TextInputEditText nombreInput;
    public final TextInputEditText usuarioInput;
    public final TextInputEditText telefonoInput;
    public final TextInputEditText empresaInput;
    public final TextInputEditText ciudadInput;
    public final TextView actionButton;

    private ReportBinding(NestedScrollView root) {
        this.root = root;
        // findViewById gives null for an ID the layout lacks, so each field is non-null only where
        // the layout defines that view.
        nombreInput = root.findViewById(R.id.etNombreCompletar);
        usuarioInput = root.findViewById(R.id.etUsuarioCompletar);
        telefonoInput = root.findViewById(R.id.etTelefonoCompletar);
        empresaInput = root.findViewById(R.id.etEmpresaCompletar);
        ciudadInput = root.findViewById(R.id.etCiudadCompletar);
        actionButton = root.findViewById(R.id.btnContinuarCompletar);
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left unattached, so the caller must place root in a
        // container. The layout's root must be a NestedScrollView, or the cast fails.
        return new ReportBinding((NestedScrollView) inflater.inflate(R.layout.bottom_sheet_completar_perfil, null, false));
    }
}
