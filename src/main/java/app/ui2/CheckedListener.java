/*
 * Change listener for a per-item switch that writes the checked state back into the bound item
 * before redrawing, so the chips are built from the new flag.
 */
package app.ui2;

import android.widget.CompoundButton;

import app.ui3.AmountInputBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Keeps the tapped item's autoGenerate flag in step with its switch and redraws the chip row from the
 * updated item.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AmountInputBinding list;
    public final MaterialItem model;
    public final ItemAdapter viewModel;

    public CheckedListener(MaterialItem materialItem, ItemAdapter itemAdapter, AmountInputBinding amountInputBinding) {
        this.model = materialItem;
        this.viewModel = itemAdapter;
        this.list = amountInputBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AmountInputBinding b = this.list;
        Intrinsics.checkNotNullParameter(b, "$b");
        MaterialItem item = this.model;
        // This is set before the redraw because the mapper reads the item; swapping the two steps
        // would show chips for the previous state.
        item.autoGenerate = isChecked;
        // The adapter's state must be a TextMapper. Its result for the item is cast to a List and
        // passed to bindChips together with the binding captured at construction.
        ItemAdapter.bindChips(b, (List) ((TextMapper) this.viewModel.state).invoke(item), true);
    }
}
