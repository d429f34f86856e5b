package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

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
        return Robolectric.buildActivity(VisorGuiaHtmlActivity.class, intent).setup().get();
    }

    @Test
    public void showsInlineGuideWithItsTitleAndClosesWithoutContent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisorGuiaHtmlActivity.class)
                .putExtra("html_contenido", "<h1>Tierras</h1>")
                .putExtra("titulo", "Guía de tierras");
        VisorGuiaHtmlActivity activity = open(intent);
        assertEquals("Guía de tierras", ((TextView) activity.findViewById(R.id.tvTituloGuiaHtml)).getText().toString());
        WebView web = activity.findViewById(R.id.webViewGuiaHtml);
        assertEquals("<h1>Tierras</h1>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        VisorGuiaHtmlActivity file = open(new Intent(RuntimeEnvironment.getApplication(), VisorGuiaHtmlActivity.class)
                .putExtra("nombre_archivo", "motor_trifasico_delta.html"));
        assertEquals("file:///android_asset/guias_html/motor_trifasico_delta.html",
                shadowOf((WebView) file.findViewById(R.id.webViewGuiaHtml)).getLastLoadedUrl());
        try (InputStream page = file.getAssets().open("guias_html/motor_trifasico_delta.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Conexión en delta</h1>"));
        }

        VisorGuiaHtmlActivity empty = open(new Intent(RuntimeEnvironment.getApplication(), VisorGuiaHtmlActivity.class));
        assertTrue(empty.isFinishing());
    }
}
