/*
 * The start point and the drag flag live in Kotlin Ref boxes that the caller passes in, so the
 * state outlives each event and the caller can read it too. ACTION_DOWN records the start, MOVE
 * decides on and applies the drag, and UP or CANCEL settles the view and clears the flag. Every
 * handled action returns true, so the view receives the whole gesture.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a banner be swiped away sideways: past dragThreshold the touch becomes a drag that moves
 * and fades the view; released beyond dismissDistance the view slides out and onDismiss runs,
 * released short of it the view returns. A touch that never became a drag is a click.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final kotlin.jvm.internal.Ref.FloatRef startX;
    public final kotlin.jvm.internal.Ref.FloatRef startY;
    public final kotlin.jvm.internal.Ref.BooleanRef dragging;
    public final float dragThreshold;
    public final float dismissDistance;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public DragTouchListener(kotlin.jvm.internal.Ref.FloatRef startX, kotlin.jvm.internal.Ref.FloatRef startY, kotlin.jvm.internal.Ref.BooleanRef dragging, float dragThreshold,
            float dismissDistance, kotlin.jvm.functions.Function0 onDismiss) {
        this.startX = startX;
        this.startY = startY;
        this.dragging = dragging;
        this.dragThreshold = dragThreshold;
        this.dismissDistance = dismissDistance;
        this.onDismiss = onDismiss;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // This is computed before the switch from the last DOWN's start; on ACTION_DOWN itself it
        // is stale and goes unused.
        float dx = event.getRawX() - startX.element;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX.element = event.getRawX();
                startY.element = event.getRawY();
                dragging.element = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag begins only when horizontal travel passes dragThreshold and is larger
                // than vertical travel, so mostly vertical movement never starts one; once set,
                // the flag holds for the rest of the gesture.
                if (!dragging.element && Math.abs(dx) > dragThreshold && Math.abs(dx) > Math.abs(event.getRawY() - startY.element)) {
                    dragging.element = true;
                }
                if (dragging.element) {
                    view.setTranslationX(dx);
                    // The view fades with distance: with dismissDistance 200 and dx 100, alpha is
                    // 1 - 100/400 = 0.75, and from dx 320 on it stays at the 0.2 floor.
                    view.setAlpha(Math.max(0.2f, 1f - Math.abs(dx) / (dismissDistance * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging.element) {
                    // onTouch consumes every event, so a tap is turned back into a click here;
                    // otherwise click listeners would never fire.
                    view.performClick();
                } else if (Math.abs(dx) > dismissDistance) {
                    // The view slides a full width in the direction of the swipe, and onDismiss
                    // runs only after the 150 ms animation ends.
                    view.animate().translationX(Math.signum(dx) * view.getWidth()).alpha(0f).setDuration(150)
                            .withEndAction(() -> onDismiss.invoke()).start();
                } else {
                    view.animate().translationX(0f).alpha(1f).setDuration(150).start();
                }
                // Leaves the shared flag false between gestures for any reader of the Ref.
                dragging.element = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel always springs the view back, never dismisses it, however far it was
                // dragged.
                view.animate().translationX(0f).alpha(1f).setDuration(150).start();
                dragging.element = false;
                return true;
        }
        // Other actions, such as extra pointers, are left unhandled.
        return false;
    }
}
