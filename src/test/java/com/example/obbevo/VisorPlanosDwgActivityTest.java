package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * J9: the DWG viewer shows the plan's title and, when the drawing cannot be read (the DWG library
 * here is a stand-in that reads none), hides its loading overlay and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class VisorPlanosDwgActivityTest {

    @Test
    public void unreadablePlanIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dwg = new File(app.getFilesDir(), "casa.dwg");
        Files.write(dwg.toPath(), "AC1032 planta baja".getBytes());
        Intent intent = new Intent(app, VisorPlanosDwgActivity.class)
                .putExtra("ruta_archivo", dwg.getPath()).putExtra("titulo", "Casa");
        VisorPlanosDwgActivity activity = Robolectric.buildActivity(VisorPlanosDwgActivity.class, intent).setup().get();
        assertEquals("Casa", ((TextView) activity.findViewById(R.id.tvTituloVisorDwg)).getText().toString());

        // the plan is read on its own thread; the result comes back through runOnUiThread
        for (int i = 0; i < 200 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("No se pudo leer el plano"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No se pudo leer el plano"));
        assertEquals(View.GONE, activity.findViewById(R.id.overlayCargaDwg).getVisibility());
    }
}
