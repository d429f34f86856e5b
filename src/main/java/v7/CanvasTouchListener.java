/*
 * Only kind 1 acts, and only when the first finger goes down.
 */
package v7;

import android.view.MotionEvent;
import android.view.View;

import com.example.obbevo.PlanoEditorActivity;

/**
 * Touches on the plan editor's canvas. Kind 1: a touch that starts on the plan takes the focus
 * from any text field of the screen; the canvas itself still handles the touch.
 */
public final class CanvasTouchListener implements View.OnTouchListener {
    public final PlanoEditorActivity activity;
    public final int kind;

    public CanvasTouchListener(PlanoEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 1 && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The canvas must be focusable in touch mode to take the focus away from a text field.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        // Returning false leaves the event unconsumed, so the canvas's own touch handling still
        // runs.
        return false;
    }
}
