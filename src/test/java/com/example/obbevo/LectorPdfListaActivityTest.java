/*
 * Drives the PDF list screen under Robolectric. The first test stores a trashed document and
 * reaches LectorPdfListaActivity from the home card. It feeds the document picker a two-page PDF
 * served through the app's FileProvider. It then checks the counter and the list, the intent that
 * opens VisorDiagramasActivity, the stored lastOpenedAt stamp, the viewer's page label and
 * selection by long press. The second test creates a blank note through two popup rows and checks
 * that the new document opens and that its file has one page. Both tests wait on background work
 * with waitFor instead of a fixed sleep.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static com.example.obbevo.VisorPlanosDwgActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ui2.ActivityUtils;
import app.ui2.PdfDocument2;

/**
 * A PDF picked through "Agregar PDF" is added and listed (documents in the trash are not); a tap
 * stamps it and opens it in the viewer with its pages, a long press selects it. A blank note adds a
 * document and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class LectorPdfListaActivityTest {

    /** The picker's answer for a PDF of two pages, as a content address. */
    static Uri pickedPdf(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), name);
        // Builds a PDF with two blank pages and saves it into the cache directory;
        // try-with-resources closes the document after the save.
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.addPage(new PDPage());
            pdf.save(file);
        }
        VisorPlanosDwgActivityTest.dropFileProviderRoots();
        // The authority is the package name plus .fileprovider; getUriForFile throws if no path
        // configured for that provider covers the cache directory.
        return FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
    }

    @Test
    public void pickedPdfIsListedAndOpensWithItsPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginFragmentTest.signInTechnician();
        // Stored before the screen opens and expected to stay out of both the list and the
        // counter, which end up counting only the picked PDF.
        ActivityUtils.saveDocument(app, new PdfDocument2("b", "Vieja", "vieja.pdf", 1000L, 1000L, "", true, 5000L));
        MainActivity main = MainActivityTest.startMainActivity();
        click(main, R.id.cardLectorPdf);
        // Starts the list screen from the intent that the home card fired, so it receives whatever
        // extras the home screen passes.
        LectorPdfListaActivity activity =
                Robolectric.buildActivity(LectorPdfListaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        click(activity, R.id.btnAgregarPdf);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Answers the picker as if Tablero.pdf were chosen; the screen handles it asynchronously,
        // so the test waits for the confirmation toast.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pickedPdf("Tablero.pdf")));
        waitFor(() -> "PDF agregado".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1 documento(s)",
                ((TextView) activity.findViewById(R.id.tvContadorDocumentos)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSinDocumentos).getVisibility());

        RecyclerView list = AdminUsersFragmentTest.laidOut(activity.findViewById(R.id.rvDocumentosPdf));
        assertEquals(2, list.getAdapter().getItemCount()); // the month header and "Tablero"
        long before = System.currentTimeMillis(); // app code reads the wall clock, not Robolectric's
        // Position 1 is the document row because position 0 holds the month header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisorDiagramasActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tablero", next.getStringExtra("titulo"));
        // The picked PDF is the only stored document not in the trash, so it must be the one that
        // the tap stamped.
        PdfDocument2 document = ActivityUtils.loadDocuments(app).stream().filter(d -> !d.inTrash).findFirst().get();
        assertEquals(document.filePath, next.getStringExtra("ruta_archivo"));
        // lastOpenedAt has to fall between the clock read just before the tap and now, which shows
        // that the tap stored the time when it opened the document.
        assertTrue(document.lastOpenedAt >= before && document.lastOpenedAt <= System.currentTimeMillis());
        VisorDiagramasActivity viewer = Robolectric.buildActivity(VisorDiagramasActivity.class, next).setup().get();
        // The test waits until the loading overlay is hidden before it reads the page label, which
        // shows the first of the two pages built by pickedPdf.
        waitFor(() -> viewer.findViewById(R.id.overlayCargaVisor).getVisibility() == View.GONE);
        assertEquals("1 / 2", ((TextView) viewer.findViewById(R.id.tvPaginaVisor)).getText().toString());

        // Holding the same row enters selection mode instead of opening the document again.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // the only document is selected: the title counts it and "select all" is ticked
        assertEquals("1 seleccionado(s)", ((TextView) activity.findViewById(R.id.tvTituloLectorPdf)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.checkSeleccionarTodo)).isChecked());
    }

    @Test
    public void blankNoteIsAddedAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built with no intent and, in this test, no signed-in user.
        LectorPdfListaActivity activity = Robolectric.buildActivity(LectorPdfListaActivity.class).setup().get();
        // The floating button opens a popup, and its new-note row opens a second popup whose blank
        // row picks the page type; each getLatestPopupWindow call sees the popup that the click
        // before it opened.
        click(activity, R.id.fabNotaEnBlanco);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rowNotaNueva).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rowTipoBlanca).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisorDiagramasActivity.class.getName(), next.getComponent().getClassName());
        // The new note is the only stored document in this test, hence index 0.
        PdfDocument2 note = ActivityUtils.loadDocuments(app).get(0);
        assertEquals(note.filePath, next.getStringExtra("ruta_archivo"));
        // Opens the saved file to count its pages; try-with-resources closes it again.
        try (PDDocument pdf = PDDocument.load(new File(note.filePath))) {
            assertEquals(1, pdf.getNumberOfPages());
        }
    }
}
