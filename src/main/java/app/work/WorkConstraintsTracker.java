/*
 * Combines seven per-constraint controllers into one answer per work spec and relays their changes
 * to a ConstraintsCallback. replaceWorkSpecs hands each controller the current specs, and canRun
 * asks whether any controller blocks an id. The controllers' met and not-met reports come back
 * through onConstraintMet and onConstraintNotMet. All of these, and reset, run under one lock, and
 * the callback is invoked while that lock is held.
 */
package app.work;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final ConstraintController[] trackers;
    public final Object lock;

    /**
     * Trackers is built on the application context, so this object keeps no reference to the
     * context passed in, such as an Activity.
     */
    public WorkConstraintsTracker(Context context, TaskExecutor checker, ConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = callback;

        Trackers reportsBinding = new Trackers(applicationContext, checker);

        // Four controllers wrap the same NetworkStateTracker instance. Array order sets which
        // controller canRun logs when several block the same id.
        this.trackers = new ConstraintController[]{
                new BatteryChargingController(reportsBinding.getBatteryChargingTracker()),
                new BatteryNotLowController(reportsBinding.getBatteryNotLowTracker()),
                new StorageNotLowController(reportsBinding.getStorageNotLowTracker()),
                new NetworkConnectedController(reportsBinding.getNetworkStateTracker()),
                new NetworkUnmeteredController(reportsBinding.getNetworkStateTracker()),
                new NetworkNotRoamingController(reportsBinding.getNetworkStateTracker()),
                new NetworkMeteredController(reportsBinding.getNetworkStateTracker()),
        };
        // lock is the only monitor used here. canRun is re-entered from onConstraintMet on the
        // same thread, which Java monitors allow.
        lock = new Object();
    }

    /**
     * Returns false at the first controller that constrains the id, logging only that controller;
     * if none does, it returns true. Example: for an id blocked by both battery-not-low and
     * network-connected, the log names BatteryNotLowController, the earlier one in the array.
     */
    public final boolean canRun(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController tracker : trackers) {
                if (tracker.isWorkSpecConstrained(workSpecId)) {
                    Logger.get()
                            .debug(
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
     * Callbacks are cleared first, so no controller can report to this tracker while the set is
     * half replaced. Then every controller gets the full collection, and only then are all
     * reattached.
     */
    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (lock) {
            for (ConstraintController tracker : trackers) {
                if (tracker.getCallback() != null) {
                    tracker.setCallback(null);
                }
            }

            for (ConstraintController tracker : trackers) {
                tracker.replace(workSpecs);
            }

            for (ConstraintController tracker : trackers) {
                // Skips controllers already bound to this tracker, so they are not told twice.
                if (tracker.getCallback() != this) {
                    tracker.setCallback(this);
                }
            }
        }
    }

    /**
     * Resets each controller in array order under the lock; the callbacks set by replaceWorkSpecs
     * are not touched here.
     */
    public final void reset() {
        synchronized (lock) {
            for (ConstraintController tracker : trackers) {
                tracker.reset();
            }
        }
    }

    /** The work specs of a controller whose constraint is now met, less those another blocks. */
    @Override
    public void onConstraintMet(List<WorkSpec> workSpecs) {
        synchronized (lock) {
            // A raw list. It ends up empty when another controller blocks every spec, and the
            // callback is still called with it.
            ArrayList met = new ArrayList();
            for (WorkSpec workSpec : workSpecs) {
                if (canRun(workSpec.id)) {
                    met.add(workSpec);
                }
            }
            callback.onConstrained(met);
        }
    }

    @Override
    public void onConstraintNotMet(List<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Not-met specs are passed through unfiltered, since one unmet constraint is enough to
            // block them.
            callback.onUnconstrained(workSpecs);
        }
    }
}
