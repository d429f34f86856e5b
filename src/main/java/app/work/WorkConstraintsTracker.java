package app.work;

import android.content.Context;

import constraints.ConstraintController;
import constraints.ConstraintListener;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.TypedConstraintController;

import java.util.ArrayList;
import java.util.Collection;

import logging.Logger;

import support.BiometricChecker;

import trackers.BatteryChargingTracker;
import trackers.BatteryNotLowTracker;
import trackers.NetworkStateTracker;
import trackers.ReportsBinding;
import trackers.StorageNotLowTracker;

/**
 * Decides per work spec id whether any of seven controllers blocks it. Every read or write of
 * controller state goes through lock.
 */
public final class WorkConstraintsTracker implements ConstraintListener {
    public static final String TAG = Logger.tag("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final ConstraintController[] trackers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, BiometricChecker checker, ConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = callback;

        // Four controllers wrap the same NetworkStateTracker instance, and the typed ones differ
        // only by their int argument. Array order sets which controller canRun logs when several
        // block the same id.
        this.trackers = new ConstraintController[]{
                new TypedConstraintController(
                        (BatteryChargingTracker) ReportsBinding.getInstance(applicationContext, checker).batteryChargingTracker, 0),
                new TypedConstraintController(
                        (BatteryNotLowTracker) ReportsBinding.getInstance(applicationContext, checker).batteryNotLowTracker, 1),
                new TypedConstraintController(
                        (StorageNotLowTracker) ReportsBinding.getInstance(applicationContext, checker).storageNotLowTracker, 4),
                new TypedConstraintController(
                        (NetworkStateTracker) ReportsBinding.getInstance(applicationContext, checker).networkStateTracker, 2),
                new TypedConstraintController(
                        (NetworkStateTracker) ReportsBinding.getInstance(applicationContext, checker).networkStateTracker, 3),
                new NetworkNotRoamingController(
                        (NetworkStateTracker) ReportsBinding.getInstance(applicationContext, checker).networkStateTracker),
                new NetworkMeteredController(
                        (NetworkStateTracker) ReportsBinding.getInstance(applicationContext, checker).networkStateTracker),
        };
        lock = new Object();
    }

    /**
     * Returns false at the first controller whose current value is non-null, counts as constrained
     * and lists this id. A controller with no value yet never blocks. An unknown id returns true.
     */
    public final boolean canRun(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController tracker : trackers) {
                Object currentValue = tracker.currentValue;
                if (currentValue != null && tracker.isConstrained(currentValue)
                        && tracker.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get()
                            .log(
                                    TAG,
                                    "Work "
                                            + workSpecId
                                            + " constrained by "
                                            + tracker.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Runs in three passes: detach, replace, reattach. No controller gets new specs while another
     * still has this listener, and none is reattached until every one is replaced.
     */
    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (lock) {
            for (ConstraintController tracker : trackers) {
                // Only controllers that hold a listener are cleared and told of the change.
                if (tracker.listener != null) {
                    tracker.listener = null;
                    tracker.updateListener(null, tracker.currentValue);
                }
            }

            for (ConstraintController tracker : trackers) {
                tracker.replace(workSpecs);
            }

            for (ConstraintController tracker : trackers) {
                // Skips controllers already bound to this tracker, so updateListener is not called
                // twice for them.
                if (tracker.listener != this) {
                    tracker.listener = this;
                    tracker.updateListener(this, tracker.currentValue);
                }
            }
        }
    }

    /**
     * Empties each controller's id list. removeListener runs only where the list was non-empty,
     * and the listener field is left unchanged.
     */
    public final void reset() {
        synchronized (lock) {
            for (ConstraintController tracker : trackers) {
                ArrayList workSpecs = tracker.matchingWorkSpecIds;
                if (!workSpecs.isEmpty()) {
                    workSpecs.clear();
                    tracker.stateTracker.removeListener(tracker);
                }
            }
        }
    }
}
