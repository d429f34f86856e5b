/*
 * Runs the plan list under Robolectric and follows the new-plan bottom sheets to a picker. It then
 * hands the activity a picked picture or PDF and checks what ProjectStorage holds and which editor
 * intent was started. Each sheet step reads the latest dialog, so the rows must be tapped in the
 * order the sheets open.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui2.PlanoProyecto;
import editor.ProjectStorage;

/**
 * An image picked through "Nuevo plano" in the detectors list becomes a stored detectors project, opens in the editor and is listed;
 * a PDF picked through "Archivo" becomes a plan of its first page.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanosListaActivityTest {

    /** Taps the sheet row showing label; the sheet closes. */
    private static void clickRow(Dialog sheet, String label) {
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains label, ignoring case, and
        // the first match is taken. The click goes to that view's parent, the row the label sits
        // in.
        ArrayList<View> found = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each choice must close its sheet, so the next getLatestDialog call finds the following
        // sheet and not this one.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void importedImageBecomesProjectAndOpensEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PlanosListaActivity.class).putExtra("modo_herramienta", "detectores");
        ActivityController<PlanosListaActivity> controller =
                Robolectric.buildActivity(PlanosListaActivity.class, intent).setup();
        PlanosListaActivity activity = controller.get();
        assertEquals("Ubicar Detectores", ((TextView) activity.findViewById(R.id.tvTituloPlanosLista)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSinPlanos).getVisibility());

        activity.findViewById(R.id.fabNuevoPlano).performClick(); // "Nuevo plano", then "Foto", then the gallery
        clickRow(ShadowDialog.getLatestDialog(), "Foto");
        clickRow(ShadowDialog.getLatestDialog(), "Elegir de galería");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The helper shared with another test answers the picker with a 40 by 30 white picture,
        // which the list stores as a detectors project.
        ThirdFragmentTest.pickPhoto(activity, picker, 40, 30, Color.WHITE);

        List<PlanoProyecto> projects = ProjectStorage.INSTANCE.loadAll(app);
        assertEquals(1, projects.size());
        assertEquals("detectores", projects.get(0).tipoHerramienta);
        assertTrue(new File(projects.get(0).imagenPath).exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanoEditorActivity.class.getName(), next.getComponent().getClassName());
        // The editor learns which project to open from its planoId in the plano_id extra.
        assertEquals(projects.get(0).planoId, next.getStringExtra("plano_id"));

        // Pausing and resuming makes the list show the stored project and hide the empty message.
        controller.pause().resume();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvPlanos)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSinPlanos).getVisibility());
    }

    @Test
    public void pickedPdfBecomesAPlan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built with no mode extra, this list still imports a file into a project.
        PlanosListaActivity activity = Robolectric.buildActivity(PlanosListaActivity.class).setup().get();
        activity.findViewById(R.id.fabNuevoPlano).performClick(); // "Nuevo plano", then "Archivo"
        clickRow(ShadowDialog.getLatestDialog(), "Archivo");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(LectorPdfListaActivityTest.pickedPdf("Planta baja.pdf")));

        List<PlanoProyecto> projects = ProjectStorage.INSTANCE.loadAll(app);
        assertEquals(1, projects.size());
        assertTrue(new File(projects.get(0).imagenPath).exists()); // the first page, as the plan's picture
        // The started-activity queue can still hold the picker's implicit intent, which has no
        // component. The loop skips such intents until it reaches the explicit editor intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(activity).getNextStartedActivity(); // past the picker
        assertEquals(PlanoEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(projects.get(0).planoId, next.getStringExtra("plano_id"));
    }
}
