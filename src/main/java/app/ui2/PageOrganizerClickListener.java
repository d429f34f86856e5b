/*
 * Handles the buttons of the page organizer screen, with one listener class serving eight actions
 * chosen by kind. Each action reads the activity's adapter for the page list and selection, then
 * either finishes the screen, toggles selection mode, or hands the work to a task object (image
 * insert, share, or SheetActionTask) started through nc.g0_2.u with the activity. Empty selections
 * end most actions without effect, and two actions refuse to run when they could leave the
 * document without pages, showing a Toast instead.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.example.obbevo.OrganizadorPaginasActivity;
import pages.InsertImagePageAction;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PageOrganizerClickListener implements View.OnClickListener {
    /**
     * Chooses the action: 0 closes, 1 toggles selection, 2 inserts the clipboard bitmap, 3 shares,
     * 4 to 6 run SheetActionTask modes 0, 1 and 2, and any other value confirms deletion.
     */
    public final int kind;
    public final OrganizadorPaginasActivity activity;

    public PageOrganizerClickListener(OrganizadorPaginasActivity organizadorPaginasActivity, int i) {
        this.kind = i;
        this.activity = organizadorPaginasActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        OrganizadorPaginasActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = OrganizadorPaginasActivity.DEFAULT_MODE_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ends the screen through finishWithResult with null instead of any page data.
                activity.finishWithResult(null);
                return;
            case 1:
                int i3 = OrganizadorPaginasActivity.DEFAULT_MODE_VALUE;
                PageOrganizerAdapter pageOrganizerAdapter = activity.adapter;
                if (pageOrganizerAdapter == null) {
                    // adapter is a late-initialised field, so reading it before it is set throws
                    // here and the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // XOR with true flips the adapter's current mode, and the adapter and the activity
                // are both given the same new value.
                boolean modeActivo = true ^ pageOrganizerAdapter.selectionMode;
                pageOrganizerAdapter.selectPage(modeActivo, null);
                activity.setSelectionMode(modeActivo);
                return;
            case 2:
                int i4 = OrganizadorPaginasActivity.DEFAULT_MODE_VALUE;
                Bitmap bitmap = ActivityUtils.clipboard;
                // Without a bitmap in ActivityUtils.clipboard the click does nothing.
                if (bitmap != null) {
                    PageOrganizerAdapter pageOrganizerAdapter2 = activity.adapter;
                    if (pageOrganizerAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // When X0 over the selection yields null, the insert index falls back to the
                    // last page, so 5 pages give index 4.
                    Integer num = (Integer) qb.h_2.X0(pageOrganizerAdapter2.getSelectedPages());
                    int i5;
                    if (num != null) {
                        i5 = num.intValue();
                    } else {
                        PageOrganizerAdapter adapterForSize = activity.adapter;
                        if (adapterForSize == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        i5 = adapterForSize.pages.size() - 1;
                    }
                    nc.g0_2.u(androidx.lifecycle.a1_2.f(activity), null, new InsertImagePageAction(activity, i5, bitmap, null), 3);
                    return;
                }
                return;
            case 3:
                int i6 = OrganizadorPaginasActivity.DEFAULT_MODE_VALUE;
                PageOrganizerAdapter pageOrganizerAdapter3 = activity.adapter;
                if (pageOrganizerAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List selectedPages = pageOrganizerAdapter3.getSelectedPages();
                // Sharing needs at least one selected page; the whole selection list goes to
                // SharePdfTask kind 0.
                if (selectedPages.isEmpty()) {
                    return;
                }
                nc.g0_2.u(androidx.lifecycle.a1_2.f(activity), null, new SharePdfTask(activity, selectedPages, null, 0), 3);
                return;
            case 4:
                int i7 = OrganizadorPaginasActivity.DEFAULT_MODE_VALUE;
                PageOrganizerAdapter pageOrganizerAdapter4 = activity.adapter;
                if (pageOrganizerAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Integer num2 = (Integer) qb.h_2.X0(pageOrganizerAdapter4.getSelectedPages());
                // A null from X0 over the selection ends the click without starting a task.
                if (num2 == null) {
                    return;
                }
                int iIntValue = num2.intValue();
                nc.g0_2.u(androidx.lifecycle.a1_2.f(activity), null, new SheetActionTask(activity, iIntValue, null, 0), 3);
                return;
            case 5:
                int i8 = OrganizadorPaginasActivity.DEFAULT_MODE_VALUE;
                PageOrganizerAdapter pageOrganizerAdapter5 = activity.adapter;
                if (pageOrganizerAdapter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Integer num3 = (Integer) qb.h_2.X0(pageOrganizerAdapter5.getSelectedPages());
                if (num3 == null) {
                    return;
                }
                int iIntValue2 = num3.intValue();
                PageOrganizerAdapter pageOrganizerAdapter6 = activity.adapter;
                if (pageOrganizerAdapter6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // With one page or fewer, a Toast refuses the action instead of starting
                // SheetActionTask mode 1.
                if (pageOrganizerAdapter6.pages.size() <= 1) {
                    Toast.makeText(activity, "No puedes dejar el documento sin páginas", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    nc.g0_2.u(androidx.lifecycle.a1_2.f(activity), null, new SheetActionTask(activity, iIntValue2, null, 1), 3);
                    return;
                }
            case 6:
                int i9 = OrganizadorPaginasActivity.DEFAULT_MODE_VALUE;
                PageOrganizerAdapter pageOrganizerAdapter7 = activity.adapter;
                if (pageOrganizerAdapter7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Integer num4 = (Integer) qb.h_2.X0(pageOrganizerAdapter7.getSelectedPages());
                if (num4 == null) {
                    return;
                }
                int iIntValue3 = num4.intValue();
                // Same pattern as kind 4, but with SheetActionTask mode 2.
                nc.g0_2.u(androidx.lifecycle.a1_2.f(activity), null, new SheetActionTask(activity, iIntValue3, null, 2), 3);
                return;
            default:
                int i10 = OrganizadorPaginasActivity.DEFAULT_MODE_VALUE;
                PageOrganizerAdapter pageOrganizerAdapter8 = activity.adapter;
                if (pageOrganizerAdapter8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List selectedPages2 = pageOrganizerAdapter8.getSelectedPages();
                if (selectedPages2.isEmpty()) {
                    return;
                }
                PageOrganizerAdapter pageOrganizerAdapter9 = activity.adapter;
                if (pageOrganizerAdapter9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Selecting every page is refused: with 4 pages, 4 selected shows the Toast while
                // 3 selected reaches the dialog.
                if (selectedPages2.size() >= pageOrganizerAdapter9.pages.size()) {
                    Toast.makeText(activity, "No puedes eliminar todas las páginas", Toast.LENGTH_SHORT).show();
                    return;
                }
                h7.b_2 alertDialogBuilder = new h7.b_2(activity);
                // One page keeps the fixed title "Eliminar hoja"; for more, u.o_2.c builds it from
                // the count and the strings "Eliminar " and " hojas".
                String strF = selectedPages2.size() == 1 ? "Eliminar hoja" : u.o_2.c(selectedPages2.size(), "Eliminar ", " hojas");
                h.b_2 alertController = (h.b_2) alertDialogBuilder.c;
                alertController.d = strF;
                alertController.f = "Esta acción no se puede deshacer.";
                // Only the Eliminar button acts, through DialogClickListener kind 2 with the
                // selected pages; Cancelar has no listener, and the message warns that the step
                // cannot be undone.
                alertDialogBuilder.p("Eliminar", new DialogClickListener(2, activity, selectedPages2));
                alertDialogBuilder.o("Cancelar", null);
                alertDialogBuilder.l();
                return;
        }
    }
}
