/*
 * Handles clicks for several controls of PlanosListaActivity in one View.OnClickListener, with
 * opcion fixed at construction picking which. Its branches close the screen, toggle a collapsible
 * panel, and open a popup overflow menu. Others offer the two ways to start a new plan, leave
 * selection mode, or act on the plans selected in the activity's adapter. Deleting selected plans
 * asks for confirmation; sharing sends their PNG images. Both refuse an empty selection and show a
 * message instead.
 */
package app.ui2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBindings;

import u.MessageFormat;
import app.ui3.PlanosListaBinding;
import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlanosListaClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 toggles the panel, 2 is the popup menu, 3 is new plan, 4 leaves selection, 5
     * deletes. Any other value shares.
     */
    public final int opcion;
    public final PlanosListaActivity activity;

    public PlanosListaClickListener(PlanosListaActivity activity, int i) {
        this.opcion = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.opcion;
        final PlanosListaActivity planosListaActivity = this.activity;

        switch (i) {
            case 0: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(planosListaActivity, "this$0");
                planosListaActivity.finish();
                return;
            }
            case 1: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(planosListaActivity, "this$0");
                PlanosListaBinding planosListaBinding = planosListaActivity.binding;
                if (planosListaBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = planosListaBinding.collapsiblePanel;
                // Only a VISIBLE panel is hidden, and hiding uses GONE. A GONE or INVISIBLE panel
                // becomes VISIBLE.
                view.setVisibility(view.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                return;
            }
            case 2: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                View menuView = planosListaActivity.getLayoutInflater().inflate(R.layout.layout_menu_mas_planos_lista, (ViewGroup) null, false);
                // missingId is updated before each lookup, so the exception at the end names the
                // first child view that was not found.
                int missingId = R.id.ivIconoEditarPlanos;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(menuView, R.id.ivIconoEditarPlanos);
                if (imageView != null) {
                    missingId = R.id.rowAcercaDePlanos;
                    LinearLayout rowAcercaDe = (LinearLayout) ViewBindings.findChildViewById(menuView, R.id.rowAcercaDePlanos);
                    if (rowAcercaDe != null) {
                        missingId = R.id.rowEditarPlanos;
                        LinearLayout rowEditar = (LinearLayout) ViewBindings.findChildViewById(menuView, R.id.rowEditarPlanos);
                        if (rowEditar != null) {
                            missingId = R.id.rowOrdenarPlanos;
                            LinearLayout rowOrdenar = (LinearLayout) ViewBindings.findChildViewById(menuView, R.id.rowOrdenarPlanos);
                            if (rowOrdenar != null) {
                                LinearLayout menuLayout = (LinearLayout) menuView;
                                String categoria = planosListaActivity.toolMode;
                                // toolMode detectores and camaras each get their own tint. Any
                                // other value, including null, gets the third colour.
                                imageView.setColorFilter(Color.parseColor(Intrinsics.areEqual(categoria, "detectores") ? "#FF7043" : Intrinsics.areEqual(categoria, "camaras") ? "#2196F3" : "#00E5FF"));
                                float density = planosListaActivity.getResources().getDisplayMetrics().density;
                                // 250 dp converted to pixels. Example: at density 3.0 the popup is
                                // 750 px wide.
                                int popupWidth = (int) (250 * density);
                                // A height of -2 is WRAP_CONTENT, and true makes the popup
                                // focusable.
                                PopupWindow popupWindow = new PopupWindow((View) menuLayout, popupWidth, -2, true);
                                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                                popupWindow.setElevation(16 * density);
                                popupWindow.setOutsideTouchable(true);
                                // Each row handler receives the popup and the activity. Selectors
                                // 0, 1 and 2 pick edit, sort and about.
                                rowEditar.setOnClickListener(new PlanosPopupClickListener(popupWindow, planosListaActivity, 0));
                                rowOrdenar.setOnClickListener(new PlanosPopupClickListener(popupWindow, planosListaActivity, 1));
                                rowAcercaDe.setOnClickListener(new PlanosPopupClickListener(popupWindow, planosListaActivity, 2));
                                PlanosListaBinding planosListaBinding = planosListaActivity.binding;
                                if (planosListaBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View anchor = planosListaBinding.moreButton;
                                // An x offset of anchor width minus popup width lines up the right
                                // edges. Example: a 144 px anchor and a 750 px popup give -606,
                                // placed 8 px below the anchor.
                                popupWindow.showAsDropDown(anchor, anchor.getWidth() - popupWidth, 8);
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(menuView.getResources().getResourceName(missingId)));
            }
            case 3: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                // Each option is a label, an icon and an action, with action selector 0 for a file
                // and 1 for a photo.
                planosListaActivity.showOptionsDialog("Nuevo plano", CollectionsKt.listOf(new Triple[]{new Triple("Archivo (PDF o DWG/DXF)", R.drawable.ic_pdf_file, new PlanosListaActionFunction(planosListaActivity, 0)), new Triple("Foto", R.drawable.ic_camera, new PlanosListaActionFunction(planosListaActivity, 1))}));
                return;
            }
            case 4: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(planosListaActivity, "this$0");
                planosListaActivity.setSelectionMode(false);
                return;
            }
            case 5: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                DocumentListAdapter documentListAdapter = planosListaActivity.adapter;
                if (documentListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList selectedItems = (ArrayList) documentListAdapter.getSelectedItems();
                if (selectedItems.isEmpty()) {
                    planosListaActivity.showMessage("Selecciona al menos un plano");
                    return;
                }
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(planosListaActivity);
                materialAlertDialogBuilder.setTitle("Eliminar planos");
                // The confirmation text is built around the number of selected plans.
                materialAlertDialogBuilder.setMessage(MessageFormat.format(selectedItems.size(), "¿Seguro que quieres eliminar ", " plano(s)? Esta acción no se puede deshacer."));
                // The selection list captured here is what the confirm button receives, even if
                // the selection changes while the dialog is open.
                materialAlertDialogBuilder.setPositiveButton("Eliminar", new DialogClickListener(6, selectedItems, planosListaActivity));
                materialAlertDialogBuilder.setNegativeButton("Cancelar", null);
                materialAlertDialogBuilder.show();
                return;
            }
            default: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                DocumentListAdapter documentListAdapter = planosListaActivity.adapter;
                if (documentListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList selectedItems = (ArrayList) documentListAdapter.getSelectedItems();
                if (selectedItems.isEmpty()) {
                    planosListaActivity.showMessage("Selecciona al menos un plano");
                    return;
                }
                ArrayList uris = new ArrayList();
                Iterator it = selectedItems.iterator();
                while (it.hasNext()) {
                    PlanoProyecto planoProyecto = (PlanoProyecto) it.next();
                    File file = new File(planoProyecto.imagenPath);
                    // Plans whose image file is missing are skipped. Example: 3 selected with 1
                    // missing image shares 2 images.
                    if (file.exists()) {
                        // The authority is the package name plus .fileprovider and must match a
                        // FileProvider declared by the app, or getUriForFile throws.
                        uris.add(FileProvider.getUriForFile(planosListaActivity, planosListaActivity.getPackageName() + ".fileprovider", file));
                    }
                }
                // If no selected plan has an image, nothing is shared and selection mode stays on.
                if (uris.isEmpty()) {
                    planosListaActivity.showMessage("No se encontraron las imágenes de los planos seleccionados");
                    return;
                }
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType("image/png");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app open the
                // content URIs.
                intent.addFlags(1);
                planosListaActivity.startActivity(Intent.createChooser(intent, "Compartir planos"));
                // Selection mode ends once the chooser has been launched.
                planosListaActivity.setSelectionMode(false);
                return;
            }
        }
    }
}
