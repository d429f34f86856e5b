package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.ui2.ActivityUtils;
import app.ui2.PdfDocument2;

/** J1: the PDF notes library lists the documents outside the trash; a tap stamps it and opens it in the viewer, a long press selects it. */
@RunWith(RobolectricTestRunner.class)
public class LectorPdfListaActivityTest {

    @Test
    public void listsDocumentsOutsideTrashAndOpensTheTappedOne() {
        Application app = RuntimeEnvironment.getApplication();
        String path = new File(app.getFilesDir(), "lector_pdf/a.pdf").getPath();
        ActivityUtils.saveDocument(app, new PdfDocument2("a", "Tablero", path, 1000L, 1000L, "", false, 0L));
        ActivityUtils.saveDocument(app, new PdfDocument2("b", "Vieja", path + "x", 1000L, 1000L, "", true, 5000L));

        LectorPdfListaActivity activity = Robolectric.buildActivity(LectorPdfListaActivity.class).setup().get();
        assertEquals("1 documento(s)",
                ((TextView) activity.findViewById(R.id.tvContadorDocumentos)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSinDocumentos).getVisibility());

        RecyclerView list = AdminUsersFragmentTest.laidOut(activity.findViewById(R.id.rvDocumentosPdf));
        assertEquals(2, list.getAdapter().getItemCount()); // the month header and "Tablero"
        long before = System.currentTimeMillis(); // app code reads the wall clock, not Robolectric's
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisorDiagramasActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("ruta_archivo"));
        assertEquals("Tablero", next.getStringExtra("titulo"));
        long stamped = ActivityUtils.loadDocuments(app).get(0).lastOpenedAt;
        assertTrue(stamped >= before && stamped <= System.currentTimeMillis());

        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // the only document is selected: the title counts it and "select all" is ticked
        assertEquals("1 seleccionado(s)", ((TextView) activity.findViewById(R.id.tvTituloLectorPdf)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.checkSeleccionarTodo)).isChecked());
    }
}
