/*
 * Holds the views of either the lighting screen or the quotation concept sheet, depending on which
 * constructor built it. Both constructors fill the same positional fields and the same
 * calculation-named aliases, so code reading lengthInput or resultCard works with either layout.
 * Only the first constructor sets the id-named button and dropdown fields; the second leaves them
 * null. inflate builds the quotation sheet from its layout, passes its views to the second
 * constructor, and then fills the non-final quotation fields from the stored positional fields.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.obbevo.IluminacionDistribucionView;
import com.example.obbevo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of two lighting layouts; each constructor fills the fields for one of them.
 */
public final class LightingViews {
    /**
     * Each field type is the widest one both constructors share. For example, divider is a View
     * because it holds an IluminacionDistribucionView in one layout and an EditText in the other.
     */
    public final ViewGroup leftPanel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewGroup rightPanel;
    public final View divider;
    public final EditText inputJ;
    public final EditText inputK;
    public final EditText inputL;
    public final EditText inputM;
    public final LinearLayout rootLayout;
    public final EditText inputN;
    public final TextView minText;
    public final TextView maxText;
    public final TextView resultText;
    public final TextView summaryText;
    public final TextView noteText;
    public final TextView unitText;

    /** The lighting screen's views under their layout ids (null in the quotation row). */
    public final TextView btnCalcularIluminacion;
    public final TextView btnExportarPdfIluminacion;
    public final AutoCompleteTextView spinnerLampara;
    public final AutoCompleteTextView spinnerLimpieza;
    public final AutoCompleteTextView spinnerTipoEspacio;
    /** The same views under the names the lighting calculation reads them by. */
    public final EditText lengthInput;
    public final EditText widthInput;
    public final EditText heightInput;
    public final TextView areaTypeInput;
    public final TextView lampTypeInput;
    public final TextView ambientInput;
    public final EditText lumensInput;
    /**
     * obstaclesSwitch is typed TextView: the first constructor puts a MaterialSwitch in it, the
     * second a plain TextView.
     */
    public final TextView obstaclesSwitch;
    public final ViewGroup resultCard;
    public final TextView resultTitle;
    public final TextView distributionText;
    public final TextView detailText;
    public final View distributionView;
    public final ViewGroup scrollView;

    /**
     * Builds the lighting screen's binding. Every alias pair shares one object, so
     * spinnerTipoEspacio and areaTypeInput are the same dropdown, as are spinnerLampara and
     * lampTypeInput, and spinnerLimpieza and ambientInput. The quotation fields stay null.
     */
    public LightingViews(
            ScrollView leftPanel,
            TextView titleText,
            TextView subtitleText,
            MaterialCardView rightPanel,
            IluminacionDistribucionView divider,
            TextInputEditText inputJ,
            TextInputEditText inputK,
            TextInputEditText inputL,
            TextInputEditText inputM,
            LinearLayout rootLayout,
            AutoCompleteTextView inputN,
            AutoCompleteTextView minText,
            AutoCompleteTextView maxText,
            MaterialSwitch resultText,
            TextView summaryText,
            TextView noteText,
            TextView unitText) {
        this.leftPanel = leftPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rightPanel = rightPanel;
        this.divider = divider;
        this.inputJ = inputJ;
        this.inputK = inputK;
        this.inputL = inputL;
        this.inputM = inputM;
        this.rootLayout = rootLayout;
        this.inputN = inputN;
        this.minText = minText;
        this.maxText = maxText;
        this.resultText = resultText;
        this.summaryText = summaryText;
        this.noteText = noteText;
        this.unitText = unitText;
        this.btnCalcularIluminacion = titleText;
        this.btnExportarPdfIluminacion = subtitleText;
        this.spinnerLampara = inputN;
        this.spinnerLimpieza = minText;
        this.spinnerTipoEspacio = maxText;
        this.lengthInput = inputL;
        this.widthInput = inputK;
        this.heightInput = inputJ;
        this.areaTypeInput = maxText;
        this.lampTypeInput = inputN;
        this.ambientInput = minText;
        this.lumensInput = inputM;
        this.obstaclesSwitch = resultText;
        this.resultCard = rightPanel;
        this.resultTitle = unitText;
        this.distributionText = noteText;
        this.detailText = summaryText;
        this.distributionView = divider;
        this.scrollView = leftPanel;
    }

    /**
     * headerText and captionText are accepted but never stored. Here divider is an EditText, and
     * the text fields hold plain TextViews.
     */
    // The quote concept sheet (hoja_concepto_cotizacion) under its ids, as CotizacionFragment names them.
    public View root, btnMasCantidad, btnMenosCantidad;
    public ViewGroup colMaterial, contenedorDetalles;
    public EditText etConceptoCantidad, etConceptoFicha, etConceptoManoObra, etConceptoMaterial, etConceptoNombre, etConceptoNotas;
    public TextView segServicioEquipo, segSoloServicio, tvCantidadAyuda, tvConceptoSubtotal, tvEtqFicha, tvEtqManoObra, tvEtqMaterial, tvMasDetalles;

