package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import app.ui3.MainBinding;
import kotlin.jvm.functions.Function0;
import com.example.obbevo.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Acciones sobre MainActivity: kind 0 ejecuta {@link MainActivityRunnable} en el hilo de UI;
 *  cualquier otro kind oculta el contenedor del binding. */
public final class MainActivityAction extends Lambda implements Function0 {

    public final int kind;

    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Kind 0 goes through runOnUiThread, so invoke may be called from any thread.
        switch (this.kind) {
            case 0:
                MainActivity activity = this.activity;
                activity.runOnUiThread(new MainActivityRunnable(activity, 1));
                return Unit.INSTANCE;
            default:
                MainBinding binding = this.activity.binding;
                if (binding != null) {
                    ((LinearLayout) binding.containerLayout).setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
