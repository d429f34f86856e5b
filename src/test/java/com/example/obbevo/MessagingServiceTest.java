/*
 * Feeds push intents straight to ObbevoMessagingService and inspects what NotificationManager
 * holds afterwards. deliver builds and starts the service with the intent and returns every
 * notification the shadow manager has recorded, so counts add up across calls within one test. The
 * first test sends the same project push first to another uid and then to the signed-in uid, and
 * expects only the second to notify. The second test sends a new-job push with no category and
 * checks that the notification has a large icon.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A project push shows a notification only to the user it is for, and opens the in-progress projects. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /** Hands a push to the app's messaging service; returns the notifications shown by then. */
    static List<Notification> deliver(Intent push) {
        // create followed by startCommand hands the intent to the service as the system would; 0
        // and 1 are the flags and the start id.
        Robolectric.buildService(ObbevoMessagingService.class, push).create().startCommand(0, 1);
        // The list includes notifications from earlier deliveries in the same test, not only from
        // this push.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static List<Notification> deliver(String destino) {
        return deliver(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("tipo", "proyecto")
                .putExtra("destino", destino)
                .putExtra("pid", "p1")
                .putExtra("obbevo_titulo", "Proyecto confirmado")
                .putExtra("obbevo_cuerpo", "El empleador confirmó el proyecto"));
    }

    @Test
    public void projectPushNotifiesOnlyItsAddressee() {
        String uid = LoginFragmentTest.signInTechnician();

        // Nothing is shown for another user, so the next count of one belongs to the push for the
        // signed-in uid alone.
        assertEquals(0, deliver("otro-usuario").size());

        List<Notification> all = deliver(uid);
        assertEquals(1, all.size());
        Notification shown = all.get(0);
        assertEquals("Proyecto confirmado", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent of the content PendingIntent shows where a tap on the notification
        // leads.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("abrir_en_curso", false));
    }

    @Test
    public void newJobWithoutCategoryShowsTheAppsLargeIcon() {
        // Only jobId is set, with no tipo or category extra.
        Notification shown = deliver(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("jobId", "j1")
                .putExtra("obbevo_titulo", "Nuevo trabajo cerca de ti")
                .putExtra("obbevo_cuerpo", "Instalación de cámaras")).get(0);
        assertEquals("Nuevo trabajo cerca de ti", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(shown.getLargeIcon());
    }
}
