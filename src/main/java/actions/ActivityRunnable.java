/*
 * A Runnable that carries an activity, a value and a kind. run switches on kind: kind 4 makes the
 * update banner's progress bar visible, sets it to value and writes the percentage text, and every
 * other kind does nothing.
 */
package actions;

import android.view.View;

import com.example.obbevo.MainActivity;

/**
 * Runs on the UI thread with a value for the activity; kind 4 shows the APK download percentage in
 * the update banner.
 */
public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int value;
    public final int kind;

    public ActivityRunnable(MainActivity activity, int value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                activity.binding.progresoBannerActualizacion.setVisibility(View.VISIBLE);
                // value goes unchanged to both the bar and the text, so 42 sets the progress to 42
                // and shows "… 42%".
                activity.binding.progresoBannerActualizacion.setProgress(value);
                activity.binding.tvBannerActualizacion.setText("Descargando actualización… " + value + "%");
                return;
        }
    }
}
