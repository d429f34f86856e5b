/*
 * Ignores a and, on b, posts a DispatchTask with code 19 for the fragment.
 */
package app.ui2;

import android.view.View;

import app.messaging.DispatchTask;
import com.example.obbevo.FirstFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlanoClickListener implements e3.t0_2 {
    public final FirstFragment fragment;

    public PlanoClickListener(FirstFragment fragmentArg) {
        this.fragment = fragmentArg;
    }

    @Override
    public final void a(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void b(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Posting defers the task until the view's current event has been handled on the UI
        // thread.
        view.post(new DispatchTask(fragment, 19));
    }
}
