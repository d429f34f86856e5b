/*
 * Runs the detector-spacing calculator for heat detectors in a 30 × 20 m area with a 4 m ceiling
 * and beams turned on. It first checks that turning on the beam switch reveals the beam fields,
 * then types the beam depth and spacing. After calculating, it checks the detector count, the grid
 * text, the opening of the technical notes and the drawing's mount type and grid.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.choose;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.MountType;

/** Heat detectors at 4 m under close beams: height factor, 2/3 spacing and the grid. */
@RunWith(RobolectricTestRunner.class)
public class CalcNfpa72ActivityTest {

    @Test
    public void heatDetectorsUnderCloseBeams() {
        CalcNfpa72Activity activity = Robolectric.buildActivity(CalcNfpa72Activity.class).setup().get();
        choose(activity, R.id.spinnerSensorType, "Térmico (Temperatura)");
        type(activity, R.id.etLargo, "30");
        type(activity, R.id.etAncho, "20");
        type(activity, R.id.etAlturaPlafon, "4");
        // Clicking the switch turns beams on, and the assertion that follows confirms the beam
        // fields are visible before they are typed.
        activity.findViewById(R.id.switchTrabes).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutTrabeParams).getVisibility());
        // A 0.5 m beam depth is 12.5 % of the 4 m ceiling, over the 10 % that makes beams count.
        type(activity, R.id.etPeralteTrabe, "0.5");
        type(activity, R.id.etDistanciaTrabes, "1");
        activity.findViewById(R.id.btnCalcular).performClick();

        // 4 m: step ceil(0.95/0.61) = 2 → factor 0.84, 15.2 × 0.84 = 12.77 m; beams 0.5 m deep (≥ 10 %)
        // 1 m apart (< 40 % of 4 m): on the beams at 2/3 = 8.51 m → ceil(20/8.51) = 3 rows × ceil(30/8.51) = 4
        assertEquals("12 detectores", text(activity, R.id.tvCantidadDetectores));
        // The grid text shows spacing to one decimal, 8.51 → 8.5, and 3 × 4 gives the 12
        // detectors.
        assertEquals("3 filas × 4 columnas en 30.0 × 20.0 m (térmico, separación 8.5 m)", text(activity, R.id.tvDiagnostico));
        assertTrue(text(activity, R.id.tvNotasTecnicas)
                .startsWith("Térmico: separación listada 15.2 m (50 ft) × 0.84 por la altura = 12.8 m."));
        Nfpa72DrawingView drawing = activity.findViewById(R.id.drawingViewNfpa);
        // ON_BEAM is expected because the beams are closer together than 40 % of the ceiling
        // height.
        assertEquals(MountType.ON_BEAM, drawing.mountType);
        assertEquals(3, drawing.rows);
        assertEquals(4, drawing.columns);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResultNfpa).getVisibility());
    }
}
