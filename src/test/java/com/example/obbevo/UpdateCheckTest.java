package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J3: when Remote Config says this build (135) is below the minimum, the start shows the required
 * update, and "update now" shows the download banner and starts the download service with the URL.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void requiredUpdateStartsTheDownloadService() {
        // what the server would send; the download address points at this machine
        FirebaseRemoteConfig.setValue("min_version_code", 136L);
        FirebaseRemoteConfig.setValue("update_url", "http://127.0.0.1/obbevo.apk");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Actualización requerida",
                    ((TextView) dialog.findViewById(R.id.tvActualizacionTitulo)).getText().toString());

            dialog.findViewById(R.id.btnActualizarAhora).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerActualizacion).getVisibility());
            assertEquals("Descargando actualización…",
                    ((TextView) activity.findViewById(R.id.tvBannerActualizacion)).getText().toString());
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(ActualizacionDescargaService.class.getName(), service.getComponent().getClassName());
            assertEquals("http://127.0.0.1/obbevo.apk", service.getStringExtra("url_apk"));
        } finally {
            // Remote Config's values are statics: give later tests the defaults back
            FirebaseRemoteConfig.setValue("min_version_code", 0L);
            FirebaseRemoteConfig.setValue("update_url", "");
        }
    }

    @Test
    public void failedDownloadIsToldToTheUser() throws Exception {
        // nothing listens on this port of this machine, so the download fails
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActualizacionDescargaService.class)
                .putExtra("url_apk", "http://127.0.0.1:9/obbevo.apk");
        Robolectric.buildService(ActualizacionDescargaService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("No se pudo descargar la actualización", ShadowToast.getTextOfLatestToast());
    }
}
