// Coil's ViewTargetRequestManager (io.coil-kt:coil 2.6.0; internal there, its request field private) under a
// readable alias: the request a view's image target holds, with its lifecycle, job and Coil's view target.
package app.requests;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import coil.target.GenericViewTarget;

import kotlinx.coroutines.Job;

public class AlineacionTexto {
    public Request currentRequest;

    /**
     * Lifecycle events do nothing here, while Coil's delegate disposes of the view's request on
     * destroy.
     */
    public static class Request implements DefaultLifecycleObserver {
        public final Lifecycle lifecycle;
        public final Job job;
        public final GenericViewTarget<?> target;

        public Request(Lifecycle lifecycle, Job job, GenericViewTarget<?> target) {
            this.lifecycle = lifecycle;
            this.job = job;
            this.target = target;
        }
    }
}
