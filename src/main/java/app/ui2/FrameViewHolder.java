package app.ui2;

import android.widget.FrameLayout;

import e3.ViewHolder;

/** ViewHolder cuya vista es el FrameLayout raíz del binding. */
public final class FrameViewHolder extends ViewHolder {
    public final androidx.lifecycle.h1_2 binding;

    public FrameViewHolder(androidx.lifecycle.h1_2 binding) {
        // The root view is field b of the binding. The cast fails if it is not a FrameLayout.
        super((FrameLayout) binding.b);
        this.binding = binding;
    }
}
