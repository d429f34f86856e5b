package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.ui2.ElementType;
import editor.ProjectStorage;

/** J7: a new detectors plan opened in the editor gets the "Muro" legend rule, and leaving the editor stores it. */
@RunWith(RobolectricTestRunner.class)
public class PlanoEditorActivityTest {

    @Test
    public void detectorsPlanGetsWallRuleAndIsSavedOnPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File png = new File(app.getCacheDir(), "plano.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PlanosListaActivity list = Robolectric.buildActivity(PlanosListaActivity.class,
                new Intent(app, PlanosListaActivity.class).putExtra("modo_herramienta", "detectores")).setup().get();
        list.importImage(Uri.fromFile(png));
        Intent open = shadowOf(list).getNextStartedActivity();

        ActivityController<PlanoEditorActivity> controller =
                Robolectric.buildActivity(PlanoEditorActivity.class, open).setup();
        controller.pause();

        ElementType rule = ProjectStorage.INSTANCE.loadAll(app).get(0).leyenda.get(0);
        assertEquals("Muro", rule.name);
        assertEquals("#78909C", rule.colorHex);
        assertEquals(15.0, rule.thicknessCm, 0.0);
    }
}
