/*
 * Stores the registration form's views once, in the constructor, under their id names and then
 * again under the form-field names the listeners read. Nothing is looked up or checked. Each alias
 * is a copy of the reference passed in, so both names always point at the same widget, and a null
 * argument leaves both names null.
 */
package app.ui3;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of fragment_registro (RegistroFragment). The click and result listeners read the
 * same views under the form's names: usuarioInput is the full name the user name is made from,
 * nombreInput the company, and registrarButton / submitButton / registerButton the register button.
 */
public final class RegistroBinding {
    public final ScrollView root;
    public final LinearLayout btnGoogle;
    public final TextView btnRegistro;
    public final CheckBox cbTerminos;
    public final TextInputEditText etCiudad;
    public final TextInputEditText etConfirmPassword;
    public final TextInputEditText etEmail;
    public final TextInputEditText etEmpresa;
    public final TextInputEditText etNombre;
    public final TextInputEditText etPassword;
    public final TextInputEditText etTelefono;
    public final TextView tvIrALogin;

    /**
     * This alias block mirrors the id fields one to one, except the register button, which has
     * three aliases. btnGoogle and tvIrALogin have no alias.
     */
    public final TextInputEditText usuarioInput;
    public final TextInputEditText nombreInput;
    public final TextInputEditText correoInput;
    public final TextInputEditText telefonoInput;
    public final TextInputEditText ciudadInput;
    public final TextInputEditText claveInput;
    public final TextInputEditText confirmarClaveInput;
    public final CheckBox terminosCheck;
    public final TextView registrarButton;
    public final TextView submitButton;
    public final TextView registerButton;

    public RegistroBinding(ScrollView root, LinearLayout btnGoogle, TextView btnRegistro, CheckBox cbTerminos,
            TextInputEditText etCiudad, TextInputEditText etConfirmPassword, TextInputEditText etEmail,
            TextInputEditText etEmpresa, TextInputEditText etNombre, TextInputEditText etPassword,
            TextInputEditText etTelefono, TextView tvIrALogin) {
        this.root = root;
        this.btnGoogle = btnGoogle;
        this.btnRegistro = btnRegistro;
        this.cbTerminos = cbTerminos;
        this.etCiudad = etCiudad;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etEmpresa = etEmpresa;
        this.etNombre = etNombre;
        this.etPassword = etPassword;
        this.etTelefono = etTelefono;
        this.tvIrALogin = tvIrALogin;
        // usuarioInput takes etNombre and nombreInput takes etEmpresa, so alias names and id names
        // do not line up. Code moving between the two sets must follow these assignments.
        usuarioInput = etNombre;
        nombreInput = etEmpresa;
        correoInput = etEmail;
        telefonoInput = etTelefono;
        ciudadInput = etCiudad;
        claveInput = etPassword;
        confirmarClaveInput = etConfirmPassword;
        terminosCheck = cbTerminos;
        // Chained assignment gives the single btnRegistro view its three aliases.
        registrarButton = submitButton = registerButton = btnRegistro;
    }
}
