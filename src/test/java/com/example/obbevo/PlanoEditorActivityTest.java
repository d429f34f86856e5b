/*
 * Robolectric tests that drive PlanoEditorActivity the way a user would, on a 360x640 dp xhdpi
 * screen. Each test imports a white 400x300 PNG through PlanosListaActivity in a given tool mode
 * and then builds the editor from the intent that list started. The helpers tap views and canvas
 * points, mapping plan coordinates through the canvas view matrix. After each step they idle the
 * main looper so posted work runs. Work done off the main thread is awaited by polling, either
 * with the shared waitFor helper or with a bounded sleep loop.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.ui2.ApPoint;
import app.ui2.ElementType;
import app.ui2.PlanoProyecto;
import editor.ProjectStorage;

/**
 * A new detectors plan opened in the editor gets the "Muro" legend rule, and leaving the editor stores it.
 * J7b: on a 360x640 screen the editor's visible tool bar places walls, APs and cameras, the "Más" menu
 * computes the coverage, and a camera's badge opens the lens check, whose photo the camera keeps.
 * J7c: "Compartir" with the draft shares the plan's PDF report, its final and draft pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanoEditorActivityTest {

    /**
     * Builds the intent that opens a new plan: it writes a 400x300 white PNG to the cache and
     * imports it from a list activity started with the "modo_herramienta" extra. It then returns
     * the next activity that list started. Plan coordinates used by the tests therefore range over
     * 0..400 by 0..300.
     */
    private static Intent newPlan(String mode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File png = new File(app.getCacheDir(), "plano.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PlanosListaActivity list = Robolectric.buildActivity(PlanosListaActivity.class,
                new Intent(app, PlanosListaActivity.class).putExtra("modo_herramienta", mode)).setup().get();
        list.importImage(Uri.fromFile(png));
        return shadowOf(list).getNextStartedActivity();
    }

    /** Taps a tool the user can see: shown, with a size, and on the screen. */
    private static void tapVisible(Activity activity, int id) {
        View tool = activity.findViewById(id);
        Rect onScreen = new Rect();
        assertTrue(tool.isShown() && tool.getGlobalVisibleRect(onScreen) && onScreen.width() > 0 && onScreen.height() > 0);
        // At xhdpi, 1 dp is 2 px, so the 360x640 dp screen is 720x1280 px; a tool past these
        // bounds would be off screen.
        assertTrue(onScreen.right <= 720 && onScreen.bottom <= 1280);
        tool.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger press at plan point (bx, by), moved to (bx2, by2) and lifted. */
    private static void touch(PlanoCanvasView canvas, float bx, float by, float bx2, float by2) {
        float[] from = {bx, by, bx2, by2};
        // mapPoints converts both plan points to view pixels in place, as pairs (bx, by) and (bx2,
        // by2).
        canvas.getViewMatrix().mapPoints(from);
        long t = SystemClock.uptimeMillis();
        // Down at the start, move and up at the end, 10 ms apart; equal start and end points make
        // a plain tap.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, from[2], from[3], 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, from[2], from[3], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detectorsPlanGetsWallRuleAndIsSavedOnPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PlanoEditorActivity> controller =
                Robolectric.buildActivity(PlanoEditorActivity.class, newPlan("detectores")).setup();
        // Pausing is what should persist the project, so the storage read below checks that the
        // pause step saved the legend.
        controller.pause();

        // Takes the first legend entry of the first stored project.
        ElementType rule = ProjectStorage.INSTANCE.loadAll(app).get(0).leyenda.get(0);
        assertEquals("Muro", rule.name);
        assertEquals("#78909C", rule.colorHex);
        assertEquals(15.0, rule.thicknessCm, 0.0);
    }

    @Test
    public void toolBarPlacesWallsAndTwoApsAndCoverageIsComputed() throws Exception {
        PlanoEditorActivity editor = Robolectric.buildActivity(PlanoEditorActivity.class, newPlan("wifi")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PlanoCanvasView canvas = editor.findViewById(R.id.canvasPlano);
        // At 2 px per dp, 640 dp is 1280 px, so over 600 px means the canvas takes most of the
        // screen height.
        assertTrue(canvas.getHeight() > 600); // the plan fills the screen between the bars

        tapVisible(editor, R.id.btnToolLapiz); // a room of four walls
        touch(canvas, 50, 50, 350, 50);
        touch(canvas, 350, 50, 350, 250);
        touch(canvas, 350, 250, 50, 250);
        touch(canvas, 50, 250, 50, 50);
        // The top wall runs from x=50 to x=350, so 300 px; entering 600 cm below gives 300 / 600 =
        // 0.5 px/cm.
        tapVisible(editor, R.id.btnToolRegla); // its 300 px top wall is 6 m
        // Two taps mark the ruler's end points, and the second tap opens the scale dialog.
        touch(canvas, 50, 50, 50, 50);
        touch(canvas, 350, 50, 350, 50);
        AlertDialog scale = (AlertDialog) ShadowDialog.getLatestDialog();
        // Finds the dialog's text field with the other test's view search helper and enters the
        // real length in cm.
        VisorDiagramasActivityTest.find(scale.getWindow().getDecorView(), EditText.class).setText("600");
        scale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapVisible(editor, R.id.btnToolAp);
        // Both APs sit inside the room, near opposite corners.
        touch(canvas, 100, 80, 100, 80);
        touch(canvas, 300, 220, 300, 220);
        // each AP renders the coverage again, the second one while the first runs
        VisorPlanosDwgActivityTest.waitFor(() -> canvas.getPxPorMetro() != 0f);
        // 0.5 px/cm times 100 cm/m gives the 50 px/m the canvas reports once its scale is no
        // longer zero.
        assertEquals(50f, canvas.getPxPorMetro(), 1e-3f); // the plan keeps its scale, 0.5 px/cm
        PlanoProyecto project = editor.proyecto;
        assertEquals(4, project.trazos.size());
        assertEquals(0.5, project.escalaPxPorCm, 1e-6);
        assertEquals(2, project.puntosAp.size());
        // Index 1 is the second AP, and its category follows the plan's "wifi" mode.
        assertEquals("wifi", ((ApPoint) project.puntosAp.get(1)).category);

        tapVisible(editor, R.id.btnMasEditor);
        // The "Más" button shows a PopupWindow, read back as the latest one the application shadow
        // recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.rowCalcularCobertura).performClick();
        // A negative percentage means no result yet; the loop waits at most 100 rounds of 50 ms
        // sleep plus 300 ms of looper time.
        for (int i = 0; i < 100 && project.ultimoPorcentajeCobertura < 0; i++) {
            Thread.sleep(50); // the map is computed off the main thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // Exactly 100 means the two APs together cover the whole walled room.
        assertEquals(100.0, project.ultimoPorcentajeCobertura, 0.0);
        assertEquals("✓ 100% cobertura", ((TextView) editor.findViewById(R.id.tvChipResumenProyecto)).getText().toString());
    }

    @Test
    public void cameraPlacedFromToolBarOpensLensCheckAndKeepsItsPhoto() throws Exception {
        PlanoEditorActivity editor = Robolectric.buildActivity(PlanoEditorActivity.class, newPlan("camaras")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PlanoCanvasView canvas = editor.findViewById(R.id.canvasPlano);
        // In "camaras" mode the AP tool is labelled as a camera.
        assertEquals("Cámara", ((TextView) editor.findViewById(R.id.tvEtiquetaToolAp)).getText().toString());

        tapVisible(editor, R.id.btnToolAp);
        touch(canvas, 200, 150, 200, 150);
        ApPoint camera = (ApPoint) editor.proyecto.puntosAp.get(0);
        assertEquals("camara", camera.category);
        // Gets the badge position, which touch then maps like any other plan point.
        float[] badge = canvas.getApLabelPosition(camera);
        touch(canvas, badge[0], badge[1], badge[0], badge[1]); // the camera's photo badge
        // Tapping the badge asks for CAMERA first; Robolectric does not answer the request, so the
        // test grants it and calls onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // Only after the grant is the lens check started for a result.
        Intent lensCheck = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(VerificarCamaraActivity.class.getName(), lensCheck.getComponent().getClassName());
        // The lens check gets the camera's aperture in the "grados_lente" extra.
        assertEquals(camera.apertureDeg, lensCheck.getFloatExtra("grados_lente", 0f), 0f);
        // Delivers RESULT_OK with a "foto_path" extra, as if the lens check had returned. The idle
        // below lets the editor store the path on the camera.
        shadowOf(editor).receiveResult(lensCheck, Activity.RESULT_OK, new Intent().putExtra("foto_path", "/fotos/cam1.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/fotos/cam1.jpg", camera.photoPath);
    }

    @Test
    public void reportIsSharedAsAPdfFile() throws Exception {
        PlanoEditorActivity editor = Robolectric.buildActivity(PlanoEditorActivity.class, newPlan("wifi")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VisorPlanosDwgActivityTest.dropFileProviderRoots();
        tapVisible(editor, R.id.btnMasEditor);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rowCompartir).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's list item at position 1 is clicked through its ListView.
        choice.getListView().performItemClick(choice.getListView().getChildAt(1), 1, 1); // the final plan and the draft
        // The chooser starts only after the report is built, so the test polls until an activity
        // has been started.
        VisorPlanosDwgActivityTest.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its EXTRA_STREAM holds the URI
        // of the PDF.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (PDDocument pdf = PDDocument.load(editor.getContentResolver().openInputStream(file))) {
            // Two pages: the final plan and the draft. The first page is expected to be 780 points
            // wide.
            assertEquals(2, pdf.getNumberOfPages());
            assertEquals(780, pdf.getPage(0).getMediaBox().getWidth(), 0);
        }
    }
}
