package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J20: the billing form shows what is stored, and saving stores the trimmed fields and closes. */
@RunWith(RobolectricTestRunner.class)
public class DatosFacturacionActivityTest {

    @Test
    public void storedDataShowsAndSavingStoresTrimmedFields() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("DatosFacturacion", Context.MODE_PRIVATE);
        prefs.edit().putString("rfc", "XAXX010101000").commit();
        ActivityController<DatosFacturacionActivity> controller =
                Robolectric.buildActivity(DatosFacturacionActivity.class).setup();
        DatosFacturacionActivity activity = controller.get();
        assertEquals("XAXX010101000", ((EditText) activity.findViewById(R.id.etRfc)).getText().toString());

        ((EditText) activity.findViewById(R.id.etRazonSocial)).setText("  Obras SA  ");
        ((EditText) activity.findViewById(R.id.etCodigoPostalFiscal)).setText("64000");
        ((EditText) activity.findViewById(R.id.etCorreoFacturacion)).setText("f@obras.mx");
        activity.findViewById(R.id.btnGuardarFacturacion).performClick();

        assertEquals("Obras SA", prefs.getString("razonSocial", null));
        assertEquals("64000", prefs.getString("codigoPostal", null));
        assertEquals("f@obras.mx", prefs.getString("correoFacturacion", null));
        assertEquals("XAXX010101000", prefs.getString("rfc", null));
        assertTrue(activity.isFinishing());
    }
}
