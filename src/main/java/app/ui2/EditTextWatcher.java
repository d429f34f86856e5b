/*
 * One TextWatcher reused for two screens, chosen by mode. Mode 0 re-filters the calculator tool
 * list on each edit. Any other mode copies a material row's text into its MaterialItem and
 * refreshes that row. The three untyped fields take their meaning from the mode, and only
 * afterTextChanged does any work.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui3.AmountInputBinding;
import com.example.obbevo.CalculadorasActivity;

import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;

public final class EditTextWatcher implements TextWatcher {

    public final Object first, second, third;
    public final int mode;

    public EditTextWatcher(Object arg1, Object arg2, Object arg3, int arg4) {
        this.mode = arg4;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                CalculadorasActivity.filterTools((CalculadorasActivity) this.first,
                        (List) this.second,
                        (Set) this.third);
                break;
            default:
                BindingViewHolder viewHolder = (BindingViewHolder) this.first;
                ItemAdapter adapter = (ItemAdapter) this.second;
                AmountInputBinding binding = (AmountInputBinding) this.third;
                List<MaterialItem> items = (List<MaterialItem>) adapter.items;
                // A holder no longer bound to an adapter position reports -1, and the edit is then
                // dropped rather than written to the wrong item.
                int position = viewHolder.getBindingAdapterPosition();
                if (position == -1) return;
                // A null editable is treated as empty text, which makes the title show the
                // placeholder.
                String newValue = editable != null ? editable.toString() : "";
                MaterialItem item = items.get(position);
                item.getClass();
                item.concept = newValue;
                binding.M.setText(StringsKt.isBlank(newValue) ? "Nuevo material…" : newValue);
                ItemAdapter.bindTuboVisibility(binding, newValue);
                ItemAdapter.bindRegistroVisibility(binding, newValue);
                ItemAdapter.bindCondueletVisibility(binding, newValue);
                ItemAdapter.bindCableTrayVisibility(binding, newValue);
                // The adapter's state mapper turns the updated item into chip labels, so the chips
                // follow the concept just typed.
                List<String> contextItems = (List<String>) ((TextMapper) adapter.state).invoke(items.get(position));
                ItemAdapter.bindChips(binding, contextItems, true);
                break;
        }
    }
}
