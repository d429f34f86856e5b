/*
 * Sets Remote Config's minimum version above this build and checks the required-update dialog, the
 * download banner and the download service's start intent. The recorded service intent is then run
 * by hand. The service fetches the APK through the local relay and opens the installer on the
 * saved file, whose bytes must equal the relay's. The finally block resets the static Remote
 * Config values. A second test points the service at a dead address and expects a failure toast.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import servers.LocalServers;

/**
 * When Remote Config says this build (135) is below the minimum, the start shows the required
 * update, and "update now" shows the download banner and starts the download service with the URL;
 * the service asks the update relay for the release's APK and downloads it from there.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void requiredUpdateDownloadsThroughTheRelay() throws Exception {
        // the relay keeps the APK of release v136; the original address (nothing listens there) is on this machine
        File apks = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apks");
        apks.mkdirs();
        // The APK's bytes are a short known text, so the downloaded file can be compared byte for
        // byte.
        byte[] apk = "APK de la versión 136".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(apks, "v136.apk").toPath(), apk);
        // The relay serves from this folder, and the file is named v136.apk to match the release
        // in the update URL.
        LocalServers.start(apks);
        LoginFragmentTest.signInTechnician();
        // what the server would send
        FirebaseRemoteConfig.setValue("min_version_code", 136L);
        // Nothing listens at this address. The download can still succeed only if the service goes
        // through the relay.
        FirebaseRemoteConfig.setValue("update_url", "http://127.0.0.1:9/download/v136/obbevo.apk");
        try {
            MainActivity activity = MainActivityTest.startMainActivity();
            // On start the activity shows the update dialog, so it is the latest dialog here.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Actualización requerida",
                    ((TextView) dialog.findViewById(R.id.tvActualizacionTitulo)).getText().toString());

            dialog.findViewById(R.id.btnActualizarAhora).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerActualizacion).getVisibility());
            assertEquals("Descargando actualización…",
                    ((TextView) activity.findViewById(R.id.tvBannerActualizacion)).getText().toString());
            // The service is only recorded as started; its intent must carry the URL exactly as
            // Remote Config gave it.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(ActualizacionDescargaService.class.getName(), service.getComponent().getClassName());
            assertEquals("http://127.0.0.1:9/download/v136/obbevo.apk", service.getStringExtra("url_apk"));

            VisorPlanosDwgActivityTest.dropFileProviderRoots();
            // Robolectric does not run started services itself, so the recorded intent is fed to a
            // service built here.
            Robolectric.buildService(ActualizacionDescargaService.class, service).create().startCommand(0, 1);
            Intent[] instalar = new Intent[1];
            // Each poll takes the next started activity and stops only when it is a VIEW intent,
            // skipping any other activity started on the way.
            waitFor(() -> (instalar[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && Intent.ACTION_VIEW.equals(instalar[0].getAction()));
            // the installer opens the downloaded file, which holds the relay's APK
            assertEquals("application/vnd.android.package-archive", instalar[0].getType());
            // The service writes to this fixed name in the app's external downloads folder.
            File descargado = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "obbevo_actualizacion.apk");
            assertArrayEquals(apk, Files.readAllBytes(descargado.toPath()));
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
        // The test waits for any toast first, then checks its text, so a different toast fails
        // with a clear message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No se pudo descargar la actualización", ShadowToast.getTextOfLatestToast());
    }
}
