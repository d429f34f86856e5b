/*
 * Static helper with no instances. The position passed in is handed unchanged to ViewCompat as the
 * id of the accessibility action to remove.
 */
package app.effects;

import android.view.View;

import androidx.core.view.ViewCompat;

/** View helpers the dispatch tasks call when a listener is taken off its host. */
public final class StringConcat {
    private StringConcat() {}

    /** Drops the accessibility action that the listener offered on its anchor view (its position is the action id). */
    public static void removeOnAttachStateChangeListener(View anchorView, int position) {
        ViewCompat.removeAccessibilityAction(anchorView, position);
    }
}
