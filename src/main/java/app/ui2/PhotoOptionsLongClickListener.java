/*
 * Handles a long-press on an item in one of two ways, chosen by the classId passed to the
 * constructor. For a page in PageOrganizerAdapter, the press is passed on only when the adapter is
 * not in selection mode. For a photo in ThirdFragment, it opens an options dialog with
 * change-photo, change-category and delete rows.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.example.obbevo.R;
import com.example.obbevo.ThirdFragment;

/**
 * classId 0 handles a page long-press in PageOrganizerAdapter; any other value opens the photo options
 * dialog in ThirdFragment.
 */
public final class PhotoOptionsLongClickListener implements View.OnLongClickListener {
    /**
     * 0 selects the PageOrganizerAdapter branch, and any other value selects the ThirdFragment
     * dialog branch.
     */
    public final int $r8$classId;
    public final Object this$0;
    public final int $page;

    public PhotoOptionsLongClickListener(Object owner, int page, int classId) {
        this.$r8$classId = classId;
        this.this$0 = owner;
        this.$page = page;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (this.$r8$classId) {
            case 0: {
                PageOrganizerAdapter adapter = (PageOrganizerAdapter) this.this$0;
                // In selection mode the press is still consumed by returning true, but no callback
                // runs.
                if (!adapter.selectionMode) {
                    adapter.onPageLongClick.invoke(Integer.valueOf(this.$page));
                }
                return true;
            }
            default: {
                ThirdFragment fragment = (ThirdFragment) this.this$0;
                Dialog dialog = new Dialog(fragment.T());
                dialog.setContentView(R.layout.dialog_opciones_foto_trabajo);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A fully transparent color (0) removes the window's default background.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                int page = this.$page;
                // All three rows share the same dialog, fragment and page, and differ only by the
                // action code 0, 1 or 2 given to PhotoActionClick.
                dialog.findViewById(R.id.rowCambiarFotoTrabajo)
                        .setOnClickListener(new PhotoActionClick(dialog, fragment, page, 0));
                dialog.findViewById(R.id.rowCambiarCategoriaFoto).setOnClickListener(new PhotoActionClick(dialog, fragment, page, 1));
                dialog.findViewById(R.id.rowEliminarFotoTrabajo).setOnClickListener(new PhotoActionClick(dialog, fragment, page, 2));
                dialog.show();
                return true;
            }
        }
    }
}
