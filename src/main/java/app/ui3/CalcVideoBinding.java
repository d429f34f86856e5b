/*
 * Holds the video-storage calculator's views as the constructor receives them; nothing is inflated
 * or looked up here. After storing every view under its layout id, the constructor points
 * twenty-four second-name fields at the same objects. A check, text or visibility change made
 * through one name is therefore seen through the other. Several second names differ in kind from
 * what they suggest: the checks are RadioButtons, groupsCheck is a MaterialSwitch, h265Switch is a
 * MaterialButton and h265Panel is a TextView. Fields left without a second name, such as etFps,
 * rgResolucion or btnCompH264, are reached only by layout id.
 */
package app.ui3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.obbevo.StorageDiagramView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of activity_calc_video (CalcVideoActivity), under their layout ids and, second, under
 * the names the click handler, the radio listener and the scroll task read them by.
 */
public final class CalcVideoBinding {
    /**
     * rootView and scrollView are separate ScrollView arguments. Code that scrolls through
     * resultContainer moves scrollView, not rootView.
     */
    public final ScrollView rootView;
    public final TextView btnAgregarGrupoCamaras;
    public final TextView btnCalcularVideo;
    public final MaterialButton btnCompH264;
    public final MaterialButton btnCompH265;
    public final MaterialButton btnCompH265Plus;
    public final CardView cardResultadoVideo;
    public final LinearLayout containerGruposCamaras;
    public final TextInputEditText etActividad;
    public final TextInputEditText etAprovechable;
    public final TextInputEditText etBitrate;
    public final TextInputEditText etDiasDeseados;
    public final TextInputEditText etDiscoCapacidad;
    public final TextInputEditText etFps;
    public final TextInputEditText etHorasDia;
    public final TextInputEditText etNumCamaras;
    public final View highlightCompresion;
    public final LinearLayout layoutEntradaDias;
    public final LinearLayout layoutEntradaDisco;
    public final LinearLayout layoutGruposMixtos;
    public final RadioButton rbCalcularDisco;
    public final RadioButton rbMovimiento;
    public final RadioButton rbTB;
    public final RadioGroup rgModoCalculo;
    public final RadioGroup rgModoGrabacion;
    public final RadioGroup rgResolucion;
    public final ScrollView scrollView;
    /**
     * The binding only holds this reference and sets nothing on it; retentionView is the same
     * StorageDiagramView.
     */
    public final StorageDiagramView storageDiagram;
    public final MaterialSwitch switchCamarasMixtas;
    public final TextInputLayout tilActividad;
    public final LinearLayout toggleCompresion;
    public final TextView tvAvisoH265Plus;
    public final TextView tvAvisoMovimiento;
    public final TextView tvEtiquetaTipo1;
    public final TextView tvModoLeyenda;
    public final TextView tvResultadoDias;
    public final TextView tvStorageCaption;
    public final TextView tvSubtituloAlmacenamiento;
    public final TextView tvSupuestos;
    public final TextView tvTituloResultado;

    public final TextInputEditText hoursInput;
    public final TextInputEditText usablePercentInput;
    public final TextInputEditText cameraCountInput;
    public final TextInputEditText mbpsInput;
    /**
     * motionCheck, retentionCheck and capacityTbCheck are RadioButtons. Clicking one that is
     * already checked leaves it checked, so a second tap never clears it; it is cleared only when
     * another button of the same group is selected.
     */
    public final RadioButton motionCheck;
    public final TextInputEditText motionPercentInput;
    /**
     * h265Switch is the H.265+ button, btnCompH265Plus. H.264 and plain H.265 have no second name,
     * so code reading only h265Switch sees just that one of the three buttons.
     */
    public final MaterialButton h265Switch;
    /**
     * groupsCheck is the MaterialSwitch switchCamarasMixtas, so its checked state is that switch's
     * on/off position.
     */
    public final MaterialSwitch groupsCheck;
    public final RadioButton retentionCheck;
    public final TextInputEditText retentionDaysInput;
    public final TextInputEditText capacityInput;
    public final RadioButton capacityTbCheck;
    public final TextView resultTitle;
    public final TextView resultValue;
    /**
     * retentionView and storageDiagram are one StorageDiagramView. retentionNote is its caption
     * text, tvStorageCaption.
     */
    public final StorageDiagramView retentionView;
    public final TextView retentionNote;
    /**
     * resultSummary is tvModoLeyenda and resultDetails is tvSupuestos; resultValue, declared just
     * above, is tvResultadoDias.
     */
    public final TextView resultSummary;
    public final TextView resultDetails;
    public final CardView resultCard;
    public final ScrollView resultContainer;
    public final LinearLayout groupsContainer;
    public final TextView h265Panel;
    /**
     * movimientoOptions is the TextInputLayout tilActividad and movimientoHelp is the notice
     * tvAvisoMovimiento. motionPercentInput is the edit field etActividad, a different view from
     * movimientoOptions.
     */
    public final TextInputLayout movimientoOptions;
    public final TextView movimientoHelp;

