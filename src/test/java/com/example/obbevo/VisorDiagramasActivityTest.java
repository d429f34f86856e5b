package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowActivity;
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

    @Test
    public void organizerChangesReopenTheDocument() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getFilesDir(), "nota.pdf");
        Intent intent = new Intent(app, VisorDiagramasActivity.class)
                .putExtra("ruta_archivo", pdf.getPath()).putExtra("titulo", "Tablero");
        VisorDiagramasActivity activity = Robolectric.buildActivity(VisorDiagramasActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Robolectric cannot build a PdfRenderer over a real file (no file-descriptor ownership on
        // the JVM), so the viewer is given the state an opened document leaves, its file and the
        // page texts read for search, for a file that is not there: the reopen after the
        // organizer's changes shows through its failure message.
        activity.pdfFile = pdf;
        activity.pageTexts = java.util.Arrays.asList("hoja 1", "hoja 2");
        ShadowToast.reset();

        activity.findViewById(R.id.btnMasOpcionesVisor).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rowOrganizadorPaginas).performClick();
        ShadowActivity.IntentForResult organizer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrganizadorPaginasActivity.class.getName(), organizer.intent.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), organizer.intent.getStringExtra("ruta_archivo"));
        shadowOf(activity).receiveResult(organizer.intent, Activity.RESULT_OK,
                new Intent().putExtra("hubo_cambios", true).putExtra("pagina_destino", 1));
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNull(activity.pageTexts);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error al abrir el PDF"));
    }
}
