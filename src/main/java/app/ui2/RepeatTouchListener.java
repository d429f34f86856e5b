/*
 * Touch listener for a press-and-hold button on a seek bar: pressing applies one step at once and
 * schedules the repeater after 450 ms, and lifting or cancelling removes it.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

public final class RepeatTouchListener implements View.OnTouchListener {
    public final SeekBar seekBar;
    public final int step;
    public final int multiplier;
    public final Runnable repeater;

    public RepeatTouchListener(SeekBar seekBar, int step, int multiplier, Runnable repeater) {
        this.seekBar = seekBar;
        this.step = step;
        this.multiplier = multiplier;
        this.repeater = repeater;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        Runnable runnable = this.repeater;
        if (actionMasked != 0) {
            // Action 1 is UP and 3 is CANCEL; both clear the pressed state and pending repeats,
            // while other actions only return true.
            if (actionMasked == 1 || actionMasked == 3) {
                view.setPressed(false);
                view.removeCallbacks(runnable);
            }
        } else {
            view.setPressed(true);
            ProgressBar progressBar = this.seekBar;
            int i = this.multiplier;
            // The change is step times multiplier, e.g. progress 10, step 5, multiplier -1 gives
            // 5, passed with 0 and the maximum to nd.d_2.i.
            progressBar.setProgress(nd.d_2.i(progressBar.getProgress() + (this.step * i), 0, progressBar.getMax()));
            view.postDelayed(runnable, 450L);
        }
        return true;
    }
}
