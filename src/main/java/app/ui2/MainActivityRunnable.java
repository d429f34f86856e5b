/*
 * A Runnable whose kind picks one of two MainActivity UI tasks: 0 refreshes the navigation blur
 * visibility, any other value hides the loading overlay.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import com.example.obbevo.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int index = MainActivity.NO_FLAGS;
                activity.updateNavBlurVisibility();
                return;
            }
            default: {
                app.ui3.MainBinding binding = activity.binding;
                // binding is a late-initialized property. Running this before it is set throws
                // UninitializedPropertyAccessException naming binding, not a NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Oculta la capa de carga.
                ((LinearLayout) binding.loadingOverlay).setVisibility(View.GONE);
                return;
            }
        }
    }
}
