// com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener under its minified
// name: a(checkedId, isChecked) is onButtonChecked.
package b7;

import com.google.android.material.button.MaterialButtonToggleGroup;

public interface f_2 extends MaterialButtonToggleGroup.OnButtonCheckedListener {
    void a(int checkedId, boolean isChecked);

    @Override
    default void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        a(checkedId, isChecked);
    }
}
