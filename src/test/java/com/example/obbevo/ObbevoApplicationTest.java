/*
 * Checks that application start, which Robolectric runs before the test, leaves an
 * ObbevoApplication with a trabajos_nuevos_v2 notification channel whose sound points at the app's
 * raw obbevo resource.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric starts ObbevoApplication from the manifest; these are what its onCreate set up. */
@RunWith(RobolectricTestRunner.class)
public class ObbevoApplicationTest {

    @Test
    public void startSetsUpTheNewJobsChannel() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ObbevoApplication);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        NotificationChannel channel = nm.getNotificationChannel("trabajos_nuevos_v2");
        assertNotNull("new-jobs channel", channel);
        assertEquals("android.resource://com.example.obbevo/" + R.raw.obbevo, String.valueOf(channel.getSound()));
    }
}
