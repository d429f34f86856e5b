/*
 * Each click builds a fresh DialogClickListener4 from the four stored values and passes it the
 * dialog and the button index, unless cancel() was called first. Because a new delegate is built
 * per click, no delegate state carries from one click to the next.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.view.View;

import app.ui2.DialogClickListener4;

/**
 * Dialog click listener built as (first, second, third, kind); a click runs the branch of
 * DialogClickListener4 with the same kind (kind 0: the picked start of the panel-balance "move
 * circuit" dialog becomes the circuit's start slot). cancel() drops a click that has not run yet.
 * An attached listener also records its host's anchor view and its position there.
 */
public final class ApplyWallsClickListener implements DialogInterface.OnClickListener {
    /** What a listener is attached to: the view it is anchored at. */
    public interface Host {
        View getAnchorView();
    }

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Assigned by callers, never inside this class.
     */
    public Host host;
    public int position;
    /**
     * Once set by cancel(), this is never cleared, so every later click is ignored.
     */
    private boolean cancelled;

    /**
     * kind comes last here but is passed to DialogClickListener4 in the same order.
     */
    public ApplyWallsClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (!cancelled) {
            new DialogClickListener4(first, second, third, kind).onClick(dialog, which);
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
