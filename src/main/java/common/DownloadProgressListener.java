/*
 * A no-argument Kotlin function object (it passes arity 0 to Lambda). When invoked it hides
 * MainActivity's update banner and its progress bar and returns Unit, as a Function0 must, which
 * lets it fill downloadApk's onDone slot.
 */
package common;

import android.view.View;

import com.example.obbevo.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Called once the APK download has ended (kind 0: MainActivity); the download banner is taken
 * away, the package installer having been started by the download service.
 */
public final class DownloadProgressListener extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public DownloadProgressListener(MainActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Both views become GONE, so the banner also gives back its layout space.
        activity.binding.progresoBannerActualizacion.setVisibility(View.GONE);
        activity.binding.bannerActualizacion.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
