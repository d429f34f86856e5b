/*
 * Watches each global layout of the diagram viewer's window to decide whether the on-screen
 * keyboard is up. It stores the answer in the activity's keyboardVisible flag and commits an open
 * text edit when the keyboard goes away.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.example.obbevo.VisorDiagramasActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VisorDiagramasActivity activity;

    public KeyboardVisibilityListener(VisorDiagramasActivity visorDiagramasActivity) {
        this.activity = visorDiagramasActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int defaultIndex = VisorDiagramasActivity.DEFAULT_INDEX;
        Rect rect = new Rect();
        VisorDiagramasActivity visorDiagramasActivity = this.activity;
        visorDiagramasActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = visorDiagramasActivity.getWindow().getDecorView().getRootView().getHeight();
        // A root height of 0 or less, as before measuring, leaves keyboardVisible unchanged.
        // Example: height 2000 with a visible frame 1400 high hides 600, above the 300 limit, so
        // the keyboard counts as shown.
        if (height > 0) {
            // The keyboard counts as shown when it hides more than 15% of the window
            boolean keyboardShown = ((double) (height - rect.height())) > ((double) height) * 0.15d;
            // Commits only on a shown-to-hidden change and only while textEditor is set.
            if (visorDiagramasActivity.keyboardVisible && !keyboardShown && visorDiagramasActivity.textEditor != null) {
                visorDiagramasActivity.commitTextEdit();
            }
            visorDiagramasActivity.keyboardVisible = keyboardShown;
        }
    }
}
