// Material's dropdown-menu end icon delegate (package-private in com.google.android.material.textfield)
// as DispatchTask kind 4 reads it: smallest stand-in keeping the popup flag and the icon's checked
// state in step with the real AutoCompleteTextView.
package endicons;

import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

public class DropdownDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public final Checkable endIcon;
    public boolean popupShowing;

    public DropdownDelegate(AutoCompleteTextView autoCompleteView, Checkable endIcon) {
        this.autoCompleteView = autoCompleteView;
        this.endIcon = endIcon;
    }

    public void setEndIconChecked(boolean checked) {
        endIcon.setChecked(checked);
    }
}
