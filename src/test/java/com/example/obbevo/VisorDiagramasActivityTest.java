package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * J3: the viewer shows the document's title, reports a document it cannot open and hides its
 * loading overlay; the pen button selects and deselects the pen. (Robolectric has no PdfRenderer,
 * so pages of a real PDF cannot be drawn here.)
 */
@RunWith(RobolectricTestRunner.class)
public class VisorDiagramasActivityTest {

    @Test
    public void unreadableDocumentIsReportedAndPenToggles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VisorDiagramasActivity.class)
                .putExtra("ruta_archivo", new File(app.getFilesDir(), "no-existe.pdf").getPath())
                .putExtra("titulo", "Tablero");
        VisorDiagramasActivity activity = Robolectric.buildActivity(VisorDiagramasActivity.class, intent).setup().get();
        assertEquals("Tablero", ((TextView) activity.findViewById(R.id.tvTituloVisor)).getText().toString());

        // the file is opened on Dispatchers.IO; the error comes back to the main thread
        for (int i = 0; i < 200 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error al abrir el PDF"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error al abrir el PDF"));
        assertEquals(View.GONE, activity.findViewById(R.id.overlayCargaVisor).getVisibility());

        View pen = activity.findViewById(R.id.btnLapiz);
        pen.performClick();
        assertTrue(pen.isSelected());
        pen.performClick();
        assertFalse(pen.isSelected());
    }
}
