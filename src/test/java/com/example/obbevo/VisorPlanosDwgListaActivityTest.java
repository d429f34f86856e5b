/*
 * Feeds a DWG to the plan library through a VIEW intent and follows it from storage, through the
 * list, to the viewer and on to the editor. It reuses the viewer test's waitFor, clickText and
 * find, and AdminUsersFragmentTest.laidOut for the RecyclerView. Each started intent is checked,
 * and then the tool intent itself is used to build the viewer, so the last part depends on the
 * extras the list sets.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.ui2.ActivityUtils;
import app.ui2.DwgDocument;

/**
 * A DWG handed to the library (VIEW intent) is copied in under its file name and listed; a tap
 * opens it in the viewer, and its menu opens it in a tool (the viewer goes straight to the editor).
 */
@RunWith(RobolectricTestRunner.class)
public class VisorPlanosDwgListaActivityTest {

    @Test
    public void receivedDwgIsStoredListedAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] bytes = "AC1032 planta baja".getBytes();
        File dwg = new File(app.getCacheDir(), "casa.dwg");
        // The file sits in the cache, so the copy found later in the library comes from the
        // import.
        Files.write(dwg.toPath(), bytes);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(dwg), app, VisorPlanosDwgListaActivity.class);
        VisorPlanosDwgListaActivity activity =
                Robolectric.buildActivity(VisorPlanosDwgListaActivity.class, intent).setup().get();
        // Lets the import finish before the library is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<DwgDocument> plans = ActivityUtils.obtenerPlanosDwg(app);
        assertEquals(1, plans.size());
        assertEquals("casa", plans.get(0).name); // a file Uri has no display name: its last segment names it
        // The stored copy keeps the received bytes unchanged.
        assertArrayEquals(bytes, Files.readAllBytes(new File(plans.get(0).filePath).toPath()));
        assertEquals("1 plano(s)", ((TextView) activity.findViewById(R.id.tvContadorPlanosDwg)).getText().toString());
        // With one plan stored, the empty-list message stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvSinPlanosDwg).getVisibility());

        RecyclerView list = AdminUsersFragmentTest.laidOut(activity.findViewById(R.id.rvPlanosDwg));
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // row 0 is the month header

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisorPlanosDwgActivity.class.getName(), next.getComponent().getClassName());
        // The list passes the stored path and name under the same keys the viewer test sets by
        // hand.
        assertEquals(plans.get(0).filePath, next.getStringExtra("ruta_archivo"));
        assertEquals(plans.get(0).name, next.getStringExtra("titulo"));

        // "Abrir en una herramienta" from the plan's menu: the wifi tool
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.performLongClick());
        VisorPlanosDwgActivityTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Abrir en una herramienta");
        VisorPlanosDwgActivityTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Asistente de Diseño WiFi");
        Intent tool = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisorPlanosDwgActivity.class.getName(), tool.getComponent().getClassName());
        // The list starts the viewer rather than the editor, naming the tool in
        // modo_herramienta_directo.
        assertEquals("wifi", tool.getStringExtra("modo_herramienta_directo"));

        // the viewer reads the plan, asks for the wall layers and hands it to the editor
        VisorPlanosDwgActivity viewer = Robolectric.buildActivity(VisorPlanosDwgActivity.class, tool).setup().get();
        // The wait needs the Continuar button as well, not only a showing dialog, before it can be
        // clicked.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && VisorPlanosDwgActivityTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continuar") != null);
        VisorPlanosDwgActivityTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continuar");
        Intent[] editor = new Intent[1];
        waitFor(() -> (editor[0] = shadowOf(viewer).getNextStartedActivity()) != null);
        assertEquals(PlanoEditorActivity.class.getName(), editor[0].getComponent().getClassName());
        // Once the plan is handed over, the viewer closes itself.
        assertTrue(viewer.isFinishing());
    }
}
