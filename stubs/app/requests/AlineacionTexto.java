// Smallest stand-in for Coil's ViewTargetRequestManager (the Coil image loader is not served here) under a
// readable alias: the request a view's image target holds, with its lifecycle, job and target.
package app.requests;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.Job;

public class AlineacionTexto {
    public Request currentRequest;

    public static class Request implements LifecycleObserver {
        public final Lifecycle lifecycle;
        public final Job job;
        public final LifecycleObserver target;

        public Request(Lifecycle lifecycle, Job job, LifecycleObserver target) {
            this.lifecycle = lifecycle;
            this.job = job;
            this.target = target;
        }
    }
}
