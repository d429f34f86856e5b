/*
 * Reports activity lifecycle events. dispatch forwards an event only when the activity is a
 * LifecycleOwner whose lifecycle is a LifecycleRegistry; otherwise it does nothing.
 * injectIfNeededIn registers a w0_2.a_2 callback on API 29 and up. It then adds a w0_2 fragment
 * under a fixed tag, once per activity, by first looking for that tag.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public abstract class t0_2 {
    public static void dispatch(Activity activity, Lifecycle.Event lifecycleEvent) {
        Intrinsics.checkNotNullParameter(lifecycleEvent, "event");
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(lifecycleEvent);
            }
        }
    }

    public static void injectIfNeededIn(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            w0_2.a_2.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new w0_2.a_2());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new w0_2(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Executing at once puts the fragment in place now, so a repeat call finds the tag and
            // adds no duplicate.
            fragmentManager.executePendingTransactions();
        }
    }
}
