// androidx.activity's OnBackPressedCallback lambdas under their merged minified name: one callback class taking
// the kind. Kind 0 is the callback of OnBackPressedDispatcher.addCallback { } (runs the given function with
// the callback). The app's own kinds are written by their screens' owners; unknown kinds throw.
package c;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class e0_2 extends OnBackPressedCallback {
    public final int a;
    public final Object b;

    public e0_2(Object target, int kind) {
        super(true);
        this.b = target;
        this.a = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleOnBackPressed() {
        switch (a) {
            case 0:
                ((Function1<OnBackPressedCallback, ?>) b).invoke(this);
                return;
            default:
                throw new IllegalStateException("unknown back-pressed callback kind " + a);
        }
    }
}
