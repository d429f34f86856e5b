/*
 * Recycler row holder that keeps the amount-input binding, whose root is the row view, plus a
 * mutable watcher slot that the constructor leaves null.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.AmountInputBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final AmountInputBinding binding;
    public EditTextWatcher helper;

    public BindingViewHolder(AmountInputBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
