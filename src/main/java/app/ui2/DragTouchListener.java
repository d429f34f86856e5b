package app.ui2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a banner be swiped away sideways: past dragThreshold the touch becomes a drag that moves
 * and fades the view; released beyond dismissDistance the view slides out and onDismiss runs,
 * released short of it the view returns. A touch that never became a drag is a click.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final dc.r_2 startX;
    public final dc.r_2 startY;
    public final dc.p_2 dragging;
    public final float dragThreshold;
    public final float dismissDistance;
    public final cc.a_2 onDismiss;

    public DragTouchListener(dc.r_2 startX, dc.r_2 startY, dc.p_2 dragging, float dragThreshold,
            float dismissDistance, cc.a_2 onDismiss) {
        this.startX = startX;
        this.startY = startY;
        this.dragging = dragging;
        this.dragThreshold = dragThreshold;
        this.dismissDistance = dismissDistance;
        this.onDismiss = onDismiss;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float dx = event.getRawX() - startX.a;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX.a = event.getRawX();
                startY.a = event.getRawY();
                dragging.a = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging.a && Math.abs(dx) > dragThreshold && Math.abs(dx) > Math.abs(event.getRawY() - startY.a)) {
                    dragging.a = true;
                }
                if (dragging.a) {
                    view.setTranslationX(dx);
                    view.setAlpha(Math.max(0.2f, 1f - Math.abs(dx) / (dismissDistance * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging.a) {
                    view.performClick();
                } else if (Math.abs(dx) > dismissDistance) {
                    view.animate().translationX(Math.signum(dx) * view.getWidth()).alpha(0f).setDuration(150)
                            .withEndAction(() -> onDismiss.invoke()).start();
                } else {
                    view.animate().translationX(0f).alpha(1f).setDuration(150).start();
                }
                dragging.a = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.animate().translationX(0f).alpha(1f).setDuration(150).start();
                dragging.a = false;
                return true;
        }
        return false;
    }
}
