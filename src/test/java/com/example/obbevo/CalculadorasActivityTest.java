/*
 * Checks the tools hub on a fixed 360 × 640 dp screen. With nobody signed in, admin-only rows are
 * hidden. Search text is trimmed and matched without case, and category headings with no visible
 * rows are hidden. Starring a tool stores its key in shared preferences, and favourites-only view
 * shows just starred rows. A row laid out on screen opens its calculator when tapped.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tools hub hides admin tools from others, filters rows by the search text, keeps favourites, shows only them, and opens a tool. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalculadorasActivityTest {

    /**
     * Visibility is read from the button's parent, since filtering hides the whole row container
     * rather than the button itself.
     */
    private static int rowVisibility(CalculadorasActivity activity, int rowId) {
        return ((View) activity.findViewById(rowId).getParent()).getVisibility();
    }

    @Test
    public void searchFavouritesAndLaunch() {
        CalculadorasActivity activity = Robolectric.buildActivity(CalculadorasActivity.class).setup().get();
        // nobody signed in: the admin-only rows stay hidden
        assertEquals(View.GONE, rowVisibility(activity, R.id.btnCalcPoe));
        assertEquals(View.GONE, rowVisibility(activity, R.id.btnTesterRed));

        // Spaces and upper case still match the fiber row, so the query is trimmed and compared
        // without case.
        type(activity, R.id.etBuscarHerramienta, "  FIBRA ");
        assertEquals(View.VISIBLE, rowVisibility(activity, R.id.btnCalcFibra));
        assertEquals(View.GONE, rowVisibility(activity, R.id.btnCalcVideo));
        // A category heading is hidden when none of its rows match, and the networks heading stays
        // visible because the fiber row is under it.
        assertEquals(View.GONE, activity.findViewById(R.id.tvCatCctv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvCatRedes).getVisibility());
        // Clearing the search restores the rows before the favourites view is tested.
        type(activity, R.id.etBuscarHerramienta, "");

        activity.findViewById(R.id.btnVistaFavoritas).performClick();
        // With no favourites saved, the favourites-only view shows the empty notice.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avisoSinFavoritas).getVisibility());
        // Tapping the star adds "CalcConduit" to the "favoritos" string set, and the view
        // refreshes at once.
        activity.findViewById(R.id.favCalcConduit).performClick();
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("HerramientasFavoritas", Context.MODE_PRIVATE)
                .getStringSet("favoritos", null).contains("CalcConduit"));
        assertEquals(View.GONE, activity.findViewById(R.id.avisoSinFavoritas).getVisibility());
        assertEquals(View.VISIBLE, rowVisibility(activity, R.id.btnCalcConduit));
        assertEquals(View.GONE, rowVisibility(activity, R.id.btnCalcFibra));

        // the row is laid out on screen, below the toggle, where a user can tap it
        shadowOf(Looper.getMainLooper()).idle();
        View row = activity.findViewById(R.id.btnCalcConduit);
        Rect shown = new Rect();
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight()
                && shown.bottom <= activity.getWindow().getDecorView().getHeight());
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Tapping the row starts an intent for CalcConduitActivity, which the shadow captures
        // without launching it.
        assertEquals(CalcConduitActivity.class.getName(), started.getComponent().getClassName());
    }
}
