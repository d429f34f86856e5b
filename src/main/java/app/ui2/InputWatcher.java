/*
 * Text watcher for CalcConsumoCfeActivity inputs whose behaviour is chosen by mode. In mode 0,
 * every text change sets the activity's tarifaLoaded flag to true. In any other mode, every change
 * recalculates through refreshEquivalenciaHp. The before-change and after-change callbacks return
 * without doing anything in every mode.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.obbevo.CalcConsumoCfeActivity;

public final class InputWatcher implements TextWatcher {
    public final int mode;
    public final CalcConsumoCfeActivity activity;

    public InputWatcher(CalcConsumoCfeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Unused no-op handlers.
    private final void noOpAfterChange(Editable editable) {}

    private final void noOpAfterChangeSecond(Editable editable) {}

    private final void noOpTextChange(int start, int before, int count, CharSequence charSequence) {}

    private final void noOpTextChangeSecond(int start, int before, int count, CharSequence charSequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // onTextChanged runs on each edit, including text set from code through setText, so
        // reacting here keeps the activity in step with every keystroke.
        switch (this.mode) {
            case 0:
                this.activity.tarifaLoaded = true;
                return;
            default:
                // Every mode other than 0 passes the watcher's activity to the static
                // refreshEquivalenciaHp, so the shown value is redone after each change rather
                // than on focus loss.
                CalcConsumoCfeActivity.refreshEquivalenciaHp(this.activity);
                return;
        }
    }
}
