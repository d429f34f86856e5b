/*
 * Shows the target view only while the given radio button is checked and sets it to GONE
 * otherwise. It rechecks on every change in the group, whichever button caused it.
 */
package app.ui2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class RadioVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    public final View val$target;
    public final RadioButton val$radioButton;

    public RadioVisibilityListener(View target, RadioButton radioButton) {
        this.val$target = target;
        this.val$radioButton = radioButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.val$target.setVisibility(this.val$radioButton.isChecked() ? View.VISIBLE : View.GONE);
    }
}
