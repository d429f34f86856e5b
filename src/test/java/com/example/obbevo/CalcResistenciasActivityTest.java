/*
 * Covers both directions of the resistor colour-code screen. The first test reads four bands as
 * ohms, then switches modes and turns a typed 4.75 kΩ into the nearest four-band code with a
 * rounding notice. The second test signs in as an administrator and taps the photo button. It
 * picks the gallery entry from the dialog and feeds back a plain single-colour image through
 * ThirdFragmentTest.pickPhoto. It then checks that the failure toast appears and the button
 * returns to its original, enabled state.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static com.example.obbevo.CalcFireCablingActivityTest.choose;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Four bands read as ohms, and a typed value turns into the nearest four-band code. */
@RunWith(RobolectricTestRunner.class)
public class CalcResistenciasActivityTest {

    @Test
    public void bandsGiveOhmsAndValueGivesBands() {
        CalcResistenciasActivity activity = Robolectric.buildActivity(CalcResistenciasActivity.class).setup().get();
        choose(activity, R.id.spinnerBanda1, "Amarillo");
        choose(activity, R.id.spinnerBanda2, "Violeta");
        choose(activity, R.id.spinnerMultiplicador, "Rojo (x100)");
        choose(activity, R.id.spinnerTolerancia, "Dorado (±5%)");
        activity.findViewById(R.id.btnCalcularResistencia).performClick();
        // Yellow 4, violet 7, × 100 gives 4700 Ω, shown in kΩ with two decimals.
        assertEquals("4.70 kΩ", text(activity, R.id.tvResultadoOhm));
        assertEquals("± 5%", text(activity, R.id.tvResultadoTolerancia));

        // The mode button switches the result section to colour output, which its title change
        // confirms.
        activity.findViewById(R.id.btnModoValorAColores).performClick();
        assertEquals("COLORES DE LA RESISTENCIA", text(activity, R.id.tvTituloResultado));
        type(activity, R.id.etValorResistencia, "4.75");
        // The value and unit together give 4750 Ω before digit extraction.
        choose(activity, R.id.spinnerUnidadValor, "kΩ");
        choose(activity, R.id.spinnerToleranciaValor, "Dorado (±5%)");
        activity.findViewById(R.id.btnCalcularColores).performClick();
        // 4750 / 10^2 = 47.5 rounds (half to even) to 48: yellow, grey, ×100 = 4800 Ω
        assertEquals("Banda 1: Amarillo\nBanda 2: Gris\nMultiplicador: Rojo (x100)\nTolerancia: Dorado (±5%)",
                text(activity, R.id.tvResultadoColores));
        // The rounding sentence appears because the coded 4800 Ω differs from the typed 4750 Ω.
        assertEquals("Este código representa exactamente 4.80 kΩ (tu valor se redondeó, el código de colores no alcanza para más cifras)",
                text(activity, R.id.tvValorRepresentado));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void adminPhotoWithNoAnswerOffersTheButtonAgain() throws Exception {
        LoginFragmentTest.signInAdmin();
        CalcResistenciasActivity activity = Robolectric.buildActivity(CalcResistenciasActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.btnCalcularConFoto);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The label is saved before the click so it can be compared once the attempt ends.
        String label = button.getText().toString();
        button.performClick();
        // The latest dialog is the photo-source chooser, and its list adapter holds the option
        // strings.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Elegir de galería", options.getAdapter().getItem(1));
        // Selecting position 1, the gallery, starts an activity for result, which the shadow
        // captures next.
        options.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A 900 × 300 image filled with one tan colour answers that request, so no bands can be
        // found in it.
        ThirdFragmentTest.pickPhoto(activity, pick.intent, 900, 300, Color.rgb(210, 180, 140));

        // the model stand-in gives no answer: the user is told and may try again
        assertEquals("No se pudieron identificar las bandas. Intenta con una foto más nítida.", ShadowToast.getTextOfLatestToast());
        // The button is enabled again, so the user can retry after the failure.
        assertTrue(button.isEnabled());
        assertEquals(label, button.getText().toString());
    }
}
