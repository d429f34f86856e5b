/*
 * Holds the views of one block card exactly as they are handed to the constructor; nothing here
 * inflates a layout or looks a view up, so the caller must resolve every view before building the
 * binding. Each view is stored once in a final field, and a second set of fields is then pointed
 * at some of the same objects. The result is two handles on one view: text, visibility or checked
 * state set through either name shows through the other. No argument is checked, so a null passed
 * in stays null under both names, and getRoot simply returns the card.
 */
package app.ui3;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of one material block card (item_material_bloque) of the quantifier list, under their
 * layout ids and, second, under the names the block's listeners read them by.
 */
public final class AmountInputBinding {
    /**
     * The card that encloses every other view of the block; getRoot returns this same reference.
     */
    public final MaterialCardView root;
    public final MaterialButton btnAbrazaderaClip;
    public final MaterialButton btnAbrazaderaOmega;
    public final MaterialButton btnConectorGalvanizado;
    public final MaterialButton btnConectorPvc;
    public final AppCompatImageButton btnEliminarBloque;
    public final MaterialButton btnGuardar;
    public final MaterialButton btnRestar;
    public final MaterialButton btnSoporteMuro;
    public final MaterialButton btnSoporteTecho;
    public final MaterialButton btnSumar;
    public final MaterialButton btnTapaCiega;
    public final MaterialButton btnTapaSobretapa;
    public final MaterialButton btnUnidadMt;
    public final MaterialButton btnUnidadPza;
    public final MaterialButton btnUnionRapida;
    public final MaterialButton btnUnionSimple;
    public final LinearLayout containerChips;
    public final LinearLayout cuerpoBloqueEntrada;
    public final TextInputEditText etConcepto;
    public final TextInputEditText etNuevaMedicion;
    public final LinearLayout filaResumenBloque;
    public final ImageView ivChevronBloque;
    public final LinearLayout layoutTipoAbrazadera;
    public final LinearLayout layoutTipoConector;
    public final LinearLayout layoutTipoSoporteCharola;
    public final LinearLayout layoutTipoTapa;
    public final LinearLayout layoutTipoUnionCharola;
    public final HorizontalScrollView scrollChips;
    public final MaterialSwitch switchMaterialAutomatico;
    public final MaterialButtonToggleGroup toggleAbrazadera;
    public final MaterialButtonToggleGroup toggleConector;
    public final MaterialButtonToggleGroup toggleSoporteCharola;
    public final MaterialButtonToggleGroup toggleTapa;
    public final MaterialButtonToggleGroup toggleUnidad;
    public final MaterialButtonToggleGroup toggleUnionCharola;
    public final TextView tvCantidadResumen;
    public final TextView tvMiniLabelChips;
    public final TextView tvNombreResumen;
    public final TextView tvNumeroBloque;

    /**
     * None of the second-name fields owns a view. Each is set from one constructor argument, so it
     * is null exactly when that argument is, and it can never point at a view outside this card.
     */
    public final TextInputEditText amountInput;
    /**
     * statusText and editingLabel are both tvCantidadResumen, so text written through one replaces
     * text written through the other, and the last write wins.
     */
    public final TextView statusText;
    public final TextView editingLabel;
    /**
     * M is assigned tvNombreResumen, so it and that field are one TextView.
     */
    public final TextView M;
    /**
     * Each of these six names one button of a pair from the layout ids: btnUnionSimple,
     * btnUnidadMt, btnAbrazaderaClip, btnTapaSobretapa, btnConectorPvc and btnSoporteMuro. The
     * other button of each pair, such as btnUnionRapida or btnUnidadPza, has no second name and is
     * reached only by its layout id.
     */
    public final MaterialButton simpleOption;
    public final MaterialButton metroOption;
    public final MaterialButton clipOption;
    public final MaterialButton sobretapaOption;
    public final MaterialButton pvcOption;
    public final MaterialButton muroOption;

