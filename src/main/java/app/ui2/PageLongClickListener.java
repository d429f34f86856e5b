/*
 * Built per row from the adapter, that row's position and a kind. The long press reads the
 * adapter's selectionMode when pressed, not when the listener was made, and reports the stored
 * position.
 */
package app.ui2;

import android.view.View;

/** Long-press listeners of list rows by kind; kind 0: a page thumbnail outside selection mode starts selecting it. */
public final class PageLongClickListener implements View.OnLongClickListener {
    public final PageOrganizerAdapter adapter;
    public final int position;
    public final int kind;

    public PageLongClickListener(PageOrganizerAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // In selection mode the press does nothing, yet true is still returned, so the long click
        // is consumed either way.
        if (!adapter.selectionMode) {
            adapter.onPageLongClick.invoke(position);
        }
        return true;
    }
}
