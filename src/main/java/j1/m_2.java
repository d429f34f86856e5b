/*
 * A Runnable that checks, when run, whether the focused view inside container ends below the top
 * of the keyboard, and if it does, asks its parents to scroll it into view.
 */
package j1;

import android.graphics.Rect;
import android.view.View;

/**
 * Runnables posted on a view, picked by kind. Kind 3 (MainActivity's keyboard inset, posted once
 * the keyboard has opened): brings the focused field above the keyboard, imeBottom pixels high,
 * when the keyboard covers it.
 */
public final class m_2 implements Runnable {
    public final View container;
    public final int imeBottom;
    public final int kind;

    public m_2(View container, int imeBottom, int kind) {
        this.container = container;
        this.imeBottom = imeBottom;
        this.kind = kind;
    }

    @Override
    public void run() {
        View focused = container.findFocus();
        if (focused == null) {
            return;
        }
        int[] location = new int[2];
        focused.getLocationOnScreen(location);
        // Example: a root 2000 high with imeBottom 800 puts the keyboard's top at 1200; a field at
        // y 1150 that is 100 high ends at 1250 and gets scrolled, while one ending at 1200 is left
        // alone.
        if (location[1] + focused.getHeight() > container.getRootView().getHeight() - imeBottom) {
            // The rectangle is in the focused view's own coordinates and covers the whole view;
            // false asks for an animated scroll rather than an immediate jump.
            focused.requestRectangleOnScreen(new Rect(0, 0, focused.getWidth(), focused.getHeight()), false);
        }
    }
}
