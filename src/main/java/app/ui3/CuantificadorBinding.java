/*
 * Stores the quantifier screen's views as the constructor receives them, then gives three of them
 * second names that are the same references. Nothing is inflated or looked up here. Every field is
 * final, so the names stay paired for the binding's whole life.
 */
package app.ui3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of activity_cuantificador (CuantificadorActivity), under their layout ids and, second,
 * under the names the export listener, the callbacks and the focus task read them by.
 */
public final class CuantificadorBinding {
    public final DrawerLayout rootView;
    public final View atrapaFocoCuantificador;
    public final LinearLayout btnGenerarExcelCuant;
    public final LinearLayout btnGenerarPdfCuant;
    public final MaterialButton btnMenuCuantificador;
    public final TextView btnNuevoCuantificador;
    /**
     * rootView and drawerLayout are separate DrawerLayout arguments; nothing in the binding
     * requires them to be the same view.
     */
    public final DrawerLayout drawerLayout;
    public final TextInputEditText etTituloProyecto;
    public final LinearLayout llListaProyectos;
    public final RecyclerView rvCuantificador;

    /** The focus trap: taking focus there closes the keyboard of the item being edited. */
    public final View contentView;
    /**
     * firstInput is also the focus trap, not an editable field, so requesting focus through
     * contentView or firstInput lands on the same view. titleInput is etTituloProyecto.
     */
    public final View firstInput;
    public final TextInputEditText titleInput;

    /**
     * Views are bound by position. The two export buttons are both LinearLayouts and the two
     * drawer arguments are both DrawerLayouts, so swapping either pair compiles without notice.
     */
    public CuantificadorBinding(DrawerLayout rootView, View atrapaFocoCuantificador, LinearLayout btnGenerarExcelCuant,
                                LinearLayout btnGenerarPdfCuant, MaterialButton btnMenuCuantificador, TextView btnNuevoCuantificador,
                                DrawerLayout drawerLayout, TextInputEditText etTituloProyecto, LinearLayout llListaProyectos,
                                RecyclerView rvCuantificador) {
        this.rootView = rootView;
        this.atrapaFocoCuantificador = atrapaFocoCuantificador;
        this.btnGenerarExcelCuant = btnGenerarExcelCuant;
        this.btnGenerarPdfCuant = btnGenerarPdfCuant;
        this.btnMenuCuantificador = btnMenuCuantificador;
        this.btnNuevoCuantificador = btnNuevoCuantificador;
        this.drawerLayout = drawerLayout;
        this.etTituloProyecto = etTituloProyecto;
        this.llListaProyectos = llListaProyectos;
        this.rvCuantificador = rvCuantificador;
        this.contentView = atrapaFocoCuantificador;
        this.firstInput = atrapaFocoCuantificador;
        this.titleInput = etTituloProyecto;
    }
}