    /** Inflates hoja_concepto_cotizacion; its views go in id order to the second constructor. */
    public static LightingViews inflate(LayoutInflater inflater) {
        // Inflated with no parent; the layout's root must be a LinearLayout for the cast below.
        View v = inflater.inflate(R.layout.hoja_concepto_cotizacion, null, false);
        // Arguments follow the second constructor's parameter order, so btnMasCantidad and
        // btnMenosCantidad land in headerText and captionText, which that constructor does not
        // keep. findViewById takes each parameter's class from the signature, so a view of another
        // class fails with ClassCastException, while an absent id passes null through unchecked.
        LightingViews views = new LightingViews((LinearLayout) v, v.findViewById(R.id.btnMasCantidad), v.findViewById(R.id.btnMenosCantidad),
                v.findViewById(R.id.colMaterial), v.findViewById(R.id.contenedorDetalles), v.findViewById(R.id.etConceptoCantidad),
                v.findViewById(R.id.etConceptoFicha), v.findViewById(R.id.etConceptoManoObra), v.findViewById(R.id.etConceptoMaterial),
                v.findViewById(R.id.etConceptoNombre), v.findViewById(R.id.etConceptoNotas), v.findViewById(R.id.segServicioEquipo),
                v.findViewById(R.id.segSoloServicio), v.findViewById(R.id.tvCantidadAyuda), v.findViewById(R.id.tvConceptoSubtotal),
                v.findViewById(R.id.tvEtqFicha), v.findViewById(R.id.tvEtqManoObra), v.findViewById(R.id.tvEtqMaterial),
                v.findViewById(R.id.tvMasDetalles));
        // root is the same object as rootLayout.
        views.root = v;
        // Looked up again because the constructor did not keep them.
        views.btnMasCantidad = v.findViewById(R.id.btnMasCantidad);
        views.btnMenosCantidad = v.findViewById(R.id.btnMenosCantidad);
        // Each remaining quotation field is read back from the field the constructor filled, so it
        // matches the argument at the same position above; for example, divider received
        // etConceptoCantidad.
        views.colMaterial = views.leftPanel;
        views.contenedorDetalles = views.rightPanel;
        // divider is declared as a View, so it is cast back; the second constructor only ever
        // stores an EditText there.
        views.etConceptoCantidad = (EditText) views.divider;
        views.etConceptoFicha = views.inputJ;
        views.etConceptoManoObra = views.inputK;
        views.etConceptoMaterial = views.inputL;
        views.etConceptoNombre = views.inputM;
        views.etConceptoNotas = views.inputN;
        views.segServicioEquipo = views.titleText;
        views.segSoloServicio = views.subtitleText;
        views.tvCantidadAyuda = views.summaryText;
        views.tvConceptoSubtotal = views.noteText;
        views.tvEtqFicha = views.unitText;
        views.tvEtqManoObra = views.minText;
        views.tvEtqMaterial = views.maxText;
        views.tvMasDetalles = views.resultText;
        return views;
    }

    /**
     * Builds the quotation sheet's binding. The calculation aliases come from the same positions
     * as in the first constructor, so when inflate builds the object, lengthInput is the view also
     * stored as etConceptoMaterial.
     */
    public LightingViews(
            LinearLayout rootLayout,
            TextView headerText,
            TextView captionText,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            EditText divider,
            EditText inputJ,
            EditText inputK,
            EditText inputL,
            EditText inputM,
            EditText inputN,
            TextView titleText,
            TextView subtitleText,
            TextView summaryText,
            TextView noteText,
            TextView unitText,
            TextView minText,
            TextView maxText,
            TextView resultText) {
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.divider = divider;
        this.inputJ = inputJ;
        this.inputK = inputK;
        this.inputL = inputL;
        this.inputM = inputM;
        this.inputN = inputN;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.noteText = noteText;
        this.unitText = unitText;
        this.minText = minText;
        this.maxText = maxText;
        this.resultText = resultText;
        // The lighting-screen id fields are null here, so code reading them must handle null when
        // this constructor built the object.
        this.btnCalcularIluminacion = null;
        this.btnExportarPdfIluminacion = null;
        this.spinnerLampara = null;
        this.spinnerLimpieza = null;
        this.spinnerTipoEspacio = null;
        // Same alias mapping as the first constructor, line for line.
        this.lengthInput = inputL;
        this.widthInput = inputK;
        this.heightInput = inputJ;
        this.areaTypeInput = maxText;
        this.lampTypeInput = inputN;
        this.ambientInput = minText;
        this.lumensInput = inputM;
        this.obstaclesSwitch = resultText;
        this.resultCard = rightPanel;
        this.resultTitle = unitText;
        this.distributionText = noteText;
        this.detailText = summaryText;
        this.distributionView = divider;
        this.scrollView = leftPanel;
    }
}
