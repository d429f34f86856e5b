/*
 * Handles a tap on an amount button for one material item: kind 0 adds the typed amount to the
 * item's quantity, and any other kind subtracts it, floored at zero. Each branch parses the input
 * field and updates the item. It then rewrites the status line, rebuilds the chips from the owner
 * adapter's state and clears the field.
 */
package app.ui2;

import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AmountClickListener implements View.OnClickListener {
    public final int kind;
    public final app.ui3.AmountInputBinding binding;
    /**
     * Changed in place on each valid click; the listener holds a reference to it and makes no
     * copy.
     */
    public final MaterialItem item;
    public final ItemAdapter owner;

    public AmountClickListener(int kind, ItemAdapter itemAdapter, MaterialItem materialItem,
            app.ui3.AmountInputBinding amountInputBinding) {
        this.kind = kind;
        this.binding = amountInputBinding;
        this.item = materialItem;
        this.owner = itemAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                app.ui3.AmountInputBinding amountInputBinding = this.binding;
                ItemAdapter itemAdapter = this.owner;
                MaterialItem materialItem = this.item;
                Intrinsics.checkNotNullParameter(amountInputBinding, "$b");
                com.google.android.material.textfield.TextInputEditText textInputEditText = amountInputBinding.amountInput;
                Double parsed = u3.HashUtils.parseDouble(textInputEditText);
                // A null parse result counts as 0.0. The check below rejects that, so an
                // unreadable entry changes nothing and the text stays in the field.
                double d = parsed != null ? parsed.doubleValue() : 0.0d;
                if (d > 0.0d) {
                    // Example: quantity 5.0 with input 2 gives 7.0, and the status then reads
                    // "Editando · 7.0 " followed by the unit.
                    materialItem.quantity += d;
                    double d2 = materialItem.quantity;
                    amountInputBinding.statusText.setText("Editando · " + d2 + " " + materialItem.unit);
                    // The chips are rebuilt from the list that the adapter's state, used as a
                    // TextMapper, produces for the updated item.
                    ItemAdapter.bindChips(amountInputBinding,
                            (List) ((TextMapper) itemAdapter.state).invoke(materialItem), true);
                    // The field is cleared only after a successful change, so the next tap starts
                    // from an empty field.
                    textInputEditText.setText("");
                    break;
                }
                break;
            default:
                app.ui3.AmountInputBinding amountInputBinding2 = this.binding;
                ItemAdapter itemAdapter2 = this.owner;
                MaterialItem materialItem2 = this.item;
                Intrinsics.checkNotNullParameter(amountInputBinding2, "$b");
                com.google.android.material.textfield.TextInputEditText textInputEditText2 = amountInputBinding2.amountInput;
                Double parsed2 = u3.HashUtils.parseDouble(textInputEditText2);
                double d3 = parsed2 != null ? parsed2.doubleValue() : 0.0d;
                if (d3 > 0.0d) {
                    double d4 = materialItem2.quantity - d3;
                    // Clamps at zero: quantity 3.0 minus input 5 gives -2.0, which is stored as
                    // 0.0, while quantity 5.0 minus 2 gives 3.0.
                    if (d4 < 0.0d) {
                        d4 = 0.0d;
                    }
                    materialItem2.quantity = d4;
                    amountInputBinding2.statusText.setText("Editando · " + d4 + " " + materialItem2.unit);
                    ItemAdapter.bindChips(amountInputBinding2,
                            (List) ((TextMapper) itemAdapter2.state).invoke(materialItem2), true);
                    textInputEditText2.setText("");
                    break;
                }
                break;
        }
    }
}
