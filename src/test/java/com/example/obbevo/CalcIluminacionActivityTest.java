/*
 * Runs the lighting calculator for a 6 × 4 m office with a 2.85 m ceiling, a chosen lamp and a
 * cleanliness level. It checks the lamp count, the suggested grid, the technical line and the rows
 * and columns handed to the drawing view.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.choose;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An office's lux level, lamp and cleanliness give the luminaire count and grid. */
@RunWith(RobolectricTestRunner.class)
public class CalcIluminacionActivityTest {

    @Test
    public void officeNeedsTwentyLampsInFiveRows() {
        CalcIluminacionActivity activity = Robolectric.buildActivity(CalcIluminacionActivity.class).setup().get();
        type(activity, R.id.etLargoIluminacion, "6");
        type(activity, R.id.etAnchoIluminacion, "4");
        // With the 0.85 m work plane this leaves 2.0 m, the height in the room index: 24 / ((6 +
        // 4) × 2.0) = 1.2.
        type(activity, R.id.etAlturaTechoIluminacion, "2.85");
        choose(activity, R.id.spinnerTipoEspacio, "Oficina / Sala de Juntas");
        choose(activity, R.id.spinnerLampara, "Foco LED 15W (~1500 lm)");
        // Normal cleanliness gives the 0.7 maintenance factor in the flux formula.
        choose(activity, R.id.spinnerLimpieza, "Ambiente Normal");
        activity.findViewById(R.id.btnCalcularIluminacion).performClick();

        // room index 24 / (10 × 2.0) = 1.2 → CU 0.45; 300 lx × 24 m² / (0.7 × 0.45) = 22857 lm → 16 lamps;
        // rows ceil(√(6/4 × 16)) = 5, columns ceil(16/5) = 4 → 20
        assertEquals("Se recomiendan 20 lámparas", text(activity, R.id.tvResultadoPrincipalIluminacion));
        // The grid rounds up to 4 × 5 = 20, so the recommendation is 20 lamps, not the 16 the flux
        // alone needs.
        assertEquals("Distribución sugerida: 4 columnas × 5 filas", text(activity, R.id.tvDistribucionSugeridaIluminacion));
        // The delivered flux is 20 × 1500 lm = 30000 lm, above the 22857 lm required.
        assertEquals("Nivel de iluminación usado: 300 lux · Flujo necesario: 22857 lm · Aporte total con esta distribución: 30000 lm · Plano de trabajo considerado: 0.85 m del piso",
                text(activity, R.id.tvDatosTecnicosIluminacion));
        IluminacionDistribucionView drawing = activity.findViewById(R.id.drawingViewIluminacion);
        // rows and columns are read from the drawing's fields and must match the grid given in the
        // text.
        assertEquals(5, drawing.rows);
        assertEquals(4, drawing.columns);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResultadoIluminacion).getVisibility());
    }
}
