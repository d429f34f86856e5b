package app.ui2;

import android.view.View;

import com.example.obbevo.MainActivity;

/**
 * Action on MainActivity; kind 1 takes the update banner away once it has been swiped off.
 */
public final class ActivityCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.activity.binding.bannerActualizacion.setVisibility(View.GONE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
