/*
 * Checks the fiber-link screen. The test types a 2000 m distance with connector and splice counts,
 * picks a speed and an environment, and taps calculate. It then checks the recommended fiber type,
 * the loss budget text, the transceiver and connector lines, and the fiber type stored in the
 * diagram view.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A 2 km 10 Gbps buried link needs single-mode OS2 and shows its loss budget. */
@RunWith(RobolectricTestRunner.class)
public class CalcFibraActivityTest {

    @Test
    public void longBuriedLinkIsSingleModeWithItsLoss() {
        CalcFibraActivity activity = Robolectric.buildActivity(CalcFibraActivity.class).setup().get();
        type(activity, R.id.etDistancia, "2000");
        type(activity, R.id.etConectores, "4");
        // Connector and splice counts each enter the loss as a count × per-item loss, 4 × 0.75 and
        // 2 × 0.3 dB.
        type(activity, R.id.etEmpalmes, "2");
        ((Spinner) activity.findViewById(R.id.spinnerVelocidad)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spinnerEntorno)).setSelection(2);
        // The four result lines below are all expected to be filled by this one click.
        activity.findViewById(R.id.btnCalcular).performClick();

        // 2000 m is past OM4's 400 m at 10 Gbps; outdoors 0.4 dB/km: 0.8 + 4 × 0.75 + 2 × 0.3 = 4.4 dB
        assertEquals("Monomodo OS2 (9/125 µm)", text(activity, R.id.tvResultadoTipo));
        assertEquals("4.40 dB (0.40 dB/km, 4 conectores × 0.75, 2 empalmes × 0.3)",
                text(activity, R.id.tvResultadoPerdida));
        assertEquals("10GBASE-LR (SFP+, 1310 nm)", text(activity, R.id.tvResultadoTransceptor));
        assertEquals("LC/UPC dúplex", text(activity, R.id.tvResultadoConector));
        // fiberType is read straight from the diagram view, so the drawing is tied to the same
        // type decision as the text.
        assertEquals("OS2", ((FiberDiagramView) activity.findViewById(R.id.fiberDiagram)).fiberType);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResultados).getVisibility());
    }
}
