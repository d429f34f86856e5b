// R8 outline of Kotlin's `text.toString().trim()` on an input field.
package inputs;

import android.widget.EditText;

public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static String textOf(EditText field) {
        return String.valueOf(field.getText()).trim();
    }
}
