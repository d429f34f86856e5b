package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui2.JsBridge;

/** J20: the 3D page's edits, sent through the "Android" bridge, go back to the plan as RESULT_OK extras on back. */
@RunWith(RobolectricTestRunner.class)
public class Camaras3dActivityTest {

    @Test
    public void editsFromThePageReturnOnBack() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Camaras3dActivity.class).putExtra("plano_id", "plano-1");
        Camaras3dActivity activity = Robolectric.buildActivity(Camaras3dActivity.class, start).setup().get();
        assertEquals("file:///android_asset/camaras3d/index.html", shadowOf(activity.webView).getLastLoadedUrl());

        JsBridge page = (JsBridge) shadowOf(activity.webView).getJavascriptInterface("Android");
        page.camaraCambiada(0, 90.0, 2.5, 30.0);
        page.camaraMovida(0, 1.5, 3.0);
        page.aberturaCambiada("{\"i\":2,\"w\":0.9}");
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        JSONArray cameras = new JSONArray(data.getStringExtra("cambios_3d"));
        assertEquals(1, cameras.length());
        JSONObject camera = cameras.getJSONObject(0);
        assertEquals(0, camera.getInt("idx"));
        assertEquals(90.0, camera.getDouble("dir"), 0.0);
        assertEquals(1.5, camera.getDouble("x"), 0.0);
        assertEquals(3.0, camera.getDouble("z"), 0.0);
        assertEquals(0.9, new JSONArray(data.getStringExtra("cambios_aberturas_3d")).getJSONObject(0).getDouble("w"), 0.0);
        assertFalse(data.hasExtra("cambios_objetos_3d"));
    }
}
