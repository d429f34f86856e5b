package com.example.obbevo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: a 2 km 10 Gbps buried link needs single-mode OS2 and shows its loss budget. */
@RunWith(RobolectricTestRunner.class)
public class CalcFibraActivityTest {

    @Test
    public void longBuriedLinkIsSingleModeWithItsLoss() {
        CalcFibraActivity activity = Robolectric.buildActivity(CalcFibraActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etDistancia)).setText("2000");
        ((EditText) activity.findViewById(R.id.etConectores)).setText("4");
        ((EditText) activity.findViewById(R.id.etEmpalmes)).setText("2");
        ((Spinner) activity.findViewById(R.id.spinnerVelocidad)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spinnerEntorno)).setSelection(2);
        activity.findViewById(R.id.btnCalcular).performClick();

        // 2000 m is past OM4's 400 m at 10 Gbps; outdoors 0.4 dB/km: 0.8 + 4 × 0.75 + 2 × 0.3 = 4.4 dB
        assertEquals("Monomodo OS2 (9/125 µm)", ((TextView) activity.findViewById(R.id.tvResultadoTipo)).getText().toString());
        assertEquals("4.40 dB (0.40 dB/km, 4 conectores × 0.75, 2 empalmes × 0.3)",
                ((TextView) activity.findViewById(R.id.tvResultadoPerdida)).getText().toString());
        assertEquals("10GBASE-LR (SFP+, 1310 nm)", ((TextView) activity.findViewById(R.id.tvResultadoTransceptor)).getText().toString());
        assertEquals("LC/UPC dúplex", ((TextView) activity.findViewById(R.id.tvResultadoConector)).getText().toString());
        assertEquals("OS2", ((FiberDiagramView) activity.findViewById(R.id.fiberDiagram)).fiberType);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardResultados).getVisibility());
    }
}