    /**
     * Forty views are bound by position. Eight arguments are TextInputEditTexts and eleven are
     * TextViews, so swapping, say, etHorasDia and etDiasDeseados compiles and makes hoursInput
     * read the retention-days field.
     */
    public CalcVideoBinding(ScrollView rootView,
            TextView btnAgregarGrupoCamaras,
            TextView btnCalcularVideo,
            MaterialButton btnCompH264,
            MaterialButton btnCompH265,
            MaterialButton btnCompH265Plus,
            CardView cardResultadoVideo,
            LinearLayout containerGruposCamaras,
            TextInputEditText etActividad,
            TextInputEditText etAprovechable,
            TextInputEditText etBitrate,
            TextInputEditText etDiasDeseados,
            TextInputEditText etDiscoCapacidad,
            TextInputEditText etFps,
            TextInputEditText etHorasDia,
            TextInputEditText etNumCamaras,
            View highlightCompresion,
            LinearLayout layoutEntradaDias,
            LinearLayout layoutEntradaDisco,
            LinearLayout layoutGruposMixtos,
            RadioButton rbCalcularDisco,
            RadioButton rbMovimiento,
            RadioButton rbTB,
            RadioGroup rgModoCalculo,
            RadioGroup rgModoGrabacion,
            RadioGroup rgResolucion,
            ScrollView scrollView,
            StorageDiagramView storageDiagram,
            MaterialSwitch switchCamarasMixtas,
            TextInputLayout tilActividad,
            LinearLayout toggleCompresion,
            TextView tvAvisoH265Plus,
            TextView tvAvisoMovimiento,
            TextView tvEtiquetaTipo1,
            TextView tvModoLeyenda,
            TextView tvResultadoDias,
            TextView tvStorageCaption,
            TextView tvSubtituloAlmacenamiento,
            TextView tvSupuestos,
            TextView tvTituloResultado) {
        this.rootView = rootView;
        this.btnAgregarGrupoCamaras = btnAgregarGrupoCamaras;
        this.btnCalcularVideo = btnCalcularVideo;
        this.btnCompH264 = btnCompH264;
        this.btnCompH265 = btnCompH265;
        this.btnCompH265Plus = btnCompH265Plus;
        this.cardResultadoVideo = cardResultadoVideo;
        this.containerGruposCamaras = containerGruposCamaras;
        this.etActividad = etActividad;
        this.etAprovechable = etAprovechable;
        this.etBitrate = etBitrate;
        this.etDiasDeseados = etDiasDeseados;
        this.etDiscoCapacidad = etDiscoCapacidad;
        this.etFps = etFps;
        this.etHorasDia = etHorasDia;
        this.etNumCamaras = etNumCamaras;
        this.highlightCompresion = highlightCompresion;
        this.layoutEntradaDias = layoutEntradaDias;
        this.layoutEntradaDisco = layoutEntradaDisco;
        this.layoutGruposMixtos = layoutGruposMixtos;
        this.rbCalcularDisco = rbCalcularDisco;
        this.rbMovimiento = rbMovimiento;
        this.rbTB = rbTB;
        this.rgModoCalculo = rgModoCalculo;
        this.rgModoGrabacion = rgModoGrabacion;
        this.rgResolucion = rgResolucion;
        this.scrollView = scrollView;
        this.storageDiagram = storageDiagram;
        this.switchCamarasMixtas = switchCamarasMixtas;
        this.tilActividad = tilActividad;
        this.toggleCompresion = toggleCompresion;
        this.tvAvisoH265Plus = tvAvisoH265Plus;
        this.tvAvisoMovimiento = tvAvisoMovimiento;
        this.tvEtiquetaTipo1 = tvEtiquetaTipo1;
        this.tvModoLeyenda = tvModoLeyenda;
        this.tvResultadoDias = tvResultadoDias;
        this.tvStorageCaption = tvStorageCaption;
        this.tvSubtituloAlmacenamiento = tvSubtituloAlmacenamiento;
        this.tvSupuestos = tvSupuestos;
        this.tvTituloResultado = tvTituloResultado;
        // Second names are taken from the parameters, not from the fields, so each is the same
        // reference as its layout-id field whatever order these lines run in.
        this.hoursInput = etHorasDia;
        this.usablePercentInput = etAprovechable;
        this.cameraCountInput = etNumCamaras;
        this.mbpsInput = etBitrate;
        this.motionCheck = rbMovimiento;
        this.motionPercentInput = etActividad;
        this.h265Switch = btnCompH265Plus;
        this.groupsCheck = switchCamarasMixtas;
        this.retentionCheck = rbCalcularDisco;
        this.retentionDaysInput = etDiasDeseados;
        this.capacityInput = etDiscoCapacidad;
        this.capacityTbCheck = rbTB;
        this.resultTitle = tvTituloResultado;
        this.resultValue = tvResultadoDias;
        this.retentionView = storageDiagram;
        this.retentionNote = tvStorageCaption;
        this.resultSummary = tvModoLeyenda;
        this.resultDetails = tvSupuestos;
        this.resultCard = cardResultadoVideo;
        this.resultContainer = scrollView;
        this.groupsContainer = containerGruposCamaras;
        this.h265Panel = tvAvisoH265Plus;
        this.movimientoOptions = tilActividad;
        this.movimientoHelp = tvAvisoMovimiento;
    }
}
