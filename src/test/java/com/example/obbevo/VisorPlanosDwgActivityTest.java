/*
 * Drives the DWG viewer only through its own views, as a user would: click, clickText and menuItem
 * tap a view and then run the main looper, point and touch feed MotionEvents straight to the
 * PlanoView, and waitFor polls while letting work posted back from other threads run. The
 * calibration made first sets the scale that every later measurement uses, so the steps of the
 * first test must keep their order. The helpers are static and package visible because
 * VisorPlanosDwgListaActivityTest reuses waitFor, clickText and find.
 */
package com.example.obbevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.ui2.PlanoView;

/**
 * The DWG viewer on a plan the stand-in reads as an empty drawing: calibrate the scale, measure,
 * annotate, undo, export a copy with the changes and open the plan in a tool's editor; a file that
 * cannot be read is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class VisorPlanosDwgActivityTest {

    @Test
    public void planIsMeasuredAnnotatedExportedAndOpenedInTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dwg = new File(app.getFilesDir(), "casa.dwg");
        byte[] bytes = "AC1032 planta baja".getBytes();
        // The exported copy is later compared byte for byte with these bytes.
        Files.write(dwg.toPath(), bytes);
        Intent intent = new Intent(app, VisorPlanosDwgActivity.class)
                .putExtra("ruta_archivo", dwg.getPath()).putExtra("titulo", "Casa");
        VisorPlanosDwgActivity activity = Robolectric.buildActivity(VisorPlanosDwgActivity.class, intent).setup().get();
        assertEquals("Casa", ((TextView) activity.findViewById(R.id.tvTituloVisorDwg)).getText().toString());
        // Loading finishes asynchronously; the overlay turning GONE marks its end, and vistaLienzo
        // is read only after that.
        waitFor(() -> activity.findViewById(R.id.overlayCargaDwg).getVisibility() == View.GONE);
        PlanoView plan = activity.vistaLienzo;

        // calibrate: a reference drawn across 200 px is 2 m
        click(activity, R.id.btnMedirDwg);
        // click fails on a hidden button, and this order relies on btnMedirDwg having made
        // btnCalibrarDwg visible.
        click(activity, R.id.btnCalibrarDwg);
        // Two points 200 px apart on the same row; entered as 2 m below, they make the scale 100
        // px per metre.
        point(plan, 100, 400);
        point(plan, 300, 400);
        Dialog calibrate = ShadowDialog.getLatestDialog();
        ((EditText) calibrate.findViewById(R.id.etValorCalibrarDwg)).setText("2");
        ((RadioButton) calibrate.findViewById(R.id.rbCalibrarM)).setChecked(true);
        ((AlertDialog) calibrate).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's OK handling finish on the main looper before measuring with the new
        // scale.
        shadowOf(Looper.getMainLooper()).idle();

        // measure 100 px: 1 m
        click(activity, R.id.btnMedirDwg);
        click(activity, R.id.btnMedirTramosDwg);
        point(plan, 100, 400);
        point(plan, 200, 400);
        // 100 px at 100 px per metre gives 1 m, shown with two decimals.
        assertEquals("Total: 1.00 m", ((TextView) activity.findViewById(R.id.tvMedidaDwg)).getText().toString());
        click(activity, R.id.btnListoMedirDwg);

        // annotate with the pen; undo takes the stroke away, redo brings it back
        click(activity, R.id.btnAnotarDwg);
        // All four events share this down time, so the view takes them as one gesture from 100,500
        // to 300,600.
        long down = SystemClock.uptimeMillis();
        touch(plan, down, MotionEvent.ACTION_DOWN, 100, 500);
        touch(plan, down, MotionEvent.ACTION_MOVE, 200, 550);
        touch(plan, down, MotionEvent.ACTION_MOVE, 300, 600);
        touch(plan, down, MotionEvent.ACTION_UP, 300, 600);
        assertEquals(1, plan.annotations.size());
        click(activity, R.id.btnDeshacerDwg);
        assertEquals(0, plan.annotations.size());
        click(activity, R.id.btnRehacerDwg);
        assertEquals(1, plan.annotations.size());
        click(activity, R.id.btnListoAnotarDwg);

        // export: the plan with the changes is shared
        dropFileProviderRoots();
        menuItem(activity, "Compartir con mis cambios");
        Intent[] shared = new Intent[1];
        // The share is prepared off the main thread; the one-element array lets the lambda keep
        // the intent it polled, since getNextStartedActivity hands each intent out only once, and
        // that intent wraps the SEND intent in EXTRA_INTENT.
        waitFor(() -> (shared[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent send = shared[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // The copy goes to the cache's compartir folder, named after the title given in the intent
        // plus .dwg.
        assertArrayEquals(bytes, Files.readAllBytes(new File(app.getCacheDir(), "compartir/Casa.dwg").toPath()));

        // open in a tool: the wifi design editor gets a new project of this plan
        menuItem(activity, "Abrir en una herramienta");
        // The first dialog lists the tools; the one after it is confirmed with Continuar before
        // the plan is handed on.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Asistente de Diseño WiFi");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continuar");
        Intent[] editor = new Intent[1];
        waitFor(() -> (editor[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PlanoEditorActivity.class.getName(), editor[0].getComponent().getClassName());
        String id = editor[0].getStringExtra("plano_id");
        // The new project is saved as planos/<id>.json in the files directory, and the editor
        // receives only its id.
        assertTrue(new File(app.getFilesDir(), "planos/" + id + ".json").exists());
    }

    @Test
    public void unreadablePlanIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VisorPlanosDwgActivity.class)
                .putExtra("ruta_archivo", new File(app.getFilesDir(), "no-existe.dwg").getPath());
        VisorPlanosDwgActivity activity = Robolectric.buildActivity(VisorPlanosDwgActivity.class, intent).setup().get();
        // The failure is reported by a toast; String.valueOf keeps the check from failing while no
        // toast text exists yet.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("No se pudo leer el plano"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no-existe.dwg"));
        // The overlay is hidden after a failed read too, not only after a successful one.
        assertEquals(View.GONE, activity.findViewById(R.id.overlayCargaDwg).getVisibility());
    }

    // Work on other threads comes back through runOnUiThread.
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the test fails.
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            // Runs what background work has posted so far, then sleeps to give it time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** FileProvider keeps the roots it resolved first in a static cache, in this JVM maybe another test's directories. */
    static void dropFileProviderRoots() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    static void click(Activity activity, int id) {
        View button = activity.findViewById(id);
        // A hidden button fails here instead of being clicked, which checks that each mode shows
        // its own controls.
        assertTrue(button.isShown());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One measuring point: the first tap places the cursor, the second one confirms it. */
    private static void point(PlanoView plan, float x, float y) {
        for (int i = 0; i < 2; i++) {
            long down = SystemClock.uptimeMillis();
            touch(plan, down, MotionEvent.ACTION_DOWN, x, y);
            touch(plan, down, MotionEvent.ACTION_UP, x, y);
        }
    }

    private static void touch(PlanoView plan, long down, int action, float x, float y) {
        // The final 0 is the meta state; the event goes back to the pool once it has been
        // dispatched.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        plan.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void menuItem(VisorPlanosDwgActivity activity, String label) {
        click(activity, R.id.btnMenuVisorDwg);
        // The viewer's menu is a popup window, so the label is searched for in the latest popup's
        // content view.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), label);
    }

    static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull(text, found);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches as well; the
        // search is depth first and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match gives null, which clickText turns into a failed assertion carrying the text.
        return null;
    }
}
