/*
 * Keeps a kind, an adapter and a row item fixed at construction, and sends every click straight to
 * the adapter's listener.
 */
package app.ui2;

import android.view.View;


/** Click listeners of list rows by kind; kind 4 hands a guide category row to its adapter's listener. */
public final class SelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public SelectorClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * kind is not read here, so adapter must be a CategoryAdapter whatever kind holds, or the cast
     * throws.
     */
    @Override
    public void onClick(View view) {
        ((CategoryAdapter) adapter).listener.invoke(item);
    }
}
