/*
 * Opens the licences screen, taps the acadrust row and expects an ACTION_VIEW intent whose address
 * ends in /acadrust, then expects the back button to finish the activity.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenciasActivityTest {

    @Test
    public void licenceRowOpensItsPageAndBackCloses() {
        LicenciasActivity activity = Robolectric.buildActivity(LicenciasActivity.class).setup().get();
        activity.findViewById(R.id.rowLicenciaAcadrust).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Only the end of the address is checked, so the rest of the address is not pinned by this
        // test.
        assertTrue(opened.getDataString().endsWith("/acadrust"));
        activity.findViewById(R.id.btnVolverLicencias).performClick();
        assertTrue(activity.isFinishing());
    }
}
