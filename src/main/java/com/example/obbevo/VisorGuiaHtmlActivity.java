/*
 * Displays an HTML guide in a WebView, with a title taken from the "titulo" extra or "Guía" when
 * that extra is absent. Inline HTML from "html_contenido" takes priority over a file named by
 * "nombre_archivo" under the app's guias_html assets. When neither is given, the screen closes
 * right after it opens.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import appcompat.CompatActivity;

import app.ui2.ActivityUtils;
import app.ui2.NoOpLongClickListener;

public final class VisorGuiaHtmlActivity extends CompatActivity {
    public static int DEFAULT_FLAG;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visor_guia_html);
        ActivityUtils.afterSetContentView(this);

        String htmlContenido = getIntent().getStringExtra("html_contenido");
        String nombreArchivo = getIntent().getStringExtra("nombre_archivo");
        String titulo = getIntent().getStringExtra("titulo");
        if (titulo == null) titulo = "Guía";

        TextView tvTitulo = findViewById(R.id.tvTituloGuiaHtml);
        tvTitulo.setText(titulo);

        findViewById(R.id.btnCerrarGuiaHtml).setOnClickListener(v -> finish());

        WebView webView = findViewById(R.id.webViewGuiaHtml);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setOnLongClickListener(new NoOpLongClickListener());

        // An empty string counts as missing, so the asset name is tried next.
        if (htmlContenido != null && !htmlContenido.isEmpty()) {
            // With a null base URL the inline HTML has no base against which relative links could
            // be resolved.
            webView.loadDataWithBaseURL(null, htmlContenido, "text/html", "utf-8", null);
        } else if (nombreArchivo != null) {
            webView.loadUrl("file:///android_asset/guias_html/" + nombreArchivo);
        } else {
            finish();
        }
    }
}
