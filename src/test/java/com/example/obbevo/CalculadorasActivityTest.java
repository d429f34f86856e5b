package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the tools hub hides admin tools from others, filters rows by the search text, keeps favourites, shows only them, and opens a tool. */
@RunWith(RobolectricTestRunner.class)
public class CalculadorasActivityTest {

    private static int rowVisibility(CalculadorasActivity activity, int rowId) {
        return ((View) activity.findViewById(rowId).getParent()).getVisibility();
    }

    @Test
    public void searchFavouritesAndLaunch() {
        CalculadorasActivity activity = Robolectric.buildActivity(CalculadorasActivity.class).setup().get();
        // nobody signed in: the admin-only rows stay hidden
        assertEquals(View.GONE, rowVisibility(activity, R.id.btnCalcPoe));
        assertEquals(View.GONE, rowVisibility(activity, R.id.btnTesterRed));

        ((EditText) activity.findViewById(R.id.etBuscarHerramienta)).setText("  FIBRA ");
        assertEquals(View.VISIBLE, rowVisibility(activity, R.id.btnCalcFibra));
        assertEquals(View.GONE, rowVisibility(activity, R.id.btnCalcVideo));
        assertEquals(View.GONE, activity.findViewById(R.id.tvCatCctv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvCatRedes).getVisibility());
        ((EditText) activity.findViewById(R.id.etBuscarHerramienta)).setText("");

        activity.findViewById(R.id.btnVistaFavoritas).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avisoSinFavoritas).getVisibility());
        activity.findViewById(R.id.favCalcConduit).performClick();
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("HerramientasFavoritas", Context.MODE_PRIVATE)
                .getStringSet("favoritos", null).contains("CalcConduit"));
        assertEquals(View.GONE, activity.findViewById(R.id.avisoSinFavoritas).getVisibility());
        assertEquals(View.VISIBLE, rowVisibility(activity, R.id.btnCalcConduit));
        assertEquals(View.GONE, rowVisibility(activity, R.id.btnCalcFibra));

        activity.findViewById(R.id.btnCalcConduit).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalcConduitActivity.class.getName(), started.getComponent().getClassName());
    }
}
