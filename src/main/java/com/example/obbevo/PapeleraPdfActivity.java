/*
 * Shows the documents from ActivityUtils.getDocuments that are marked inTrash in a two-column
 * grid, with an empty-state view when there are none. onCreate inflates the layout, checks four
 * required views, keeps three of them with the root in a DwgCalibrationBinding and sets up the
 * adapter; every onResume rebuilds the list. showItemOptions opens a two-option dialog titled with
 * the item's name and passes the activity and the item to TrashDialogListener.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DwgCalibrationBinding;

import app.ui2.ActivityUtils;
import app.ui2.DocumentListAdapter;
import app.ui2.ViewTypeSpanLookup;
import app.ui2.PdfDocument2;
import app.ui2.SortComparator;
import app.ui2.TextMapper;
import app.ui2.TrashDialogListener;
import app.ui2.TrashPdfCallback;

import b0.e_2;

import app.ui2.ScreenClickListener;

import h.i;

import h7.b_2;

import java.util.ArrayList;
import java.util.List;

import qb.h_2;

/**
 * Pantalla de la papelera: lista únicamente los PDFs que están en la
 * papelera y permite restaurarlos o eliminarlos definitivamente.
 */
public final class PapeleraPdfActivity extends i {

    public static final int DEFAULT_MODE_VALUE = 0x0;
    public DocumentListAdapter adapter;
    public DwgCalibrationBinding binding;

    public static final void showItemOptions(PapeleraPdfActivity activity, PdfDocument2 item) {
        String[] options = {"Restaurar", "Eliminar definitivamente"};
        b_2 builder = new b_2(activity);
        String titulo = item.name;
        ((h.b_2) builder.c).d = titulo;
        builder.n((CharSequence[]) options, new TrashDialogListener(activity, item));
        builder.l();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_papelera_pdf, null, false);
        // idVista follows the lookup in progress so the exception below names the missing view;
        // tvTituloPapelera is only checked for presence and is not stored in the binding.
        int idVista = R.id.btnCerrarPapelera;
        ImageButton btnCerrar = (ImageButton) e_2.z(view, idVista);
        if (btnCerrar != null) {
            idVista = R.id.rvPapelera;
            RecyclerView rvPapelera = (RecyclerView) e_2.z(view, idVista);
            if (rvPapelera != null) {
                idVista = R.id.tvPapeleraVacia;
                LinearLayout tvPapeleraVacia = (LinearLayout) e_2.z(view, idVista);
                if (tvPapeleraVacia != null) {
                    idVista = R.id.tvTituloPapelera;
                    if (e_2.z(view, idVista) != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new DwgCalibrationBinding(root, btnCerrar, rvPapelera, tvPapeleraVacia, 15);
                        // The root is set as content only after all four views were found, so an
                        // incomplete layout throws before anything is shown.
                        setContentView(root);
                        ActivityUtils.setupInsets(this);
                        ((ImageButton) binding.btnCerrar).setOnClickListener(new ScreenClickListener(this, 18));

                        adapter = new DocumentListAdapter(
                                new TrashPdfCallback(this, 0),
                                new TrashPdfCallback(this, 1)
                        );
                        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                        layoutManager.setSpanSizeLookup(new ViewTypeSpanLookup(adapter, 1));
                        ((RecyclerView) binding.rvPapelera).setLayoutManager(layoutManager);
                        ((RecyclerView) binding.rvPapelera).setAdapter(adapter);
                        // Returning here is the only way past the exception that follows.
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(idVista);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is rebuilt
        // each time the screen comes back.
        ActivityUtils.startObserving(this);
        refreshList();
    }

    public final void refreshList() {
        ArrayList<PdfDocument2> documentosEnPapelera = new ArrayList<>();
        // getDocuments is walked as a raw Iterable and each element is cast to PdfDocument2; only
        // those with inTrash set are kept.
        for (Object documento : (Iterable) ActivityUtils.getDocuments(this)) {
            if (((PdfDocument2) documento).inTrash) {
                documentosEnPapelera.add((PdfDocument2) documento);
            }
        }
        // The sorted list feeds the adapter rows and the empty check below, which makes exactly
        // one of the empty view and the grid visible; with no trashed documents only the empty
        // view shows.
        List<PdfDocument2> enPapelera = h_2.Z0(new SortComparator(12), documentosEnPapelera);
        adapter.rows = ActivityUtils.mapItems(enPapelera, TextMapper.MAPPER_11);
        adapter.d();
        ((LinearLayout) binding.tvPapeleraVacia).setVisibility(
                enPapelera.isEmpty() ? View.VISIBLE : View.GONE);
        ((RecyclerView) binding.rvPapelera).setVisibility(
                enPapelera.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
