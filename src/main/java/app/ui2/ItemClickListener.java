/*
 * Click handler for ItemAdapter rows, where kind picks the action. One kind reports the clicked
 * position to the adapter's source callback. The other sets isEntryBlock on the clicked
 * MaterialItem and redraws only that row.
 */
package app.ui2;

import android.view.View;

import java.util.List;

/**
 * kind 0: entrega la posición pulsada al callback del adaptador;
 * otro: marca el elemento pulsado y notifica su cambio.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BindingViewHolder holder;
    public final ItemAdapter adapter;

    public ItemClickListener(BindingViewHolder bindingViewHolder, ItemAdapter itemAdapter, int i) {
        this.kind = i;
        this.holder = bindingViewHolder;
        this.adapter = itemAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The position is read at click time, not captured at bind, so it stays correct
                // after rows are inserted or removed.
                int c = this.holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder is detached or updates
                // are pending. Skipping it avoids reporting or indexing a row that no longer
                // exists.
                if (c != -1) {
                    ((CuantificadorCallback) this.adapter.source).invoke(c);
                    return;
                }
                return;
            default:
                int c2 = this.holder.getBindingAdapterPosition();
                if (c2 != -1) {
                    ItemAdapter adapter = this.adapter;
                    ((MaterialItem) ((List) adapter.items).get(c2)).isEntryBlock = true;
                    // Rebinds just this row so the changed flag becomes visible.
                    adapter.notifyItemChanged(c2);
                    return;
                }
                return;
        }
    }
}
