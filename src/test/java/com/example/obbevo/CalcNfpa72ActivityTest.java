package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.MountType;

/** J9: heat detectors at 4 m under close beams: height factor, 2/3 spacing and the grid. */
@RunWith(RobolectricTestRunner.class)
public class CalcNfpa72ActivityTest {

    private static String text(CalcNfpa72Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void heatDetectorsUnderCloseBeams() {
        CalcNfpa72Activity activity = Robolectric.buildActivity(CalcNfpa72Activity.class).setup().get();
        ((AutoCompleteTextView) activity.findViewById(R.id.spinnerSensorType)).setText("Térmico (Temperatura)", false);
        ((EditText) activity.findViewById(R.id.etLargo)).setText("30");
        ((EditText) activity.findViewById(R.id.etAncho)).setText("20");
        ((EditText) activity.findViewById(R.id.etAlturaPlafon)).setText("4");
        activity.findViewById(R.id.switchTrabes).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutTrabeParams).getVisibility());
        ((EditText) activity.findViewById(R.id.etPeralteTrabe)).setText("0.5");
        ((EditText) activity.findViewById(R.id.etDistanciaTrabes)).setText("1");
        activity.findViewById(R.id.btnCalcular).performClick();

        // 4 m: step ceil(0.95/0.61) = 2 → factor 0.84, 15.2 × 0.84 = 12.77 m; beams 0.5 m deep (≥ 10 %)
        // 1 m apart (< 40 % of 4 m): on the beams at 2/3 = 8.51 m → ceil(20/8.51) = 3 rows × ceil(30/8.51) = 4
        assertEquals("12 detectores", text(activity, R.id.tvCantidadDetectores));
        assertEquals("3 filas × 4 columnas en 30.0 × 20.0 m (térmico, separación 8.5 m)", text(activity, R.id.tvDiagnostico));
        assertTrue(text(activity, R.id.tvNotasTecnicas)
                .startsWith("Térmico: separación listada 15.2 m (50 ft) × 0.84 por la altura = 12.8 m."));
        Nfpa72DrawingView drawing = activity.findViewById(R.id.drawingViewNfpa);
        assertEquals(MountType.ON_BEAM, drawing.mountType);
        assertEquals(3, drawing.rows);
        assertEquals(4, drawing.columns);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResultNfpa).getVisibility());
    }
}
