/*
 * Shares a countdown and a done flag, held in Kotlin Ref boxes, with the other contact checks of
 * one lookup, so the callback answers only once. Each onFailure call counts one check through
 * contactCheckDone.
 */
package d0;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** A failed contact check: counts as "not found" (see app.ui.BindAction kind 15). */
public final class f0_2 implements OnFailureListener {
    public final Function1 callback;
    public final Ref.BooleanRef finished;
    public final Ref.IntRef remaining;

    public f0_2(Function1 callback, Ref.BooleanRef finished, Ref.IntRef remaining) {
        this.callback = callback;
        this.finished = finished;
        this.remaining = remaining;
    }

    @Override
    public void onFailure(Exception e) {
        contactCheckDone(callback, finished, remaining);
    }

    /** Counts one contact check down; the last one answers false unless an earlier one found the user. */
    public static void contactCheckDone(Function1 callback, Ref.BooleanRef finished, Ref.IntRef remaining) {
        remaining.element--;
        // Example: with three checks, the third to end brings remaining to 0, and if finished is
        // still false the callback gets false. Testing <= 0 also covers calls past zero, and
        // finished blocks a second answer.
        if (remaining.element <= 0 && !finished.element) {
            finished.element = true;
            callback.invoke(Boolean.FALSE);
        }
    }
}
