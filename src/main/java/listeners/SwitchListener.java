/*
 * Toggles a panel's visibility when a switch flips, picking the screen from kind; target holds
 * that screen.
 */
package listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.example.obbevo.CalcNfpa72Activity;

/** Switch listeners of the app merged by kind. 1: NFPA 72 "trabes" switch shows the beam inputs. */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public SwitchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only kind 1 acts, and then target must be a CalcNfpa72Activity. GONE rather than
        // INVISIBLE lets the beam panel give up its space when the switch is off.
        if (this.kind == 1) {
            ((CalcNfpa72Activity) this.target).binding.layoutTrabeParams.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }
}