    /**
     * Views are bound by position, in the same order as the field declarations. Many arguments
     * share a type: fifteen MaterialButtons, eight LinearLayouts, six toggle groups and four
     * TextViews. Passing btnSumar where btnRestar belongs still compiles and silently binds the
     * wrong view under every name it has.
     */
    public AmountInputBinding(MaterialCardView root,
            MaterialButton btnAbrazaderaClip,
            MaterialButton btnAbrazaderaOmega,
            MaterialButton btnConectorGalvanizado,
            MaterialButton btnConectorPvc,
            AppCompatImageButton btnEliminarBloque,
            MaterialButton btnGuardar,
            MaterialButton btnRestar,
            MaterialButton btnSoporteMuro,
            MaterialButton btnSoporteTecho,
            MaterialButton btnSumar,
            MaterialButton btnTapaCiega,
            MaterialButton btnTapaSobretapa,
            MaterialButton btnUnidadMt,
            MaterialButton btnUnidadPza,
            MaterialButton btnUnionRapida,
            MaterialButton btnUnionSimple,
            LinearLayout containerChips,
            LinearLayout cuerpoBloqueEntrada,
            TextInputEditText etConcepto,
            TextInputEditText etNuevaMedicion,
            LinearLayout filaResumenBloque,
            ImageView ivChevronBloque,
            LinearLayout layoutTipoAbrazadera,
            LinearLayout layoutTipoConector,
            LinearLayout layoutTipoSoporteCharola,
            LinearLayout layoutTipoTapa,
            LinearLayout layoutTipoUnionCharola,
            HorizontalScrollView scrollChips,
            MaterialSwitch switchMaterialAutomatico,
            MaterialButtonToggleGroup toggleAbrazadera,
            MaterialButtonToggleGroup toggleConector,
            MaterialButtonToggleGroup toggleSoporteCharola,
            MaterialButtonToggleGroup toggleTapa,
            MaterialButtonToggleGroup toggleUnidad,
            MaterialButtonToggleGroup toggleUnionCharola,
            TextView tvCantidadResumen,
            TextView tvMiniLabelChips,
            TextView tvNombreResumen,
            TextView tvNumeroBloque) {
        this.root = root;
        this.btnAbrazaderaClip = btnAbrazaderaClip;
        this.btnAbrazaderaOmega = btnAbrazaderaOmega;
        this.btnConectorGalvanizado = btnConectorGalvanizado;
        this.btnConectorPvc = btnConectorPvc;
        this.btnEliminarBloque = btnEliminarBloque;
        this.btnGuardar = btnGuardar;
        this.btnRestar = btnRestar;
        this.btnSoporteMuro = btnSoporteMuro;
        this.btnSoporteTecho = btnSoporteTecho;
        this.btnSumar = btnSumar;
        this.btnTapaCiega = btnTapaCiega;
        this.btnTapaSobretapa = btnTapaSobretapa;
        this.btnUnidadMt = btnUnidadMt;
        this.btnUnidadPza = btnUnidadPza;
        this.btnUnionRapida = btnUnionRapida;
        this.btnUnionSimple = btnUnionSimple;
        this.containerChips = containerChips;
        this.cuerpoBloqueEntrada = cuerpoBloqueEntrada;
        this.etConcepto = etConcepto;
        this.etNuevaMedicion = etNuevaMedicion;
        this.filaResumenBloque = filaResumenBloque;
        this.ivChevronBloque = ivChevronBloque;
        this.layoutTipoAbrazadera = layoutTipoAbrazadera;
        this.layoutTipoConector = layoutTipoConector;
        this.layoutTipoSoporteCharola = layoutTipoSoporteCharola;
        this.layoutTipoTapa = layoutTipoTapa;
        this.layoutTipoUnionCharola = layoutTipoUnionCharola;
        this.scrollChips = scrollChips;
        this.switchMaterialAutomatico = switchMaterialAutomatico;
        this.toggleAbrazadera = toggleAbrazadera;
        this.toggleConector = toggleConector;
        this.toggleSoporteCharola = toggleSoporteCharola;
        this.toggleTapa = toggleTapa;
        this.toggleUnidad = toggleUnidad;
        this.toggleUnionCharola = toggleUnionCharola;
        this.tvCantidadResumen = tvCantidadResumen;
        this.tvMiniLabelChips = tvMiniLabelChips;
        this.tvNombreResumen = tvNombreResumen;
        this.tvNumeroBloque = tvNumeroBloque;
        // The second names read the constructor parameters, not the fields just assigned, so they
        // do not depend on the assignments above; either way they end up as the same references.
        this.amountInput = etNuevaMedicion;
        this.statusText = tvCantidadResumen;
        this.editingLabel = tvCantidadResumen;
        this.M = tvNombreResumen;
        this.simpleOption = btnUnionSimple;
        this.metroOption = btnUnidadMt;
        this.clipOption = btnAbrazaderaClip;
        this.sobretapaOption = btnTapaSobretapa;
        this.pvcOption = btnConectorPvc;
        this.muroOption = btnSoporteMuro;
    }

    /**
     * Returns root itself, never a copy; it is null only if the constructor was given null.
     */
    public MaterialCardView getRoot() {
        return root;
    }
}
