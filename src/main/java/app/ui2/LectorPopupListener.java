/*
 * Handles the items of the PDF list's overflow popup in LectorPdfListaActivity. Each click first
 * dismisses the popup it came from, then acts on the activity according to the action code. Code 4
 * builds a second, centred popup whose three rows get new instances of this class with codes 6, 7
 * and 8, so paper-type choices flow back through the same switch. Codes 1 and 4 read the
 * activity's adapter or binding and throw if the activity has not set them yet.
 */
package app.ui2;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBindings;

import com.example.obbevo.LectorPdfListaActivity;
import com.example.obbevo.PapeleraPdfActivity;
import com.example.obbevo.R;

import app.ui3.LectorBinding;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LectorPopupListener implements View.OnClickListener {
    /**
     * 0 enters selection mode, 1 reloads the list, 2 asks the activity to refresh, 3 imports, 4
     * opens the sheet-type chooser and 5 opens the trash. 6 and 7 apply white and notebook paper,
     * and 8 or any other value applies grid paper.
     */
    public final int action;
    /**
     * The popup that opened this item, dismissed at the start of each branch.
     */
    public final PopupWindow popup;
    public final LectorPdfListaActivity activity;

    public LectorPopupListener(PopupWindow popup, LectorPdfListaActivity activity, int action) {
        this.action = action;
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        LectorPdfListaActivity activity = this.activity;
        PopupWindow popup = this.popup;

        switch (action) {
            case 0:
                int mode = LectorPdfListaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(popup, "$popup");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                popup.dismiss();
                activity.setSelectionMode(true);
                break;
            case 1: // Reload the list without trashed documents
                mode = LectorPdfListaActivity.NO_FLAGS;
                popup.dismiss();
                DocumentListAdapter adapter = activity.adapter;
                // The adapter must be set before this item is used. Otherwise this throws naming
                // the property.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Iterable documents = (Iterable) ActivityUtils.loadDocuments(activity);
                ArrayList filtered = new ArrayList();
                for (Object element : documents) {
                    PdfDocument2 item = (PdfDocument2) element;
                    // Documents flagged inTrash stay out of the rebuilt list.
                    if (!item.inTrash) {
                        filtered.add(element);
                    }
                }
                // Sorts with SortComparator code 9, then maps the result to rows using
                // TextMapper.HEADER_LABEL. This replaces the adapter's whole row list, so the
                // following notifyDataSetChanged is required to redraw.
                adapter.rows = ActivityUtils.mapItems(CollectionsKt.sortedWith(filtered, new SortComparator(9)), TextMapper.HEADER_LABEL);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                mode = LectorPdfListaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(popup, "$popup");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                popup.dismiss();
                activity.refreshList();
                break;
            case 3: // Import
                mode = LectorPdfListaActivity.NO_FLAGS;
                popup.dismiss();
                // Asks the activity's registered launcher for content of MIME type
                // application/pdf. The result goes to that launcher's callback, not back here.
                activity.resultLauncher.launch(new String[]{"application/pdf"});
                break;
            case 4: // Sheet type selector
                mode = LectorPdfListaActivity.NO_FLAGS;
                popup.dismiss();
                View popupView = activity.getLayoutInflater().inflate(R.layout.layout_selector_tipo_hoja, null, false);
                // blanca_id always holds the id being looked up next. If a row is missing, the
                // throw below names that row; for example, a missing grid row leaves
                // rowTipoCuadriculada here.
                int blanca_id = R.id.rowTipoBlanca;
                LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(popupView, R.id.rowTipoBlanca);
                if (back != null) {
                    blanca_id = R.id.rowTipoCuadriculada;
                    LinearLayout cuadriculada = (LinearLayout) ViewBindings.findChildViewById(popupView, R.id.rowTipoCuadriculada);
                    if (cuadriculada != null) {
                        blanca_id = R.id.rowTipoLibreta;
                        LinearLayout libreta = (LinearLayout) ViewBindings.findChildViewById(popupView, R.id.rowTipoLibreta);
                        if (libreta != null) {
                            LinearLayout root = (LinearLayout) popupView;
                            float density = activity.getResources().getDisplayMetrics().density;
                            // 260 dp in pixels: at density 2.0 the popup is 520 px wide.
                            int width = (int) (260 * density);
                            // -2 is WRAP_CONTENT for the height, and true makes the popup
                            // focusable.
                            PopupWindow newPopup = new PopupWindow(root, width, -2, true);
                            // A transparent background drawable, together with outside touch, lets
                            // taps outside the popup close it.
                            newPopup.setBackgroundDrawable(new ColorDrawable(0));
                            newPopup.setElevation(16 * density);
                            newPopup.setOutsideTouchable(true);

                            // White maps to 6, notebook to 7 and grid to 8, the codes the cases
                            // below expect.
                            back.setOnClickListener(new LectorPopupListener(newPopup, activity, 6));
                            libreta.setOnClickListener(new LectorPopupListener(newPopup, activity, 7));
                            cuadriculada.setOnClickListener(new LectorPopupListener(newPopup, activity, 8));

                            // Measures with an exact width (1073741824 is MeasureSpec.EXACTLY) and
                            // an unspecified height, so getMeasuredHeight is known before the
                            // popup is shown.
                            root.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), 0);
                            LectorBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Centres horizontally: a 1080 px root and a 520 px popup give x =
                            // 280.
                            int x = (binding.root.getWidth() - width) / 2;
                            LectorBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int y = (binding2.root.getHeight() - root.getMeasuredHeight()) / 2;
                            LectorBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Gravity 0 places the popup at x and y from the root window's
                            // top-left corner.
                            newPopup.showAtLocation(binding3.root, 0, x, y);
                            break;
                        }
                    }
                }
                // Reached only when one of the three rows is absent from the layout.
                String resourceName = popupView.getResources().getResourceName(blanca_id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 5: // Trash
                mode = LectorPdfListaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(popup, "$popup");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                popup.dismiss();
                // Opens the trash screen; the current list is not reloaded here.
                activity.startActivity(new Intent(activity, PapeleraPdfActivity.class));
                break;
            case 6: // White paper
                mode = LectorPdfListaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(popup, "$popup");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                popup.dismiss();
                activity.applyBackground(PaperBackground.BLANCA);
                break;
            case 7: // Notebook paper
                mode = LectorPdfListaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(popup, "$popup");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                popup.dismiss();
                activity.applyBackground(PaperBackground.LIBRETA);
                break;
            default: // Grid paper
                mode = LectorPdfListaActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(popup, "$popup");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                popup.dismiss();
                activity.applyBackground(PaperBackground.CUADRICULADA);
                break;
        }
    }
}
