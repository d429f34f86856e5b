/*
 * Starts the camera check with the camera permission granted and a lens angle, takes a shot and
 * accepts it. It checks the legend text and the swap from preview to captured photo. After
 * accepting, it checks the result code, the returned path and that the file lies in the app's
 * verificaciones_camara folder.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lens angle shows in the legend; a shot is kept under verificaciones_camara and its path returned on accept. */
@RunWith(RobolectricTestRunner.class)
public class VerificarCamaraActivityTest {

    @Test
    public void shotIsSavedAndReturnedOnAccept() {
        // The permission is granted before the activity exists, so it goes straight to binding the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The angle is passed as a float, and the legend prints it as given: 62.5 becomes "62.5°".
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerificarCamaraActivity.class).putExtra("grados_lente", 62.5f);
        VerificarCamaraActivity activity = Robolectric.buildActivity(VerificarCamaraActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the camera provider binds the preview and capture
        assertEquals("Zoom ajustado para simular cámara de 62.5°",
                ((TextView) activity.findViewById(R.id.tvLeyendaZoom)).getText().toString());

        click(activity, R.id.btnObturador); // the saved-photo callback runs on the main executor
        // After the shot, the captured image and the confirm bar are shown and the live preview is
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivFotoCapturada).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.barraConfirmarFoto).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.previewView).getVisibility());

        activity.findViewById(R.id.btnAceptarFoto).performClick();
        // Accepting sets RESULT_OK with the file path under "foto_path" and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File photo = new File(shadowOf(activity).getResultIntent().getStringExtra("foto_path"));
        assertTrue(photo.isFile());
        assertEquals(new File(activity.getFilesDir(), "verificaciones_camara"), photo.getParentFile());
        assertTrue(activity.isFinishing());
    }
}
