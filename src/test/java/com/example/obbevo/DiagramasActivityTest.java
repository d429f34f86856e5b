/*
 * Opens DiagramasActivity for the source "dsc", filters its guides by a search term, and taps the
 * first match. It then checks the intent sent to VisorGuiaHtmlActivity and starts that viewer with
 * the same intent to confirm it shows the passed HTML unchanged.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Searching a source's guides lists the matching diagrams; a tap opens the HTML guide viewer
 * with the bundled guide's page (assets/guias_html, version 1).
 */
@RunWith(RobolectricTestRunner.class)
public class DiagramasActivityTest {

    @Test
    public void searchInSourceAndOpenGuide() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DiagramasActivity.class).putExtra("fuente_id", "dsc");
        DiagramasActivity activity = Robolectric.buildActivity(DiagramasActivity.class, intent).setup().get();
        // The source id "dsc" shows as the title "DSC".
        assertEquals("DSC", ((TextView) activity.findViewById(R.id.tvTituloCategoria)).getText().toString());

        // ManualCatalog "dsc": two of its four diagrams carry "(DEOL)" in the title
        ((EditText) activity.findViewById(R.id.etBuscarDiagramas)).setText("deol");
        // The list is laid out so that view holders exist for findViewHolderForAdapterPosition.
        RecyclerView list = AdminUsersFragmentTest.laidOut(activity.findViewById(R.id.rvDiagramas));
        assertEquals(2, list.getAdapter().getItemCount());
        // The empty-state label stays hidden while there are matches.
        assertEquals(View.GONE, activity.findViewById(R.id.tvVacioDiagramas).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisorGuiaHtmlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dsc_zona_eol_doble.html", next.getStringExtra("nombre_archivo"));
        assertEquals("Zona con doble resistencia EOL (DEOL)", next.getStringExtra("titulo"));
        // The whole guide page travels in the intent as a string.
        String page = next.getStringExtra("html_contenido");
        // parseGuideVersion reads version 1 from the page text.
        assertEquals(1, DiagramasActivity.parseGuideVersion(page));

        VisorGuiaHtmlActivity guide = Robolectric.buildActivity(VisorGuiaHtmlActivity.class, next).setup().get();
        assertEquals("Zona con doble resistencia EOL (DEOL)", ((TextView) guide.findViewById(R.id.tvTituloGuiaHtml)).getText().toString());
        String shown = shadowOf((WebView) guide.findViewById(R.id.webViewGuiaHtml)).getLastLoadDataWithBaseURL().data;
        // The viewer passes the HTML to loadDataWithBaseURL unchanged.
        assertEquals(page, shown);
        assertTrue(shown.contains("<h1>Zona con doble resistencia EOL (DEOL)</h1>"));
        VisorPlanosDwgActivityTest.click(activity, R.id.btnVolverDiagramas);
        // The back button finishes the list screen.
        assertTrue(activity.isFinishing());
    }
}
