/*
 * Holds the views of one of three calculator screens in a single class, so one scroll-to-result
 * routine can work on any of them through the shared outerView, innerView and targetView fields.
 * Which constructor runs decides which group of fields is filled. The rest stay null, so code that
 * reads a field of another layout gets null rather than a view. Every field is public and not
 * final, so callers can also reassign them after construction.
 */
package app.ui3;

import android.view.View;
import android.widget.ScrollView;

/**
 * View holder shared by three calculator layouts (activity_calc_fibra, activity_calc_nfpa72,
 * activity_calc_utp_charola); each constructor fills the fields of its layout and leaves the
 * others null. outerView/innerView/targetView are the scroll root and result card under the names
 * the scroll-to-result task uses (Nfpa72: outerView = root, innerView = card; charola:
 * innerView = root, targetView = card).
 */
public final class FibraBinding {
    /**
     * Only the constructors set these, and not in the same way. The fibra and Nfpa72 constructors
     * put the scroll root in outerView and the card in innerView, leaving targetView null. The
     * charola constructor shifts both down one place and leaves outerView null, so a reader must
     * know which constructor built the object.
     */
    public View outerView, innerView, targetView;
    // activity_calc_fibra
    public View btnCalcular, cardResultados, etConectores, etDistancia, etEmpalmes, fiberDiagram, spinnerEntorno,
            spinnerVelocidad, tvEstandar, tvResultadoColor, tvResultadoConector, tvResultadoCubierta, tvResultadoPerdida,
            tvResultadoTipo, tvResultadoTransceptor;
    // activity_calc_nfpa72
    public View drawingViewNfpa, etAlturaPlafon, etAncho, etDistanciaTrabes, etLargo, etPeralteTrabe,
            layoutTrabeParams, spinnerSensorType, switchTrabes, tvCantidadDetectores, tvDiagnostico, tvNotasTecnicas;
    // activity_calc_utp_charola (typeInput/widthInput are the tray type and width dropdowns)
    public View btnCalculate, cardResults, charolaFillView, etCableQuantity, layoutAlert, spinnerCableBrand,
            spinnerCableCategory, spinnerCharolaSize, spinnerCharolaType, switchShielding, tvAlertMessage, tvMaxCables,
            tvRecommendation, tvRecommendedCables, typeInput, widthInput;

    /**
     * Fills the fibra group plus outerView and innerView, while the Nfpa72 and charola fields and
     * targetView stay null. cardResultados is stored twice, as innerView and under its own name,
     * so both refer to the same card.
     */
    public FibraBinding(ScrollView root, View btnCalcular, View cardResultados, View etConectores, View etDistancia,
                        View etEmpalmes, View fiberDiagram, View spinnerEntorno, View spinnerVelocidad, View tvEstandar,
                        View tvResultadoColor, View tvResultadoConector, View tvResultadoCubierta, View tvResultadoPerdida,
                        View tvResultadoTipo, View tvResultadoTransceptor) {
        this.outerView = root;
        this.innerView = cardResultados;
        this.btnCalcular = btnCalcular;
        this.cardResultados = cardResultados;
        this.etConectores = etConectores;
        this.etDistancia = etDistancia;
        this.etEmpalmes = etEmpalmes;
        this.fiberDiagram = fiberDiagram;
        this.spinnerEntorno = spinnerEntorno;
        this.spinnerVelocidad = spinnerVelocidad;
        this.tvEstandar = tvEstandar;
        this.tvResultadoColor = tvResultadoColor;
        this.tvResultadoConector = tvResultadoConector;
        this.tvResultadoCubierta = tvResultadoCubierta;
        this.tvResultadoPerdida = tvResultadoPerdida;
        this.tvResultadoTipo = tvResultadoTipo;
        this.tvResultadoTransceptor = tvResultadoTransceptor;
    }

    /**
     * Fills the Nfpa72 group. The card is reachable only through innerView, since this layout has
     * no field of its own for it, and btnCalcular is shared with the fibra group.
     */
    public FibraBinding(ScrollView root, View btnCalcular, com.google.android.material.card.MaterialCardView cardResultNfpa,
                        com.example.obbevo.Nfpa72DrawingView drawingViewNfpa, View etAlturaPlafon, View etAncho,
                        View etDistanciaTrabes, View etLargo, View etPeralteTrabe, View layoutTrabeParams,
                        View spinnerSensorType, View switchTrabes, View tvCantidadDetectores, View tvDiagnostico,
                        View tvNotasTecnicas) {
        this.outerView = root;
        this.innerView = cardResultNfpa;
        this.btnCalcular = btnCalcular;
        this.drawingViewNfpa = drawingViewNfpa;
        this.etAlturaPlafon = etAlturaPlafon;
        this.etAncho = etAncho;
        this.etDistanciaTrabes = etDistanciaTrabes;
        this.etLargo = etLargo;
        this.etPeralteTrabe = etPeralteTrabe;
        this.layoutTrabeParams = layoutTrabeParams;
        this.spinnerSensorType = spinnerSensorType;
        this.switchTrabes = switchTrabes;
        this.tvCantidadDetectores = tvCantidadDetectores;
        this.tvDiagnostico = tvDiagnostico;
        this.tvNotasTecnicas = tvNotasTecnicas;
    }

    /**
     * Fills the charola group. targetView and cardResults both hold the card, innerView holds the
     * scroll root, and outerView stays null.
     */
    public FibraBinding(ScrollView root, View btnCalculate, com.google.android.material.card.MaterialCardView cardResults,
                        com.example.obbevo.CharolaFillView charolaFillView, View etCableQuantity, View layoutAlert,
                        View spinnerCableBrand, View spinnerCableCategory, View spinnerCharolaSize, View spinnerCharolaType,
                        View switchShielding, View tvAlertMessage, View tvMaxCables, View tvRecommendation,
                        View tvRecommendedCables) {
        this.innerView = root;
        this.targetView = cardResults;
        this.btnCalculate = btnCalculate;
        this.cardResults = cardResults;
        this.charolaFillView = charolaFillView;
        this.etCableQuantity = etCableQuantity;
        this.layoutAlert = layoutAlert;
        this.spinnerCableBrand = spinnerCableBrand;
        this.spinnerCableCategory = spinnerCableCategory;
        this.spinnerCharolaSize = spinnerCharolaSize;
        this.spinnerCharolaType = spinnerCharolaType;
        // The size and type spinners are stored a second time as widthInput and typeInput, so
        // either name reaches the same dropdown.
        this.widthInput = spinnerCharolaSize;
        this.typeInput = spinnerCharolaType;
        this.switchShielding = switchShielding;
        this.tvAlertMessage = tvAlertMessage;
        this.tvMaxCables = tvMaxCables;
        this.tvRecommendation = tvRecommendation;
        this.tvRecommendedCables = tvRecommendedCables;
    }
}
