/*
 * Sets grid span sizes so that items of view type 0 take two spans and every other item takes one.
 * The type field picks whether the adapter is read as an ItemAdapter (0) or a DocumentListAdapter
 * (any other value), and a mismatched adapter fails with a ClassCastException.
 */
package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewTypeSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final RecyclerView.Adapter adapter;

    public ViewTypeSpanLookup(RecyclerView.Adapter itemAdapter, int type) {
        this.type = type;
        this.adapter = itemAdapter;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        switch (this.type) {
            case 0:
                return ((ItemAdapter) this.adapter).getItemViewType(position) == 0 ? 2 : 1;
            default:
                return ((DocumentListAdapter) this.adapter).getItemViewType(position) == 0 ? 2 : 1;
        }
    }
}
