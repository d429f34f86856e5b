/*
 * Shows the stored PDF documents in a two-span grid, lets the user search, open, share or trash
 * them, and switches between a normal toolbar and a multi-select bar. onCreate builds the
 * LectorBinding from the inflated layout, creates the adapter and wires every control. onResume,
 * and leaving selection mode, call refreshList, which reloads documents through ActivityUtils,
 * drops trashed ones, applies searchText and pushes rows into the adapter. selectionMode and
 * searchText are shared between the listeners and refreshList. binding and adapter must be set by
 * onCreate before any other method runs, or a Kotlin UninitializedPropertyAccessException is
 * thrown. openDocument stamps and saves a document before launching VisorDiagramasActivity.
 */
package com.example.obbevo;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ActivityUtils;
import app.ui2.ClickMenuLector;
import app.ui2.DocumentListAdapter;
import ui.DocumentOpenListener;
import app.ui2.ViewTypeSpanLookup;
import app.ui2.ItemClickListener2;
import app.ui2.PaperBackground;
import app.ui2.PdfDocument2;
import app.ui2.SortComparator;
import app.ui2.SwitchingTextWatcher;
import app.ui2.TextMapper;
import app.ui3.LectorBinding;
import app.messaging.LoadingOverlay;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import e.e_2;

import f.b_2;

import f7.a_2;

import h.i;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import nc.g0_2;

import qb.h_2;

import u.o_2;
import kotlin.text.StringsKt;

public final class LectorPdfListaActivity extends i {

    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_MODE = 0;
    public static final int NO_FLAGS = 0;
    /**
     * Set once in onCreate from the inflated layout. Every later read null-checks it and throws
     * through Intrinsics, so a call made before onCreate fails with
     * UninitializedPropertyAccessException rather than a plain NullPointerException.
     */
    public LectorBinding binding;
    /**
     * Created in onCreate. refreshList replaces its rows, and setSelectionMode toggles its
     * selectionMode and clears its selectedIds, so both rely on onCreate having run first.
     */
    public DocumentListAdapter adapter;

    /**
     * Kept equal to adapter.selectionMode by setSelectionMode. refreshList reads it to leave
     * tvContadorDocumentos untouched while the selection bar is shown.
     */
    public boolean selectionMode = false;
    /**
     * Filter used by refreshList. Blank text, including whitespace only, shows every active
     * document; otherwise a document's name must contain it, ignoring case.
     */
    public String searchText = "";
    /**
     * Read from the "modo_elegir_destino" intent extra in onCreate, and false when the extra is
     * absent. In this class it only changes the title and counter texts.
     */
    public boolean pickMode = false;
    /**
     * Built in onCreate from views looked up after setContentView.
     */
    public LoadingOverlay overlay;

    /**
     * Initialized as a field, so it exists before onCreate runs. The DocumentOpenListener is given
     * this activity and the index 8.
     */
    public final e_2 resultLauncher =
            (e_2) l(
                    new b_2(2),
                    new DocumentOpenListener(this, 8)
            );

