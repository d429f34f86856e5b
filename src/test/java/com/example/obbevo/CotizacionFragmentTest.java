package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import servers.LocalServers;

import java.io.File;

/**
 * J21: a concept added through its sheet counts (material + labour) × quantity in the live total,
 * plus IVA when on; asking the AI for its prices goes to the Groq relay, which has no model, then to
 * Gemini, and the fallback values are used.
 */
@RunWith(RobolectricTestRunner.class)
public class CotizacionFragmentTest {

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void addedConceptCountsInTheTotal() throws Exception {
        LocalServers.start(new File(RuntimeEnvironment.getApplication().getCacheDir(), "apks"));
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tecnico@correo.example", "clave-segura");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cardCrearCotizacion).performClick(); // home's quote card
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.cotizacionFragment, activity.getNavController().getCurrentDestination().getId());
        CompoundButton iva = activity.findViewById(R.id.switchIncluirIva);
        iva.setChecked(false);

        activity.findViewById(R.id.btnAgregarConcepto).performClick();
        Dialog hoja = ShadowDialog.getLatestDialog();
        ((EditText) hoja.findViewById(R.id.etConceptoNombre)).setText("Cable UTP");
        ((EditText) hoja.findViewById(R.id.etConceptoCantidad)).setText("2");
        ((EditText) hoja.findViewById(R.id.etConceptoMaterial)).setText("100");
        ((EditText) hoja.findViewById(R.id.etConceptoManoObra)).setText("50");
        withText(hoja.getWindow().getDecorView(), "Agregar concepto").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView total = activity.findViewById(R.id.tvTotalGeneralVivo);
        assertEquals("$300.00", total.getText().toString()); // (100 + 50) × 2
        iva.setChecked(true);
        assertEquals("$348.00", total.getText().toString()); // 300 × 1.16

        ((EditText) activity.findViewById(R.id.etServicioDescripcion)).setText("Red de cámaras en una bodega");
        View ia = activity.findViewById(R.id.btnGenerarIA);
        assertTrue(ia.isShown());
        ia.performClick();
        String respaldo = "\u26a0\ufe0f Formato inesperado de IA, usando valores de respaldo";
        for (int i = 0; i < 500 && !respaldo.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(respaldo, ShadowToast.getTextOfLatestToast());
    }
}
