/*
 * Lists saved floor plans for one tool mode, taken from the "modo_herramienta" extra, in a
 * two-column grid that can be filtered by a search text, ordered by a stored preference and
 * multi-selected. New plans come from a gallery image, the first page of a PDF or a camera photo;
 * each import goes through editor.ProjectStorage.saveFloorPlan, and the returned id opens
 * PlanoEditorActivity. loadPlanos is the one path that rebuilds the grid: it reads every project,
 * keeps those matching toolMode and searchQuery, orders them and hands them to the adapter. It
 * runs in onCreate and again on every onResume. The result launchers are registered as field
 * initializers, each with a callback built from this activity and a case number.
 */
package com.example.obbevo;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function0;

import ch.g_2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui3.PlanosListaBinding;

import f.b_2;

import h1.k_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import qb.h_2;

import app.ui2.ActivityUtils;
import app.ui2.DocumentListAdapter;
import app.ui2.PlanoProyecto;
import app.ui2.PlanosListaCallback;
import app.ui2.PlanosListaClickListener;
import app.ui2.PlanosListaResultCallback;
import app.ui2.SortComparator;
import app.ui2.SwitchingTextWatcher;
import app.ui2.ObbevoHelpers;
import app.ui2.ViewClickAction;

import u3.HashUtils;

