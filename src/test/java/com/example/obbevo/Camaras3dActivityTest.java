/*
 * Robolectric tests for Camaras3dActivity, which loads the bundled 3D page into its WebView and
 * registers a JsBridge under the name "Android". That bridge is the page's only channel back to
 * the activity. Both tests start the activity with just a "plano_id" extra. The first test sends
 * edits through the bridge and reads them back as JSON-string extras after back. The second test
 * first saves a plan through ProjectStorage, then fires onPageFinished by hand and checks that the
 * plan reaches the page as script.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui2.ApPoint;
import app.ui2.JsBridge;
import app.ui2.PlanoProyecto;
import editor.ProjectStorage;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The bundled 3D page (assets/camaras3d) is handed the plan once loaded and closes through the
 * "Android" bridge; the page's edits, sent through the bridge, go back to the plan as RESULT_OK
 * extras on back.
 */
@RunWith(RobolectricTestRunner.class)
public class Camaras3dActivityTest {

    @Test
    public void editsFromThePageReturnOnBack() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Camaras3dActivity.class).putExtra("plano_id", "plano-1");
        Camaras3dActivity activity = Robolectric.buildActivity(Camaras3dActivity.class, start).setup().get();
        assertEquals("file:///android_asset/camaras3d/index.html", shadowOf(activity.webView).getLastLoadedUrl());

        // The bridge is taken from the shadow WebView's registered interfaces, so the calls below
        // stand in for the page calling Android.* from its script.
        JsBridge page = (JsBridge) shadowOf(activity.webView).getJavascriptInterface("Android");
        // Both camera calls address index 0, and "cambios_3d" ends up with a single entry:
        // direction 90 from this call, x 1.5 and z 3.0 from the next. Edits to the same index are
        // therefore merged into one record.
        page.camaraCambiada(0, 90.0, 2.5, 30.0);
        page.camaraMovida(0, 1.5, 3.0);
        // An opening edit arrives as a raw JSON string, and its "w" of 0.9 is read back from
        // "cambios_aberturas_3d".
        page.aberturaCambiada("{\"i\":2,\"w\":0.9}");
        // Pressing back is what hands the collected edits back as a RESULT_OK result.
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // Each kind of edit travels as its own JSON-array string extra.
        JSONArray cameras = new JSONArray(data.getStringExtra("cambios_3d"));
        assertEquals(1, cameras.length());
        JSONObject camera = cameras.getJSONObject(0);
        assertEquals(0, camera.getInt("idx"));
        assertEquals(90.0, camera.getDouble("dir"), 0.0);
        assertEquals(1.5, camera.getDouble("x"), 0.0);
        assertEquals(3.0, camera.getDouble("z"), 0.0);
        assertEquals(0.9, new JSONArray(data.getStringExtra("cambios_aberturas_3d")).getJSONObject(0).getDouble("w"), 0.0);
        // No object edit was sent, so its extra is left out entirely rather than sent as an empty
        // array.
        assertFalse(data.hasExtra("cambios_objetos_3d"));
    }

    @Test
    public void pageGetsThePlanAndClosesThroughTheBridge() throws Exception {
        List<ApPoint> puntos = new ArrayList<>();
        puntos.add(new ApPoint(100f, 200f, 10.0, "", "camara", "Domo 4 MP", 90f, 87f, "4MP", 2.7, 0));
        // The plan is saved before the activity starts so that the id "plano-1" resolves to a plan
        // holding the one point above.
        ProjectStorage.INSTANCE.save(RuntimeEnvironment.getApplication(), new PlanoProyecto("plano-1", "Bodega", 0L, 0L, "", 1.0,
                new ArrayList(), new ArrayList(), "", puntos, 10.0, "", "", "", "", 0.0, 0.0, false, "", 0.0, 0.0, 1f, 0f, 0f, 0f, 0,
                new HashSet(), "", 0, 0f, 0f, 1f, 1f, new ArrayList(), new ArrayList()));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Camaras3dActivity.class).putExtra("plano_id", "plano-1");
        Camaras3dActivity activity = Robolectric.buildActivity(Camaras3dActivity.class, start).setup().get();
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        // Removing the asset URL prefix turns the loaded URL into a path that AssetManager.open
        // accepts.
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function iniciar(data)"));
            assertTrue(html.contains("onclick=\"Android.cerrar()\""));
        }

        // the page has loaded (Robolectric's WebView runs no page): the plan goes to iniciar
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        // The test polls with waitFor, because the script may be evaluated after onPageFinished
        // returns.
        waitFor(() -> shadowOf(activity.webView).getLastEvaluatedJavascript() != null);
        String js = shadowOf(activity.webView).getLastEvaluatedJavascript();
        // The script must pass a JSON literal to iniciar, and the point's label inside it shows
        // that the saved plan's points were sent. The script itself is the failure message.
        assertTrue(js, js.startsWith("iniciar(JSON.parse(") && js.contains("Domo 4 MP"));

        ((JsBridge) shadowOf(activity.webView).getJavascriptInterface("Android")).cerrar();
        // The main looper is idled so that any work cerrar posted runs before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Closing through the bridge with no edits gives RESULT_CANCELED, unlike back after edits.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
