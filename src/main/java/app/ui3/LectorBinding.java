/*
 * Carries every view of the PDF list screen as a final public field. A single constructor fills
 * them once, storing each argument under its parameter's name with no lookup, cast or null check.
 * Callers must therefore pass views they have already found, in the declared order. Many
 * parameters share a type, such as the LinearLayout and ImageButton ones, so swapping two of the
 * same type compiles and silently binds the wrong view.
 */
package app.ui3;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of layout/activity_lector_pdf_lista, in the order LectorPdfListaActivity looks them up. */
public final class LectorBinding {
    /**
     * This is the FrameLayout passed as root. The class has no getRoot accessor, so callers read
     * this field directly.
     */
    public final FrameLayout root;
    public final LinearLayout barraSeleccionPdf;
    public final ImageButton btnAgregarPdf;
    public final ImageButton btnBuscarPdf;
    /**
     * btnCancelarSeleccionTitulo is a TextView, not a button type, so any click handling it gets
     * comes from View.
     */
    public final TextView btnCancelarSeleccionTitulo;
    public final LinearLayout btnCompartirSeleccionPdf;
    public final LinearLayout btnEliminarSeleccionPdf;
    public final ImageButton btnInfoLectorPdf;
    public final ImageButton btnMenuLateralPdf;
    public final CheckBox checkSeleccionarTodo;
    public final TextInputEditText etBuscarPdf;
    public final ImageButton fabNotaEnBlanco;
    public final LinearLayout filaHerramientasNormal;
    public final LinearLayout filaSeleccionTodo;
    public final RecyclerView rvDocumentosPdf;
    public final TextInputLayout tilBuscarPdf;
    public final TextView tvContadorDocumentos;
    /**
     * tvSinDocumentos is a LinearLayout rather than a TextView, so code that wants to set text on
     * it must cast or reach into its children.
     */
    public final LinearLayout tvSinDocumentos;
    public final TextView tvTituloLectorPdf;

    /**
     * Takes the root first and then the child views in alphabetical order of their ids.
     */
    public LectorBinding(FrameLayout root, LinearLayout barraSeleccionPdf, ImageButton btnAgregarPdf,
                         ImageButton btnBuscarPdf, TextView btnCancelarSeleccionTitulo,
                         LinearLayout btnCompartirSeleccionPdf, LinearLayout btnEliminarSeleccionPdf,
                         ImageButton btnInfoLectorPdf, ImageButton btnMenuLateralPdf,
                         CheckBox checkSeleccionarTodo, TextInputEditText etBuscarPdf,
                         ImageButton fabNotaEnBlanco, LinearLayout filaHerramientasNormal,
                         LinearLayout filaSeleccionTodo, RecyclerView rvDocumentosPdf,
                         TextInputLayout tilBuscarPdf, TextView tvContadorDocumentos,
                         LinearLayout tvSinDocumentos, TextView tvTituloLectorPdf) {
        this.root = root;
        this.barraSeleccionPdf = barraSeleccionPdf;
        this.btnAgregarPdf = btnAgregarPdf;
        this.btnBuscarPdf = btnBuscarPdf;
        this.btnCancelarSeleccionTitulo = btnCancelarSeleccionTitulo;
        this.btnCompartirSeleccionPdf = btnCompartirSeleccionPdf;
        this.btnEliminarSeleccionPdf = btnEliminarSeleccionPdf;
        this.btnInfoLectorPdf = btnInfoLectorPdf;
        this.btnMenuLateralPdf = btnMenuLateralPdf;
        this.checkSeleccionarTodo = checkSeleccionarTodo;
        this.etBuscarPdf = etBuscarPdf;
        this.fabNotaEnBlanco = fabNotaEnBlanco;
        this.filaHerramientasNormal = filaHerramientasNormal;
        this.filaSeleccionTodo = filaSeleccionTodo;
        this.rvDocumentosPdf = rvDocumentosPdf;
        this.tilBuscarPdf = tilBuscarPdf;
        this.tvContadorDocumentos = tvContadorDocumentos;
        this.tvSinDocumentos = tvSinDocumentos;
        this.tvTituloLectorPdf = tvTituloLectorPdf;
    }
}
