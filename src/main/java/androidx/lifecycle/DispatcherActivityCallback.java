/*
 * On every activity creation, rejects a null activity and then installs the lifecycle reporting
 * hooks through t0_2.injectIfNeededIn.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class DispatcherActivityCallback extends EmptyActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int reportFragmentFlag = w0_2.b;
        t0_2.injectIfNeededIn(activity);
    }
}
