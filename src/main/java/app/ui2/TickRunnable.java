/*
 * Self-rescheduling Runnable: each run may play a tone, then reposts itself through a Handler
 * taken from the target, so one post keeps it looping.
 */
package app.ui2;

import android.media.ToneGenerator;
import android.os.Handler;

import com.google.android.gms.common.api.internal.i0_2;

/**
 * Repeating ticks posted on a Handler; kind picks the owner's tick. Kind 3 is the network tester's
 * beeper: a steady alarm while the link is lost, a short chirp every two seconds while it is up.
 */
public final class TickRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TickRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                i0_2 beeper = (i0_2) target;
                ToneGenerator tone = (ToneGenerator) beeper.d;
                // Returning before the repost is the only way the loop ends; it must be posted
                // again to restart.
                if (!beeper.a || tone == null) {
                    return;
                }
                long next;
                // SIN_LINK gives a 450 ms tone every 500 ms, leaving 50 ms gaps. CON_LINK gives an
                // 80 ms beep every 2000 ms. Any other state stays silent and is checked again
                // after 1000 ms.
                if (beeper.e == ConnectionState.SIN_LINK) {
                    tone.startTone(ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK, 450);
                    next = 500L;
                } else if (beeper.e == ConnectionState.CON_LINK) {
                    tone.startTone(ToneGenerator.TONE_PROP_BEEP, 80);
                    next = 2000L;
                } else {
                    next = 1000L;
                }
                ((Handler) beeper.c).postDelayed(this, next);
                return;
            }
            // Other kinds do nothing and are not rescheduled.
            default:
                return;
        }
    }
}
