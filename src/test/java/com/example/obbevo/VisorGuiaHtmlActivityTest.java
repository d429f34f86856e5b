/*
 * Checks that a guide named in the intent is loaded into the WebView from
 * android_asset/guias_html, and that an intent naming no guide makes the viewer finish during
 * setup.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisorGuiaHtmlActivityTest {

    private static VisorGuiaHtmlActivity open(Intent intent) {
        // setup() runs create, start and resume, so the intent has been fully handled before any
        // assertion runs.
        return Robolectric.buildActivity(VisorGuiaHtmlActivity.class, intent).setup().get();
    }

    @Test
    public void showsBundledGuideAndClosesWithoutContent() throws Exception {
        // (a guide handed over inline is shown in DiagramasActivityTest)
        VisorGuiaHtmlActivity file = open(new Intent(RuntimeEnvironment.getApplication(), VisorGuiaHtmlActivity.class)
                .putExtra("nombre_archivo", "motor_trifasico_delta.html"));
        // The WebView shadow records the requested URL without reading the asset, so the file is
        // opened below to prove it exists and carries the expected heading.
        assertEquals("file:///android_asset/guias_html/motor_trifasico_delta.html",
                shadowOf((WebView) file.findViewById(R.id.webViewGuiaHtml)).getLastLoadedUrl());
        try (InputStream page = file.getAssets().open("guias_html/motor_trifasico_delta.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Conexión en delta</h1>"));
        }

        VisorGuiaHtmlActivity empty = open(new Intent(RuntimeEnvironment.getApplication(), VisorGuiaHtmlActivity.class));
        assertTrue(empty.isFinishing());
    }
}
