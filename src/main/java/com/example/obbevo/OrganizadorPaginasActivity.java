/*
 * Shows the pages of a PDF, whose path arrives in the ruta_archivo extra, as a three-column grid,
 * and wires eight page-action buttons plus selection callbacks. onCreate finishes at once when no
 * path is given; otherwise it binds the views, starts outside selection mode, shows the loading
 * overlay and launches PageOrganizerCoroutine. cargarMiniaturas renders each page of the file at
 * rutaArchivo into a bitmap. Back presses close the screen through finishWithResult, which returns
 * RESULT_OK with hubo_cambios and, when given, pagina_destino.
 */
package com.example.obbevo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.a1_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.messaging.LoadingOverlay;

import app.ui2.ActivityUtils;
import app.ui2.IntCallback;
import app.ui2.PageOrganizerAdapter;
import app.ui2.PageOrganizerClickListener;
import app.ui2.PageOrganizerCoroutine;

import h.i;

import nc.g0_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Organizador de páginas de un PDF: modo selección, copiar, cortar, pegar,
 * duplicar, compartir y eliminar páginas.
 */
public final class OrganizadorPaginasActivity extends i {

    public String rutaArchivo;
    public PageOrganizerAdapter adapter;
    public LoadingOverlay overlayCarga;
    public View barraAcciones;
    public TextView btnSeleccionar;
    public TextView btnPegar;
    public TextView tvSubtitulo;
    /**
     * Sent back as the hubo_cambios extra on every finishWithResult call.
     */
    public boolean huboCambios = false;

    public static final int DEFAULT_MODE_VALUE = 0x0;

    /**
     * Sale del modo selección tanto en el adaptador como en la pantalla.
     */
    public static final void exitSelectionMode(OrganizadorPaginasActivity activity) {
        // The adapter's selection is cleared before the buttons and bar are reset.
        activity.adapter.selectPage(false, null);
        activity.setSelectionMode(false);
    }

    @Override
    public final void onBackPressed() {
        // Back returns RESULT_OK with hubo_cambios and no pagina_destino, rather than a cancelled
        // result.
        finishWithResult(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organizador_paginas);
        ActivityUtils.setupInsets(this);

        // Without a path the activity finishes before any field is set, so setSelectionMode and
        // loadPages never run with a null rutaArchivo.
        String ruta = getIntent().getStringExtra("ruta_archivo");
        if (ruta == null) {
            finish();
            return;
        }
        rutaArchivo = ruta;

        overlayCarga = new LoadingOverlay(
                findViewById(R.id.overlayCargaPdf),
                findViewById(R.id.ivLogoCargaPdf),
                findViewById(R.id.tvMensajeCargaPdf)
        );
        tvSubtitulo = findViewById(R.id.tvSubtituloOrganizador);
        btnSeleccionar = findViewById(R.id.btnSeleccionarPaginas);
        btnPegar = findViewById(R.id.btnPegarPagina);
        barraAcciones = findViewById(R.id.barraAccionesPagina);

        TextView tvTitulo = findViewById(R.id.tvTituloOrganizador);
        String titulo = getIntent().getStringExtra("titulo");
        tvTitulo.setText(titulo != null ? titulo : "Organizador de páginas");

        adapter = new PageOrganizerAdapter(
                new IntCallback(this, 0),
                new IntCallback(this, 1));
        adapter.selectionListener = new IntCallback(this, 2);

        RecyclerView rv = findViewById(R.id.rvPaginasOrganizador);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);

        findViewById(R.id.btnCerrarOrganizador).setOnClickListener(new PageOrganizerClickListener(this, 0));
        btnSeleccionar.setOnClickListener(new PageOrganizerClickListener(this, 1));
        btnPegar.setOnClickListener(new PageOrganizerClickListener(this, 2));
        findViewById(R.id.btnCompartirPagina).setOnClickListener(new PageOrganizerClickListener(this, 3));
        findViewById(R.id.btnCopiarPagina).setOnClickListener(new PageOrganizerClickListener(this, 4));
        findViewById(R.id.btnCortarPagina).setOnClickListener(new PageOrganizerClickListener(this, 5));
        findViewById(R.id.btnDuplicarPagina).setOnClickListener(new PageOrganizerClickListener(this, 6));
        findViewById(R.id.btnEliminarPagina).setOnClickListener(new PageOrganizerClickListener(this, 7));

        // Puts the buttons, action bar and subtitle into the not-selecting state before any page
        // is loaded.
        setSelectionMode(false);

        overlayCarga.show("Cargando páginas…");
        loadPages();
    }

    /**
     * Actualiza el texto del botón de selección, el botón de pegar y, al
     * salir del modo selección, la barra de acciones y el subtítulo.
     */
    public final void setSelectionMode(boolean activo) {
        // Example: activo true shows Cancelar and hides paste; activo false shows Seleccionar and
        // shows paste only when ActivityUtils.clipboard is non-null. Entering selection mode
        // leaves barraAcciones and the subtitle as they are.
        btnSeleccionar.setText(activo ? "Cancelar" : "Seleccionar");
        // El botón de pegar solo se muestra si hay algo en el portapapeles
        btnPegar.setVisibility(
                (!activo && ActivityUtils.clipboard != null) ? View.VISIBLE : View.GONE);
        if (!activo) {
            barraAcciones.setVisibility(View.GONE);
            tvSubtitulo.setText("Mantén presionada una hoja para seleccionar");
        }
    }

    /** Leaves selection mode (after a page action). */
    public final void cancelSelection() {
        exitSelectionMode(this);
    }

    /** A thumbnail, 240 pixels wide, of every page of the document. */
    public final List<Bitmap> cargarMiniaturas() throws IOException {
        // The descriptor, the renderer and each page are closed by try-with-resources even when
        // rendering throws; each page is closed before the next one is opened, since PdfRenderer
        // allows only one open page at a time.
        ArrayList<Bitmap> thumbnails = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(rutaArchivo), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Width is fixed at 240 and height keeps the page ratio with integer division;
                    // a 612 by 792 page gives 240 * 792 / 612 = 310. The two Math.max calls keep a
                    // zero width from dividing by zero and keep the height at least 1.
                    Bitmap bitmap = Bitmap.createBitmap(240, Math.max(1, 240 * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                    // A new bitmap starts transparent, and rendering only draws page content over
                    // it, so the fill gives transparent areas a white background.
                    bitmap.eraseColor(Color.WHITE);
                    // With no clip and no transform, the page is scaled to fill the whole bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    thumbnails.add(bitmap);
                }
            }
        }
        return thumbnails;
    }

    public final void loadPages() {
        // Carga las páginas en una corrutina ligada al ciclo de vida de la pantalla
        g0_2.u(a1_2.f(this), null,
                new PageOrganizerCoroutine(this, null), 3);
    }

    /**
     * pagina_destino is put only when non-null, so the caller can tell its absence apart.
     */
    public final void finishWithResult(Integer paginaDestino) {
        Intent data = new Intent();
        if (paginaDestino != null) {
            data.putExtra("pagina_destino", paginaDestino.intValue());
        }
        data.putExtra("hubo_cambios", huboCambios);
        setResult(RESULT_OK, data);
        finish();
    }
}
