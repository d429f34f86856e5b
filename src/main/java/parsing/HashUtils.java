// R8 outline of Kotlin's `text.toString().toDoubleOrNull()` on an input field.
package parsing;

import android.widget.EditText;

public final class HashUtils {
    private HashUtils() {
    }

    /** The field's text as a number, or null when it is not one. */
    public static Double parseDouble(EditText field) {
        try {
            return Double.valueOf(String.valueOf(field.getText()).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
