/*
 * Clears the ActivityUtils.isInForeground flag whenever an observed lifecycle owner stops, and
 * nothing in this class sets it back to true.
 */
package app.ui2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStopObserver implements DefaultLifecycleObserver {
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        ActivityUtils.isInForeground = false;
    }
}