    /**
     * Stamps lastOpenedAt with the current time in milliseconds and saves the document before
     * starting the viewer, so the saved copy already carries the new time when the viewer opens.
     */
    public static final void openDocument(LectorPdfListaActivity activity, PdfDocument2 document) {
        document.lastOpenedAt = System.currentTimeMillis();
        ActivityUtils.saveDocument(activity, document);

        // The file path under "ruta_archivo" and the display name under "titulo" are the only data
        // this intent passes to the viewer.
        Intent intent = new Intent(activity, VisorDiagramasActivity.class);
        intent.putExtra("ruta_archivo", document.filePath);
        intent.putExtra("titulo", document.name);

        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before inflation, so whatever ActivityUtils.applyTheme
        // sets up is in place when the layout's views are created.
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        // Inflated without a parent. The root is later cast to FrameLayout, so changing the
        // layout's root type makes that cast throw ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_lector_pdf_lista, null, false);
        // Every required view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.barraSeleccionPdf;
        LinearLayout barraSeleccionPdf = (LinearLayout) b0.e_2.z(view, R.id.barraSeleccionPdf);
        if (barraSeleccionPdf != null) {
            // missingId is updated before each lookup. For example, if barraSeleccionPdf is found
            // but the btnAgregarPdf lookup returns null, the exception at the end is built with
            // R.id.btnAgregarPdf.
            missingId = R.id.btnAgregarPdf;
            ImageButton btnAgregarPdf = (ImageButton) b0.e_2.z(view, R.id.btnAgregarPdf);
            if (btnAgregarPdf != null) {
                missingId = R.id.btnBuscarPdf;
                ImageButton btnBuscarPdf = (ImageButton) b0.e_2.z(view, R.id.btnBuscarPdf);
                if (btnBuscarPdf != null) {
                    missingId = R.id.btnCancelarSeleccionTitulo;
                    TextView btnCancelarSeleccionTitulo = (TextView) b0.e_2.z(view, R.id.btnCancelarSeleccionTitulo);
                    if (btnCancelarSeleccionTitulo != null) {
                        missingId = R.id.btnCompartirSeleccionPdf;
                        LinearLayout btnCompartirSeleccionPdf = (LinearLayout) b0.e_2.z(view,
                                R.id.btnCompartirSeleccionPdf);
                        if (btnCompartirSeleccionPdf != null) {
                            missingId = R.id.btnEliminarSeleccionPdf;
                            LinearLayout btnEliminarSeleccionPdf = (LinearLayout) b0.e_2.z(view,
                                    R.id.btnEliminarSeleccionPdf);
                            if (btnEliminarSeleccionPdf != null) {
                                missingId = R.id.btnInfoLectorPdf;
                                ImageButton btnInfoLectorPdf = (ImageButton) b0.e_2.z(view, R.id.btnInfoLectorPdf);
                                if (btnInfoLectorPdf != null) {
                                    missingId = R.id.btnMenuLateralPdf;
                                    ImageButton btnMenuLateralPdf = (ImageButton) b0.e_2.z(view,
                                            R.id.btnMenuLateralPdf);
                                    if (btnMenuLateralPdf != null) {
                                        missingId = R.id.checkSeleccionarTodo;
                                        CheckBox checkSeleccionarTodo = (CheckBox) b0.e_2.z(view,
                                                R.id.checkSeleccionarTodo);
                                        if (checkSeleccionarTodo != null) {
                                            missingId = R.id.etBuscarPdf;
                                            TextInputEditText etBuscarPdf = (TextInputEditText) b0.e_2.z(view,
                                                    R.id.etBuscarPdf);
                                            if (etBuscarPdf != null) {
                                                missingId = R.id.fabNotaEnBlanco;
                                                ImageButton fabNotaEnBlanco = (ImageButton) b0.e_2.z(view,
                                                        R.id.fabNotaEnBlanco);
                                                if (fabNotaEnBlanco != null) {
                                                    missingId = R.id.filaHerramientasNormal;
                                                    LinearLayout filaHerramientasNormal = (LinearLayout) b0.e_2.z(view,
                                                            R.id.filaHerramientasNormal);
                                                    if (filaHerramientasNormal != null) {
                                                        missingId = R.id.filaSeleccionTodo;
                                                        LinearLayout filaSeleccionTodo = (LinearLayout) b0.e_2.z(view,
                                                                R.id.filaSeleccionTodo);
                                                        if (filaSeleccionTodo != null) {
                                                            missingId = R.id.rvDocumentosPdf;
                                                            RecyclerView rvDocumentosPdf = (RecyclerView) b0.e_2.z(view,
                                                                    R.id.rvDocumentosPdf);
                                                            if (rvDocumentosPdf != null) {
                                                                missingId = R.id.tilBuscarPdf;
                                                                TextInputLayout tilBuscarPdf = (TextInputLayout) b0.e_2.z(view,
                                                                        R.id.tilBuscarPdf);
                                                                if (tilBuscarPdf != null) {
                                                                    missingId = R.id.tvContadorDocumentos;
                                                                    TextView tvContadorDocumentos = (TextView) b0.e_2.z(view,
                                                                            R.id.tvContadorDocumentos);
                                                                    if (tvContadorDocumentos != null) {
                                                                        missingId = R.id.tvSinDocumentos;
                                                                        LinearLayout tvSinDocumentos = (LinearLayout) b0.e_2.z(view,
                                                                                R.id.tvSinDocumentos);
                                                                        if (tvSinDocumentos != null) {
                                                                            missingId = R.id.tvTituloLectorPdf;
                                                                            TextView tvTituloLectorPdf = (TextView) b0.e_2.z(view,
                                                                                    R.id.tvTituloLectorPdf);
                                                                            if (tvTituloLectorPdf != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null.
                                                                                FrameLayout root = (FrameLayout) view;
                                                                                // The root and the eighteen views are passed in the
                                                                                // same order in which they were looked up.
                                                                                binding = new LectorBinding(root, barraSeleccionPdf,
                                                                                        btnAgregarPdf, btnBuscarPdf,
                                                                                        btnCancelarSeleccionTitulo,
                                                                                        btnCompartirSeleccionPdf,
                                                                                        btnEliminarSeleccionPdf, btnInfoLectorPdf,
                                                                                        btnMenuLateralPdf, checkSeleccionarTodo,
                                                                                        etBuscarPdf, fabNotaEnBlanco,
                                                                                        filaHerramientasNormal, filaSeleccionTodo,
                                                                                        rvDocumentosPdf, tilBuscarPdf,
                                                                                        tvContadorDocumentos, tvSinDocumentos,
                                                                                        tvTituloLectorPdf);
                                                                                // setContentView comes before the overlay lookups
                                                                                // because the activity's findViewById searches the
                                                                                // content view, which is empty until this call.
                                                                                setContentView(root);
                                                                                ActivityUtils.applyWindowInsets(this);

                                                                                overlay = new LoadingOverlay(
                                                                                        findViewById(R.id.overlayCargaPdf),
                                                                                        (ImageView) findViewById(R.id.ivLogoCargaPdf),
                                                                                        (TextView) findViewById(R.id.tvMensajeCargaPdf)
                                                                                );

                                                                                // Without the extra, the default false keeps the
                                                                                // normal title and counter.
                                                                                this.pickMode = getIntent().getBooleanExtra("modo_elegir_destino", false);
                                                                                // The two listeners differ only in their index
                                                                                // argument. A third one, with index 2, is assigned
                                                                                // to adapter.callback further down.
                                                                                this.adapter = new DocumentListAdapter(
                                                                                        new ItemClickListener2(this, 0),
                                                                                        new ItemClickListener2(this, 1)
                                                                                );
                                                                                // In pick mode, the title and counter ask the user
                                                                                // to tap the note where pages should be added,
                                                                                // instead of showing the list heading.
                                                                                if (this.pickMode) {
                                                                                    LectorBinding binding2 = this.binding;
                                                                                    if (binding2 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    binding2.tvTituloLectorPdf.setText("Elige dónde agregar");
                                                                                    LectorBinding binding3 = this.binding;
                                                                                    if (binding3 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    binding3.tvContadorDocumentos.setText("Toca la nota donde quieras agregar esas páginas");
                                                                                }

                                                                                // Two spans per row. ViewTypeSpanLookup is given the
                                                                                // adapter and decides how many spans each item
                                                                                // takes.
                                                                                GridLayoutManager manager = new GridLayoutManager(this, 2);
                                                                                DocumentListAdapter adapter2 = this.adapter;
                                                                                // The adapter was assigned just above, so this check
                                                                                // passes. The throw after the nested blocks is
                                                                                // reached only if it were null.
                                                                                if (adapter2 != null) {
                                                                                    manager.setSpanSizeLookup(new ViewTypeSpanLookup(adapter2, 1));
                                                                                    LectorBinding binding15 = this.binding;
                                                                                    if (binding15 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    binding15.rvDocumentosPdf.setLayoutManager(manager);
                                                                                    LectorBinding binding16 = this.binding;
                                                                                    if (binding16 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    RecyclerView recyclerView = binding16.rvDocumentosPdf;
                                                                                    DocumentListAdapter adapter3 = this.adapter;
                                                                                    if (adapter3 != null) {
                                                                                        recyclerView.setAdapter(adapter3);

                                                                                        LectorBinding binding17 = this.binding;
                                                                                        if (binding17 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        // The eight ClickMenuLector listeners wired here use
                                                                                        // the indices 0 to 7, one per control. The index is
                                                                                        // the only value that tells them apart.
                                                                                        binding17.btnMenuLateralPdf.setOnClickListener(new ClickMenuLector(this, 0));

                                                                                        LectorBinding binding18 = this.binding;
                                                                                        if (binding18 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        binding18.btnAgregarPdf.setOnClickListener(new ClickMenuLector(this, 1));

                                                                                        LectorBinding binding19 = this.binding;
                                                                                        if (binding19 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        binding19.fabNotaEnBlanco.setOnClickListener(new ClickMenuLector(this, 2));

                                                                                        LectorBinding binding20 = this.binding;
                                                                                        if (binding20 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        binding20.btnBuscarPdf.setOnClickListener(new ClickMenuLector(this, 3));

                                                                                        LectorBinding binding21 = this.binding;
                                                                                        if (binding21 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        // refreshList filters by the searchText field, not
                                                                                        // by this field's text directly.
                                                                                        binding21.etBuscarPdf.addTextChangedListener(new SwitchingTextWatcher(this, 3));

                                                                                        LectorBinding binding22 = this.binding;
                                                                                        if (binding22 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        binding22.btnInfoLectorPdf.setOnClickListener(new ClickMenuLector(this, 4));

                                                                                        DocumentListAdapter adapter6 = this.adapter;
                                                                                        if (adapter6 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                                                            throw null;
                                                                                        }
                                                                                        // setSelectionMode casts this callback back to
                                                                                        // ItemClickListener2, so assigning a listener of
                                                                                        // another type here makes that cast throw
                                                                                        // ClassCastException.
                                                                                        adapter6.callback = new ItemClickListener2(this, 2);

                                                                                        LectorBinding binding23 = this.binding;
                                                                                        if (binding23 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        binding23.checkSeleccionarTodo.setOnCheckedChangeListener(new a_2(this, 4));

                                                                                        LectorBinding binding24 = this.binding;
                                                                                        if (binding24 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        binding24.btnCancelarSeleccionTitulo.setOnClickListener(new ClickMenuLector(this, 5));
                                                                                        LectorBinding binding25 = this.binding;
                                                                                        if (binding25 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        binding25.btnEliminarSeleccionPdf.setOnClickListener(new ClickMenuLector(this, 6));
                                                                                        LectorBinding binding26 = this.binding;
                                                                                        if (binding26 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        binding26.btnCompartirSeleccionPdf.setOnClickListener(new ClickMenuLector(this, 7));
                                                                                        // This is the normal exit; every other path out of
                                                                                        // onCreate ends in a thrown exception.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                                // Reachable only if adapter were null at either of
                                                                                // the two checks above.
                                                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first id whose lookup
        // returned null, for example the entry for btnBuscarPdf if that was the first miss.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.onActivityResumed(this);
        // Reloads from ActivityUtils.loadDocuments on every resume, including after returning from
        // the viewer started by openDocument.
        refreshList();
    }

    /**
     * Hands this activity and the style to an r_2 instance that is passed to g0_2.u. This method
     * itself changes no view or field.
     */
    public final void applyBackground(PaperBackground style) {
        g0_2.u(
                a1_2.f(this),
                null,
                new r_2(this, style, null, 7),
                3
        );
    }

    /**
     * The popup is focusable (the fourth constructor argument is true) and outside-touchable. Its
     * elevation is given in dp and converted to pixels: density 2.0 gives 16 × 2.0 = 32 px, and
     * density 3.0 gives 48 px.
     */
    public final PopupWindow createPopup(LinearLayout linearLayout) {
        float density = getResources().getDisplayMetrics().density;
        PopupWindow popupWindow = new PopupWindow(linearLayout, -2, -2, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setElevation(16 * density);
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * Switching the mode either way starts from an empty selection. selectedIds is cleared and the
     * callback is invoked with 0, which matches the "0 seleccionado(s)" title set below.
     */
    public final void setSelectionMode(boolean enabled) {
        this.selectionMode = enabled;
        DocumentListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.selectionMode = enabled;
            adapter.selectedIds.clear();
            ItemClickListener2 listener = (ItemClickListener2) adapter.callback;
            if (listener != null) {
                listener.invoke(0);
            }
            adapter.d();

            LectorBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Enabling hides the normal tool row, the counter and the floating button, and shows
            // the select-all row and the selection bar. Disabling reverses all five.
            binding2.filaHerramientasNormal.setVisibility(enabled ? View.GONE : View.VISIBLE);
            LectorBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.filaSeleccionTodo.setVisibility(enabled ? View.VISIBLE : View.GONE);
            LectorBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.tvTituloLectorPdf.setText(enabled ? "0 seleccionado(s)" : "Lector de PDF");
            LectorBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.tvContadorDocumentos.setVisibility(enabled ? View.GONE : View.VISIBLE);
            LectorBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding6.barraSeleccionPdf.setVisibility(enabled ? View.VISIBLE : View.GONE);
            LectorBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding7.fabNotaEnBlanco.setVisibility(enabled ? View.GONE : View.VISIBLE);
            // selectionMode is already false at this point, so refreshList also rewrites the
            // counter that was hidden during selection. Entering the mode keeps the current rows.
            if (!enabled) {
                refreshList();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Marks each document as trashed with the current time and saves each one separately; this
     * method deletes no file itself. refreshList then drops them because it keeps only documents
     * whose inTrash is false. Every element must be a PdfDocument2, or the loop throws
     * ClassCastException.
     */
    public final void moveToTrash(List list) {
        for (PdfDocument2 document : (List<PdfDocument2>) list) {
            document.inTrash = true;
            document.deletedAt = System.currentTimeMillis();
            ActivityUtils.saveDocument(this, document);
        }
        refreshList();

        // Exactly one document gives the singular text. Any other size, including 0, passes the
        // count and two text pieces to o_2.c; three documents pass 3.
        String message = (list.size() == 1)
                ? "Se movió a la papelera"
                : o_2.c(list.size(), "Se movieron ", " a la papelera");
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A document whose file no longer exists at filePath is left out without notice. If no URI
     * remains, no chooser appears.
     */
    public final void shareDocuments(List docs) {
        ArrayList uris = new ArrayList();
        for (PdfDocument2 document : (Iterable<PdfDocument2>) docs) {
            File file = new File(document.filePath);
            Uri uri = null;
            if (file.exists()) {
                // The authority is the package name plus ".fileprovider".
                // FileProvider.getUriForFile throws IllegalArgumentException when no provider with
                // that authority covers the file.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            }
            if (uri != null) {
                uris.add(uri);
            }
        }

        if (!uris.isEmpty()) {
            Intent intent = new Intent();
            // Example: three documents, one with a missing file, give two URIs, so the action is
            // SEND_MULTIPLE and both go as an ArrayList under EXTRA_STREAM. A single URI uses SEND
            // with one Parcelable extra.
            intent.setAction(uris.size() == 1 ? "android.intent.action.SEND" : "android.intent.action.SEND_MULTIPLE");
            intent.setType("application/pdf");

            if (uris.size() == 1) {
                intent.putExtra("android.intent.extra.STREAM", (Parcelable) h_2.H0(uris));
            } else {
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList(uris));
            }

            intent.addFlags(1);
            startActivity(Intent.createChooser(intent, "Compartir PDF"));
        }
    }

    /**
     * Rebuilds the grid from storage on each call, so callers only change saved documents or
     * searchText and then call this.
     */
    public final void refreshList() {
        List documents = ActivityUtils.loadDocuments(this);

        List activeDocs = new ArrayList();
        for (Object obj : documents) {
            if (!((PdfDocument2) obj).inTrash) {
                activeDocs.add(obj);
            }
        }

        // sortedDocs is the result of h_2.Z0 with SortComparator(10). Its size, not the size after
        // filtering, drives the counter and the empty-state view below.
        List sortedDocs = h_2.Z0(new SortComparator(10), activeDocs);
        List filteredDocs;

        // isBlank is true for empty and whitespace-only text, so a search of spaces shows every
        // active document. Otherwise the match is a case-insensitive substring test on name:
        // "acta" matches "Acta de obra".
        if (StringsKt.isBlank(this.searchText)) {
            filteredDocs = sortedDocs;
        } else {
            filteredDocs = new ArrayList();
            for (Object obj2 : (Iterable) sortedDocs) {
                if (StringsKt.contains(((PdfDocument2) obj2).name, this.searchText, true)) {
                    ((ArrayList) filteredDocs).add(obj2);
                }
            }
        }

        DocumentListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Rows are rebuilt from filteredDocs through ActivityUtils.mapItems with
        // TextMapper.DOCUMENT_ITEM, and adapter.d() is called only after they are replaced.
        adapter.rows = ActivityUtils.mapItems(filteredDocs, TextMapper.DOCUMENT_ITEM);
        adapter.d();

        // Skipped in selection mode, where the counter is hidden and the title shows the selection
        // count instead.
        if (!this.selectionMode) {
            LectorBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Example: five active documents and a search matching two give two rows but the text
            // "5 documento(s)".
            binding3.tvContadorDocumentos.setText(sortedDocs.size() + " documento(s)");
        }

        LectorBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both checks use sortedDocs, so a search with no matches shows an empty grid, not
        // tvSinDocumentos. The empty-state view appears only when there are no active documents at
        // all.
        binding4.tvSinDocumentos.setVisibility(sortedDocs.isEmpty() ? View.VISIBLE : View.GONE);

        LectorBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.rvDocumentosPdf.setVisibility(sortedDocs.isEmpty() ? View.GONE : View.VISIBLE);
    }

}