public final class PlanosListaActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int $stable = 0;
    public static final int $r8$clinit = 0;

    public PlanosListaBinding binding;
    public DocumentListAdapter adapter;
    public Uri   pendingCameraUri;

    /**
     * Search text that loadPlanos matches against plan names; an empty or blank value disables
     * name filtering, so every plan of the current mode is shown.
     */
    public String searchQuery = "";

    /**
     * Tool mode that decides which plans are listed, the accent colour and the title; it is also
     * stored with each new import. It stays "wifi" when the intent has no extra.
     */
    public String toolMode = "wifi";

    // ─── Launchers ────────────────────────────────────────────────────────────

    public final ActivityResultLauncher<Object> permissionLauncher =
            registerForActivityResult(
                    new b_2(0),
                    new PlanosListaResultCallback(this, 2));

    // Registro cuyo launcher no se guarda
    {
        // The launchers are created during construction because AndroidX only accepts
        // registerForActivityResult before the activity reaches STARTED.
        registerForActivityResult(
                new b_2(2),
                new PlanosListaResultCallback(this, 3));
    }

    public final ActivityResultLauncher<Object> galleryLauncher =
            registerForActivityResult(
                    new b_2(2),
                    new PlanosListaResultCallback(this, 4));

    public final ActivityResultLauncher<Object> cameraLauncher =
            registerForActivityResult(
                    new b_2(7),
                    new PlanosListaResultCallback(this, 0));

    public final ActivityResultLauncher<Object> pdfLauncher =
            registerForActivityResult(
                    new b_2(4),
                    new PlanosListaResultCallback(this, 1));

    // ─── Constantes ───────────────────────────────────────────────────────────

    public final String[] SORT_OPTIONS = {
            "fecha_creacion",
            "fecha_modificacion",
            "nombre_az",
            "nombre_za"
    };

    // ─── Ciclo de vida ────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        binding = PlanosListaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActivityUtils.applyWindowInsets(this);

        String modoRecibido = getIntent().getStringExtra("modo_herramienta");
        // A missing extra gives null, which falls back to "wifi" so that the later equality checks
        // and the filter in loadPlanos always compare against a real mode.
        toolMode = (modoRecibido != null) ? modoRecibido : "wifi";

        // Only the detector and camera modes change the title; "wifi" and any unknown mode keep
        // the title from the layout.
        if (toolMode.equals("detectores")) {
            binding.tvTituloPlanosLista.setText("Ubicar Detectores");
        } else if (Intrinsics.areEqual(toolMode, "camaras")) {
            binding.tvTituloPlanosLista.setText("Ubicar Cámaras");
        }

        boolean esDetector = Intrinsics.areEqual(toolMode, "detectores");
        boolean esCamara   = Intrinsics.areEqual(toolMode, "camaras");
        // Picks one accent colour per mode and applies it to the back, search and info buttons and
        // to the FAB. Any mode other than the two named ones gets the wifi accent.
        ColorStateList accentColor = k_2.getColorStateList(this,
                esDetector ? R.color.accento_detector :
                        esCamara   ? R.color.accento_camara :
                                R.color.accento_wifi);

        binding.btnVolverPlanosLista.setImageTintList(accentColor);
        binding.btnBuscarPlano.setImageTintList(accentColor);
        binding.btnInfoPlanos.setImageTintList(accentColor);
        binding.fabNuevoPlano.setBackgroundTintList(accentColor);

        binding.btnVolverPlanosLista.setOnClickListener(
                new PlanosListaClickListener(this, 0));

        // The adapter starts empty; loadPlanos fills sourceItems at the end of onCreate.
        adapter = new DocumentListAdapter(new ArrayList<>(),
                new PlanosListaCallback(this, 0),
                new PlanosListaCallback(this, 1));

        binding.rvPlanos.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvPlanos.setAdapter(adapter);

        binding.btnBuscarPlano.setOnClickListener(new PlanosListaClickListener(this, 1));
        binding.etBuscarPlano.addTextChangedListener(new SwitchingTextWatcher(this, 4));
        binding.btnInfoPlanos.setOnClickListener(new PlanosListaClickListener(this, 2));
        binding.fabNuevoPlano.setOnClickListener(new PlanosListaClickListener(this, 3));

        // setSelectionMode casts this field back to PlanosListaCallback and invokes it, so
        // anything stored here must be of that type.
        adapter.callback = new PlanosListaCallback(this, 2);
        binding.btnCancelarSeleccion.setOnClickListener(new PlanosListaClickListener(this, 4));
        binding.btnEliminarSeleccion.setOnClickListener(new PlanosListaClickListener(this, 5));
        binding.btnCompartirSeleccion.setOnClickListener(new PlanosListaClickListener(this, 6));

        // Loads the list once here; onResume loads it again right after, so a first launch builds
        // the list twice. Later, returning from the editor refreshes it.
        loadPlanos();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadPlanos();
    }

    // ─── Selección múltiple ───────────────────────────────────────────────────

    public final void setSelectionMode(boolean active) {
        // The selected ids are cleared both when entering and when leaving selection mode, so a
        // new selection always starts empty.
        adapter.selectionMode = active;
        adapter.selectedIds.clear();

        PlanosListaCallback callback = (PlanosListaCallback) adapter.callback;
        // Reports 0 to the adapter callback because the selection was just emptied; the null check
        // covers the case where no callback has been set.
        if (callback != null) callback.invoke(0);

        adapter.refresh();
        // The selection bar and the FAB toggle in opposite directions, so no new plan can be
        // started while items are selected.
        binding.barraSeleccion.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.fabNuevoPlano.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    // ─── Pickers ──────────────────────────────────────────────────────────────

    public final void importImage(Uri imageUri) {
        try {
            // A null stream ends the import silently, with no message. BitmapFactory.decodeStream
            // returns null for data it cannot decode, and that null is passed on to saveFloorPlan.
            InputStream imageStream = getContentResolver().openInputStream(imageUri);
            if (imageStream == null) return;
            Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
            imageStream.close();

            // Unlike the PDF path, this call passes false and no source file; the id it returns is
            // the only link to the stored plan that the editor receives.
            String planoId = editor.ProjectStorage.saveFloorPlan(
                    this, selectedImage, false, toolMode, null, 0.0, null, null, null, 0, null, 2032);
            Intent editorIntent = new Intent(this, PlanoEditorActivity.class);
            editorIntent.putExtra("plano_id", planoId);
            startActivity(editorIntent);
        } catch (Exception e) {
            showMessage("No se pudo abrir la imagen: " + e.getMessage());
        }
    }

    public final void importPdf(Uri pdfUri) {
        try {
            // The PDF is copied into the cache under a timestamped name. The renderer needs a file
            // descriptor, and a content Uri stream cannot provide one directly.
            File pdfFile = new File(getCacheDir(), "import_" + System.currentTimeMillis() + ".pdf");
            InputStream pdfInputStream = getContentResolver().openInputStream(pdfUri);
            if (pdfInputStream == null) return;

            // Nested blocks close the output stream, then the input stream, and rethrow any
            // failure with the close error attached. The outer catch turns such a failure into a
            // toast.
            try {
                FileOutputStream fos = new FileOutputStream(pdfFile);
                try {
                    g_2.g(pdfInputStream, fos);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fos, th);
                    throw th;
                }
                fos.close();
            } catch (Throwable th) {
                CloseableKt.closeFinally(pdfInputStream, th);
                throw th;
            }
            pdfInputStream.close();

            // 268435456: apertura en modo solo lectura
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(pdfFile, 268435456);
            Bitmap firstPage;
            try {
                // Page index 0, so only the first page becomes the plan image; the descriptor is
                // closed even if rendering throws.
                firstPage = ObbevoHelpers.renderPdfPage(pfd, 0);
            } finally {
                pfd.close();
            }

            String planoId;
            try {
                planoId = editor.ProjectStorage.saveFloorPlan(
                        this, firstPage, true, toolMode, null, 0.0, null, null, pdfFile, 0, null, 1264);
            } finally {
                // The cached copy is deleted in finally, whether saving succeeded or not.
                // saveFloorPlan must therefore finish with pdfFile before it returns.
                pdfFile.delete();
            }

            Intent editorIntent = new Intent(this, PlanoEditorActivity.class);
            editorIntent.putExtra("plano_id", planoId);
            startActivity(editorIntent);
        } catch (Exception e) {
            showMessage("No se pudo abrir el PDF: " + e.getMessage());
        }
    }

    public final void launchCamera() {
        // The photo goes to a fresh cache file named from the current time. The authority string
        // must match the FileProvider declared for this package, or getUriForFile throws.
        File photoFile = new File(getCacheDir(),
                HashUtils.buildFileName(System.currentTimeMillis(), "foto_plano_", ".jpg"));
        Uri photoUri = FileProvider.getUriForFile(
                this, getPackageName() + ".fileprovider", photoFile);
        // Kept before launching, so that the target Uri is still known once the camera result
        // arrives.
        pendingCameraUri = photoUri;
        cameraLauncher.launch(photoUri);
    }

    // ─── Toast custom ─────────────────────────────────────────────────────────

    public final void showMessage(String mensaje) {
        // Sizes are given in dp and scaled by density. For example, at density 2.0 the maximum
        // width becomes 560 px, the padding 40 by 28 px and the bottom offset 180 px.
        float dp = getResources().getDisplayMetrics().density;

        TextView tv = new TextView(this);
        tv.setText(mensaje);
        // -1 is the ARGB int for opaque white.
        tv.setTextColor(-1);
        tv.setTextSize(13.0f);
        tv.setMaxWidth((int) (280 * dp));
        int padH = (int) (20 * dp);
        int padV = (int) (14 * dp);
        tv.setPadding(padH, padV, padH, padV);

        LinearLayout container = new LinearLayout(this);
        container.setBackgroundResource(R.drawable.bg_toolbar_pill);
        container.addView(tv);

        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(container);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (90 * dp));
        toast.show();
    }

    // ─── Diálogos ─────────────────────────────────────────────────────────────

    @SuppressWarnings("unchecked")
    public final void showOptionsDialog(String titulo, List opciones) {
        // The reference is created before any row exists and filled only after create(), so the
        // row click actions built in the loop can reach the dialog that holds them.
        Ref.ObjectRef<Dialog> dialogRef = new Ref.ObjectRef<>();
        float dp = getResources().getDisplayMetrics().density;

        LinearLayout contenedor = new LinearLayout(this);
        contenedor.setOrientation(LinearLayout.VERTICAL);
        int hPad = (int) (8 * dp);
        // hPad serves as the side padding here and again as the gap below each row.
        contenedor.setPadding(hPad, (int)(4*dp), hPad, (int)(4*dp));

        // Each entry must be a Triple of label String, drawable res id Number and Function0 action.
        // Anything else fails the casts with ClassCastException.
        for (Triple op : (List<Triple>) opciones) {
            String etiqueta = (String) op.getFirst();
            int iconoRes     = ((Number) op.getSecond()).intValue();
            Function0 action = (Function0) op.getThird();

            LinearLayout fila = new LinearLayout(this);
            fila.setOrientation(LinearLayout.HORIZONTAL);
            fila.setGravity(Gravity.CENTER_VERTICAL);
            fila.setClickable(true);
            fila.setFocusable(true);
            fila.setBackgroundResource(R.drawable.bg_tarjeta_proyecto);
            int padH = (int) (16 * dp);
            int padV2 = (int) (14 * dp);
            fila.setPadding(padH, padV2, padH, padV2);
            LinearLayout.LayoutParams filaParams =
                    new LinearLayout.LayoutParams(-1, -2);
            filaParams.bottomMargin = hPad;
            fila.setLayoutParams(filaParams);

            ImageView icono = new ImageView(this);
            icono.setImageResource(iconoRes);
            int iconSize = (int) (26 * dp);
            icono.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView txtLabel = new TextView(this);
            txtLabel.setText(etiqueta);
            txtLabel.setTextColor(-1);
            txtLabel.setTextSize(14.0f);
            LinearLayout.LayoutParams labelParams =
                    new LinearLayout.LayoutParams(0, -2, 1.0f);
            labelParams.setMarginStart(padH);
            txtLabel.setLayoutParams(labelParams);

            fila.addView(icono);
            fila.addView(txtLabel);
            // Each row gets its own action together with the shared dialog reference; an empty
            // option list gives a dialog with only the title.
            fila.setOnClickListener(new ViewClickAction(25, action, dialogRef));
            contenedor.addView(fila);
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(titulo);
        builder.setView(contenedor);
        Dialog dialog = builder.create();
        dialogRef.element = dialog;
        dialog.show();
    }

    // ─── Carga de datos ───────────────────────────────────────────────────────

    public final void loadPlanos() {
        // Mode 0 is MODE_PRIVATE. The sort key is read on every load, so a changed preference
        // applies at the next onResume or search.
        SharedPreferences prefs = getSharedPreferences("PlanosAP", 0);

        String ordenGuardado = prefs.getString("orden_planos_lista", "fecha_modificacion");
        String sortKey = ordenGuardado != null ? ordenGuardado : "fecha_modificacion";

        List<PlanoProyecto> todos = editor.ProjectStorage.INSTANCE.loadAll(this);

        List<PlanoProyecto> filtrados_tipo = new ArrayList<>();
        for (Object obj_temp : (Iterable<?>) todos) {
            Object plano = obj_temp;
            // areEqual tolerates a null tipoHerramienta; such plans never match, because toolMode
            // is never null.
            if (Intrinsics.areEqual(((PlanoProyecto) plano).tipoHerramienta, toolMode)) {
                filtrados_tipo.add((PlanoProyecto) plano);
            }
        }

        List<PlanoProyecto> filtrados = new ArrayList<>();
        for (PlanoProyecto p : filtrados_tipo) {
            // Matching ignores case: a query "pb" keeps a plan named "Planta PB". A blank query
            // keeps all plans of the mode.
            if (StringsKt.isBlank(searchQuery)
                    || StringsKt.contains(p.nombre, searchQuery, true)) {
                filtrados.add(p);
            }
        }

        List<PlanoProyecto> ordenados;
        // Each known key selects its own SortComparator code. "fecha_modificacion", the default,
        // has no case of its own and, like any unrecognised stored value, falls to the default
        // branch with code 19.
        switch (sortKey) {
            case "fecha_creacion" -> ordenados = h_2.Z0(
                    new SortComparator(17), filtrados);
            case "nombre_az" -> ordenados = h_2.Z0(
                    new SortComparator(16), filtrados);
            case "nombre_za" -> ordenados = h_2.Z0(
                    new SortComparator(18), filtrados);
            default -> ordenados = h_2.Z0(
                    new SortComparator(19), filtrados);
        }

        // The adapter list is replaced, not merged, so plans deleted or renamed elsewhere
        // disappear or update on reload.
        adapter.sourceItems.clear();
        adapter.sourceItems.addAll(ordenados);
        adapter.refresh();

        // The empty message depends on the list after filtering, so it also shows when a search
        // matches nothing, not only when no plans exist.
        binding.tvSinPlanos.setVisibility(
                ordenados.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
