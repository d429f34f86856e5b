// androidx.lifecycle.ReportFragment under its minified name, as the first commit's copy of its inject code
// (androidx.lifecycle.t0_2) names it: the fragment, a static the copy reads (b), and its activity callbacks
// (a_2), which hand on to ReportFragment.LifecycleCallbacks (whose other callbacks do nothing).
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public class w0_2 extends ReportFragment {
    public static int b;

    public w0_2(int kind) {
    }

    public static final class a_2 extends EmptyActivityLifecycleCallbacks {
        public static final ReportFragment.LifecycleCallbacks.Companion Companion = ReportFragment.LifecycleCallbacks.Companion;
        private final ReportFragment.LifecycleCallbacks callbacks = new ReportFragment.LifecycleCallbacks();

        @Override
        public void onActivityPostCreated(Activity activity, Bundle bundle) {
            callbacks.onActivityPostCreated(activity, bundle);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            callbacks.onActivityPostStarted(activity);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            callbacks.onActivityPostResumed(activity);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            callbacks.onActivityPrePaused(activity);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            callbacks.onActivityPreStopped(activity);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            callbacks.onActivityPreDestroyed(activity);
        }
    }
}
