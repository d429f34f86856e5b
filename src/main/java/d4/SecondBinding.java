/*
 * Holds the form's views, received as constructor arguments and kept in final fields, so the set
 * never changes after creation. root is the scrolling container, the text fields are Material
 * TextInputEditText views, and spinnerDuracion holds the duration choice. The constructor neither
 * looks anything up nor checks anything, so a null argument stays null until that field is used.
 */
package d4;

import android.widget.Button;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

/** Views of layout/fragment_second (the legacy publishing form), in the order SecondFragment passes them. */
public final class SecondBinding {
    public final NestedScrollView root;
    public final Button buttonPublish;
    public final TextInputEditText etCorreo;
    public final TextInputEditText etCosto;
    public final TextInputEditText etDetalles;
    public final TextInputEditText etEmpresa;
    public final TextInputEditText etTelefono;
    public final TextInputEditText etTitulo;
    public final TextInputEditText etUbicacion;
    public final Spinner spinnerDuracion;

    /**
     * Every text field has the same type, so arguments passed in the wrong order still compile;
     * keep to the field order.
     */
    public SecondBinding(NestedScrollView root, Button buttonPublish, TextInputEditText etCorreo, TextInputEditText etCosto,
            TextInputEditText etDetalles, TextInputEditText etEmpresa, TextInputEditText etTelefono,
            TextInputEditText etTitulo, TextInputEditText etUbicacion, Spinner spinnerDuracion) {
        this.root = root;
        this.buttonPublish = buttonPublish;
        this.etCorreo = etCorreo;
        this.etCosto = etCosto;
        this.etDetalles = etDetalles;
        this.etEmpresa = etEmpresa;
        this.etTelefono = etTelefono;
        this.etTitulo = etTitulo;
        this.etUbicacion = etUbicacion;
        this.spinnerDuracion = spinnerDuracion;
    }
}
