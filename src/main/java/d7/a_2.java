/*
 * A layout-change listener that dispatches on kind, with target cast to whatever type that kind
 * expects.
 */
package d7;

import android.view.View;

import com.example.obbevo.MainActivity;

/**
 * Layout-change callback; kind 3 (MainActivity's bottom navigation) places the avatar overlay on
 * the projects item again whenever the bar is laid out anew.
 */
public final class a_2 implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any kind without a case does nothing.
        switch (this.kind) {
            case 3:
                ((MainActivity) this.target).updateIndicatorPosition();
                return;
        }
    }
}
