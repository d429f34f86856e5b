package app.work;

import android.content.Context;

import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Decides per work spec id whether any constraint controller blocks it: a copy of WorkManager's
 * constraints tracker that hands on to the real one (work-runtime's WorkConstraintsTrackerImpl over
 * its battery, storage and network trackers).
 */
public final class WorkConstraintsTracker implements WorkConstraintsCallback {
    public final ConstraintsCallback callback;
    public final WorkConstraintsTrackerImpl trackers;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = callback;
        this.trackers = new WorkConstraintsTrackerImpl(new Trackers(applicationContext, taskExecutor), this);
    }

    /** True when no controller holding this id reports its constraint as unmet. */
    public final boolean canRun(String workSpecId) {
        return trackers.areAllConstraintsMet(workSpecId);
    }

    /** Hands the controllers the work specs to watch. */
    public final void replaceWorkSpecs(Collection<WorkSpec> workSpecs) {
        trackers.replace(workSpecs);
    }

    /** Stops watching every work spec. */
    public final void reset() {
        trackers.reset();
    }

    @Override
    public void onAllConstraintsMet(List<WorkSpec> workSpecs) {
        callback.onConstrained(new ArrayList(workSpecs));
    }

    @Override
    public void onAllConstraintsNotMet(List<WorkSpec> workSpecs) {
        callback.onUnconstrained(workSpecs);
    }
}
