package app.ui3;

import android.view.View;
import android.widget.ScrollView;

/**
 * View holder of activity_calc_conduit (power-wire conduit fill). scrollContainer and resultCard
 * are the root and the result card under the names the scroll-to-result task uses.
 */
public final class MainBinding {
    public final ScrollView scrollContainer;
    public final View resultCard;
    public final View btnCalcularConduit, cardResultadoConduit, conduitFillView, etCantidadCables, etCantidadCables2,
            spinnerCalibreCable, spinnerCalibreCable2, spinnerDiametroTuberia, spinnerTipoTuberia, tvEstadoOcupacion,
            tvRecomendacionConduit, tvResultadoOcupacion;

    public MainBinding(ScrollView root, View btnCalcularConduit, View cardResultadoConduit, View conduitFillView,
                       View etCantidadCables, View etCantidadCables2, View spinnerCalibreCable, View spinnerCalibreCable2,
                       View spinnerDiametroTuberia, View spinnerTipoTuberia, View tvEstadoOcupacion,
                       View tvRecomendacionConduit, View tvResultadoOcupacion) {
        this.scrollContainer = root;
        this.resultCard = cardResultadoConduit;
        this.btnCalcularConduit = btnCalcularConduit;
        this.cardResultadoConduit = cardResultadoConduit;
        this.conduitFillView = conduitFillView;
        this.etCantidadCables = etCantidadCables;
        this.etCantidadCables2 = etCantidadCables2;
        this.spinnerCalibreCable = spinnerCalibreCable;
        this.spinnerCalibreCable2 = spinnerCalibreCable2;
        this.spinnerDiametroTuberia = spinnerDiametroTuberia;
        this.spinnerTipoTuberia = spinnerTipoTuberia;
        this.tvEstadoOcupacion = tvEstadoOcupacion;
        this.tvRecomendacionConduit = tvRecomendacionConduit;
        this.tvResultadoOcupacion = tvResultadoOcupacion;
    }
}
