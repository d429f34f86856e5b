/*
 * Exercises the document viewer in three tests. The first opens a path that does not exist and
 * waits for the error toast and the hidden overlay; it then toggles the pen and forces a reopen
 * through the page organizer's result. The second opens a bundled asset by name and checks that it
 * was copied out byte for byte, then searches its text. The third works the layers panel until the
 * active layer is deleted. find is the shared helper that locates views with no id inside dialogs.
 * Each wait polls because the file work runs off the main thread.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The viewer shows the document's title, reports a document it cannot open and hides its
 * loading overlay; the pen button selects and deselects the pen; the organizer's changes reopen the
 * document. A bundled manual is copied out of the app's assets and opened, and searching its text
 * finds its words.
 */
@RunWith(RobolectricTestRunner.class)
public class VisorDiagramasActivityTest {

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * if none is found; it is used for the search dialog's text field, which is looked up by type.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            // Children are searched in order, and the first match in any subtree ends the search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void unreadableDocumentIsReportedAndPenToggles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file is never created, so opening it must fail.
        File pdf = new File(app.getFilesDir(), "no-existe.pdf");
        Intent intent = new Intent(app, VisorDiagramasActivity.class)
                .putExtra("ruta_archivo", pdf.getPath()).putExtra("titulo", "Tablero");
        VisorDiagramasActivity activity = Robolectric.buildActivity(VisorDiagramasActivity.class, intent).setup().get();
        // The title comes from the "titulo" extra and is shown right after setup, before the file
        // has loaded.
        assertEquals("Tablero", ((TextView) activity.findViewById(R.id.tvTituloVisor)).getText().toString());

        // the file is opened on Dispatchers.IO; the error comes back to the main thread
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error al abrir el PDF"));
        // The loading overlay is hidden on failure too, not only on success.
        assertEquals(View.GONE, activity.findViewById(R.id.overlayCargaVisor).getVisibility());

        View pen = activity.findViewById(R.id.btnLapiz);
        pen.performClick();
        // The pen button toggles its selected state on each click.
        assertTrue(pen.isSelected());
        pen.performClick();
        assertFalse(pen.isSelected());

        // The viewer is given the state an opened document leaves, its file and the page texts read
        // for search, for a file that is not there: the reopen after the organizer's changes shows
        // through its failure message.
        activity.pdfFile = pdf;
        activity.pageTexts = java.util.Arrays.asList("hoja 1", "hoja 2");
        // Clearing the toasts lets the later wait see only the toast raised by the reopen.
        ShadowToast.reset();

        activity.findViewById(R.id.btnMasOpcionesVisor).performClick();
        // The organizer is reached through the more-options popup, taken as the latest popup
        // window.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rowOrganizadorPaginas).performClick();
        ShadowActivity.IntentForResult organizer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrganizadorPaginasActivity.class.getName(), organizer.intent.getComponent().getClassName());
        // The organizer receives the absolute path of the viewer's file.
        assertEquals(pdf.getAbsolutePath(), organizer.intent.getStringExtra("ruta_archivo"));
        shadowOf(activity).receiveResult(organizer.intent, Activity.RESULT_OK,
                new Intent().putExtra("hubo_cambios", true).putExtra("pagina_destino", 1));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The reopen clears the page texts, and they stay null because the missing file fails
        // again.
        assertNull(activity.pageTexts);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error al abrir el PDF"));
    }

    @Test
    public void bundledManualOpensAndItsTextIsSearched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VisorDiagramasActivity.class)
                .putExtra("nombre_archivo", "manual_dahua.pdf")
                .putExtra("titulo", "Manual Dahua");
        // nombre_archivo names an asset rather than a path, so the viewer copies it out before
        // opening.
        VisorDiagramasActivity activity = Robolectric.buildActivity(VisorDiagramasActivity.class, intent).setup().get();
        assertEquals("Manual Dahua", ((TextView) activity.findViewById(R.id.tvTituloVisor)).getText().toString());
        // The wait needs both conditions: pdfFile is set and the overlay is gone once loading has
        // ended.
        waitFor(() -> activity.pdfFile != null && activity.findViewById(R.id.overlayCargaVisor).getVisibility() == View.GONE);
        try (InputStream asset = app.getAssets().open("manual_dahua.pdf")) {
            // The copy on disk must match the asset exactly.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(activity.pdfFile.toPath()));
        }

        activity.findViewById(R.id.btnMasOpcionesVisor).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.rowBuscarTexto).performClick();
        AlertDialog buscar = (AlertDialog) ShadowDialog.getLatestDialog();
        find(buscar.getWindow().getDecorView(), EditText.class).setText("dahua");
        buscar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The results dialog replaces the search dialog as the latest dialog once the search
        // finishes off the main thread.
        waitFor(() -> ShadowDialog.getLatestDialog() != buscar);
        Dialog resultados = ShadowDialog.getLatestDialog();
        // The title reports the number of matches and repeats the query in quotes.
        assertEquals("1 coincidencia(s) de \"dahua\"",
                ((TextView) resultados.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void deletingTheActiveLayerWhenTheOtherIsLockedKeepsTheViewerOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VisorDiagramasActivity.class).putExtra("nombre_archivo", "manual_dahua.pdf");
        VisorDiagramasActivity activity = Robolectric.buildActivity(VisorDiagramasActivity.class, intent).setup().get();
        waitFor(() -> activity.pdfFile != null && activity.findViewById(R.id.overlayCargaVisor).getVisibility() == View.GONE);

        activity.findViewById(R.id.btnCapasVisor).performClick();
        View panel = shadowOf(app).getLatestPopupWindow().getContentView();
        ViewGroup rows = panel.findViewById(R.id.contenedorCapas);
        // Rows follow layer order, so row 0 is the first layer and row 1 the new active one.
        panel.findViewById(R.id.btnNuevaCapa).performClick(); // "Capa 2", now the active one
        rows.getChildAt(0).findViewById(R.id.btnBloquearCapa).performClick();
        rows.getChildAt(1).findViewById(R.id.btnBloquearCapa).performClick(); // no other unlocked layer: it stays active
        // The active layer is deleted while the only other layer is locked.
        rows.getChildAt(1).findViewById(R.id.btnBorrarCapa).performClick();

        assertEquals(1, activity.layers.size());
        assertEquals(activity.layers.get(0).id, activity.activeLayerId);
        // One layer remains, it becomes the active one, and the panel drops the deleted layer's
        // row.
        assertEquals(1, rows.getChildCount());
    }
}
