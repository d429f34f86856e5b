/*
 * Opens the notification settings screen, switches it to the custom mode, ticks the first category
 * box and picks a state in the spinner, then saves. The stored values are read back from the
 * PreferenciasNotificaciones shared preferences: the mode string, the category set built from the
 * box's label, and the state under the ciudad key. Saving must also finish the activity.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing "personalizado", one category and a state stores them and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificacionesActivityTest {

    @Test
    public void customModeStoresCategoryAndState() {
        NotificacionesActivity activity = Robolectric.buildActivity(NotificacionesActivity.class).setup().get();
        View panel = activity.findViewById(R.id.panelPersonalizadoNotificaciones);
        assertEquals(View.GONE, panel.getVisibility()); // "todas" is the default

        ((RadioButton) activity.findViewById(R.id.radioPersonalizadoNotificaciones)).setChecked(true);
        // Checking the radio button reveals the custom panel at once, without idling the looper.
        assertEquals(View.VISIBLE, panel.getVisibility());
        LinearLayout categorias = activity.findViewById(R.id.llCategoriasNotificaciones);
        // Six category boxes are expected; the first is matched by its own label, so the test does
        // not depend on which category comes first.
        assertEquals(6, categorias.getChildCount());
        CheckBox primera = (CheckBox) categorias.getChildAt(0);
        primera.setChecked(true);
        Spinner estado = activity.findViewById(R.id.spinnerCiudadNotificaciones);
        // position 0 is "Cualquier estado", then the states in order: Jalisco is the 15th
        estado.setSelection(15);
        activity.findViewById(R.id.btnGuardarAjustesNotificaciones).performClick();

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("PreferenciasNotificaciones", Context.MODE_PRIVATE);
        assertEquals("personalizado", prefs.getString("modo", null));
        // The stored set holds exactly one entry, the label of the ticked box.
        assertEquals(Collections.singleton(primera.getText().toString()), prefs.getStringSet("categorias", null));
        assertEquals("Jalisco", prefs.getString("ciudad", null));
        assertTrue(activity.isFinishing());
    }
}
