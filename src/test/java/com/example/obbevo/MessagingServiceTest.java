package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4: a project push shows a notification only to the user it is for, and opens the in-progress projects. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private static void deliver(String destino) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("tipo", "proyecto")
                .putExtra("destino", destino)
                .putExtra("pid", "p1")
                .putExtra("obbevo_titulo", "Proyecto confirmado")
                .putExtra("obbevo_cuerpo", "El empleador confirmó el proyecto");
        Robolectric.buildService(ObbevoMessagingService.class, push).create().startCommand(0, 1);
    }

    @Test
    public void projectPushNotifiesOnlyItsAddressee() {
        Context app = RuntimeEnvironment.getApplication();
        LoginFragmentTest.signInTechnician();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        deliver("otro-usuario");
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        deliver(uid);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Proyecto confirmado", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("abrir_en_curso", false));
    }

    @Test
    public void newJobWithoutCategoryShowsTheAppsLargeIcon() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("jobId", "j1")
                .putExtra("obbevo_titulo", "Nuevo trabajo cerca de ti")
                .putExtra("obbevo_cuerpo", "Instalación de cámaras");
        Robolectric.buildService(ObbevoMessagingService.class, push).create().startCommand(0, 1);

        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Nuevo trabajo cerca de ti", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(shown.getLargeIcon());
    }
}
