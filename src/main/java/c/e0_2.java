/*
 * A back-press callback whose a() picks its behavior from the kind it was built with and casts
 * target to the type that kind expects. Kind and target must be paired at construction: a target
 * of the wrong type fails with ClassCastException, and a kind other than 0, 3 or 4 throws
 * IllegalStateException on the first back press.
 */
package c;

import android.view.View;

import com.example.obbevo.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Back-press callbacks under their merged name, by kind. Kind 0 is the callback of
 * OnBackPressedDispatcher.addCallback { } (runs the given function with the callback). Kind 3 closes
 * the 3D editor (Camaras3dActivity). Kind 4
 * (MainActivity): while the biometric lock covers the app, back leaves the app instead of moving
 * behind the lock; otherwise the navigation goes back one screen, and leaves the app from the first.
 */
public final class e0_2 extends t_2 {
    public final Object target;
    public final int kind;

    public e0_2(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void a() {
        switch (this.kind) {
            // The target function receives this callback object itself as its argument.
            case 0:
                ((Function1<Object, ?>) this.target).invoke(this);
                return;
            case 3:
                // Camaras3dActivity: back closes the 3D editor, whose finish() hands the changes back.
                ((com.example.obbevo.Camaras3dActivity) this.target).finish();
                return;
            case 4: {
                MainActivity activity = (MainActivity) this.target;
                // The order of the checks matters. While the lock layout is visible, popBackStack
                // is never called, so the navigation behind the lock stays as it is. Otherwise
                // popBackStack returns false when nothing is left to pop, and the activity
                // finishes.
                if (activity.binding.layoutBloqueoBiometrico.getVisibility() == View.VISIBLE
                        || !activity.navController.popBackStack()) {
                    activity.finish();
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown back-pressed callback kind " + this.kind);
        }
    }
}
