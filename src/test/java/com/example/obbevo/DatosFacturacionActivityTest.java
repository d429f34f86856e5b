/*
 * Seeds the "DatosFacturacion" preferences with an RFC, opens the billing form and checks that the
 * field is pre-filled. It then types three more fields, taps save, and reads every key back from
 * the same preferences.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The billing form shows what is stored, and saving stores the trimmed fields and closes. */
@RunWith(RobolectricTestRunner.class)
public class DatosFacturacionActivityTest {

    @Test
    public void storedDataShowsAndSavingStoresTrimmedFields() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("DatosFacturacion", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before setup creates the form that
        // reads it.
        prefs.edit().putString("rfc", "XAXX010101000").commit();
        ActivityController<DatosFacturacionActivity> controller =
                Robolectric.buildActivity(DatosFacturacionActivity.class).setup();
        DatosFacturacionActivity activity = controller.get();
        assertEquals("XAXX010101000", text(activity, R.id.etRfc));

        // The padded value checks that leading and trailing spaces are trimmed on save.
        type(activity, R.id.etRazonSocial, "  Obras SA  ");
        type(activity, R.id.etCodigoPostalFiscal, "64000");
        type(activity, R.id.etCorreoFacturacion, "f@obras.mx");
        activity.findViewById(R.id.btnGuardarFacturacion).performClick();

        assertEquals("Obras SA", prefs.getString("razonSocial", null));
        assertEquals("64000", prefs.getString("codigoPostal", null));
        assertEquals("f@obras.mx", prefs.getString("correoFacturacion", null));
        // The RFC field, left as loaded, is written back unchanged.
        assertEquals("XAXX010101000", prefs.getString("rfc", null));
        // Saving also finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
