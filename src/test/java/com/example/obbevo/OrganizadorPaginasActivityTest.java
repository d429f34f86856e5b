/*
 * Writes a two-page PDF into the app's files, puts a bitmap in the static ActivityUtils.clipboard
 * so that a copied page is waiting, and opens OrganizadorPaginasActivity on that file. Once the
 * page list fills, the test checks the title, the hint and the visible paste button. It then
 * checks what changes when selection mode is entered and the result set on close. The clipboard is
 * cleared in finally so that the static field does not carry over into other tests.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.ui2.ActivityUtils;

/**
 * J4 (screen; PdfPageOrderTest covers the page-order rule): the document's pages show; with a copied
 * page waiting, "Pegar" is offered; "Seleccionar" enters selection mode; closing returns RESULT_OK
 * with hubo_cambios=false.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizadorPaginasActivityTest {

    @Test
    public void selectionModeAndCloseResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getFilesDir(), "nota.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        // With the clipboard set, the paste button is expected to show.
        ActivityUtils.clipboard = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        try {
            Intent intent = new Intent(app, OrganizadorPaginasActivity.class)
                    .putExtra("ruta_archivo", pdf.getPath()).putExtra("titulo", "Tablero");
            OrganizadorPaginasActivity activity =
                    Robolectric.buildActivity(OrganizadorPaginasActivity.class, intent).setup().get();
            RecyclerView pages = activity.findViewById(R.id.rvPaginasOrganizador);
            // Pages load in the background, so the test waits until the adapter holds both pages.
            VisorPlanosDwgActivityTest.waitFor(() -> pages.getAdapter().getItemCount() == 2);
            TextView subtitle = activity.findViewById(R.id.tvSubtituloOrganizador);
            TextView select = activity.findViewById(R.id.btnSeleccionarPaginas);
            assertEquals("Tablero", ((TextView) activity.findViewById(R.id.tvTituloOrganizador)).getText().toString());
            assertEquals("Mantén presionada una hoja para seleccionar", subtitle.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPegarPagina).getVisibility());

            // Entering selection mode is expected to relabel the button to Cancelar, count zero
            // selected pages, and hide both the paste button and the page action bar.
            select.performClick();
            assertEquals("Cancelar", select.getText().toString());
            assertEquals("0 hojas seleccionadas", subtitle.getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.btnPegarPagina).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.barraAccionesPagina).getVisibility());

            activity.findViewById(R.id.btnCerrarOrganizador).performClick();
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            // The default of true makes the check fail when the extra is missing as well as when
            // it is true.
            assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("hubo_cambios", true));
        } finally {
            ActivityUtils.clipboard = null;
        }
    }
}
