/*
 * Inflates the floor-plan list layout through the static inflate factory, then finds each view by
 * id once in the private constructor and keeps it in a final field. The root is private and
 * exposed only through getRoot. Two fields are named by role rather than by id: collapsiblePanel
 * and moreButton.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;

/** View binding of layout/activity_planos_lista (the floor-plan projects list). */
public final class PlanosListaBinding {
    private final LinearLayout root;
    public final TextView tvTituloPlanosLista;
    public final ImageButton btnVolverPlanosLista;
    public final ImageButton btnBuscarPlano;
    public final ImageButton btnInfoPlanos;
    public final ImageButton fabNuevoPlano;
    public final RecyclerView rvPlanos;
    public final EditText etBuscarPlano;
    public final View btnCancelarSeleccion;
    public final View btnEliminarSeleccion;
    public final View btnCompartirSeleccion;
    public final View barraSeleccion;
    public final TextView tvSeleccionados;
    public final View tvSinPlanos;
    /** The search field, shown and hidden by the search button. */
    public final View collapsiblePanel;
    /** The "more" button the popup menu hangs from. */
    public final View moreButton;

    private PlanosListaBinding(LinearLayout root) {
        this.root = root;
        // A missing id leaves its field null rather than failing here, so a layout change shows up
        // as a NullPointerException where the field is first used.
        this.tvTituloPlanosLista = root.findViewById(R.id.tvTituloPlanosLista);
        this.btnVolverPlanosLista = root.findViewById(R.id.btnVolverPlanosLista);
        this.btnBuscarPlano = root.findViewById(R.id.btnBuscarPlano);
        this.btnInfoPlanos = root.findViewById(R.id.btnInfoPlanos);
        this.fabNuevoPlano = root.findViewById(R.id.fabNuevoPlano);
        this.rvPlanos = root.findViewById(R.id.rvPlanos);
        this.etBuscarPlano = root.findViewById(R.id.etBuscarPlano);
        this.btnCancelarSeleccion = root.findViewById(R.id.btnCancelarSeleccion);
        this.btnEliminarSeleccion = root.findViewById(R.id.btnEliminarSeleccion);
        this.btnCompartirSeleccion = root.findViewById(R.id.btnCompartirSeleccion);
        this.barraSeleccion = root.findViewById(R.id.barraSeleccion);
        this.tvSeleccionados = root.findViewById(R.id.tvSeleccionados);
        this.tvSinPlanos = root.findViewById(R.id.tvSinPlanos);
        // Looked up by the tilBuscarPlano id, which differs from the etBuscarPlano id used for the
        // text field above.
        this.collapsiblePanel = root.findViewById(R.id.tilBuscarPlano);
        // Reuses the info button already found instead of doing another lookup. This line must
        // stay after btnInfoPlanos is assigned, because the compiler rejects reading a final field
        // before its assignment.
        this.moreButton = btnInfoPlanos;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, and casts the root to
     * LinearLayout. The cast throws a ClassCastException if the layout's root element changes
     * type.
     */
    public static PlanosListaBinding inflate(LayoutInflater inflater) {
        return new PlanosListaBinding((LinearLayout) inflater.inflate(R.layout.activity_planos_lista, null, false));
    }
}
