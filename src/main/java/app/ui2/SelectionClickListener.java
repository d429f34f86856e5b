/*
 * Handles a click on the page at a fixed position. In selection mode it toggles that page in the
 * adapter's selected set; otherwise it forwards the position to onPageClick.
 */
package app.ui2;

import android.view.View;

import java.util.Set;

public final class SelectionClickListener implements View.OnClickListener {
    public final PageOrganizerAdapter state;
    public final int position;

    public SelectionClickListener(PageOrganizerAdapter state, int position) {
        this.position = position;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        PageOrganizerAdapter adapter = state;
        int pos = position;
        if (adapter.selectionMode) {
            Set selected = adapter.selectedPages;
            // remove returns false when the page was not selected, so the page is added instead.
            // The listener then receives the new count.
            if (!selected.remove(pos)) {
                selected.add(pos);
            }
            IntCallback listener = adapter.selectionListener;
            if (listener != null) {
                listener.invoke(selected.size());
            }
            adapter.d();
        } else {
            adapter.onPageClick.invoke(pos);
        }
    }
}
