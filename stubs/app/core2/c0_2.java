// Stand-in for ktor-client-okhttp's stream session (internal to the engine) under its minified
// name: A is the session's result that a failure completes, C the lazily opened response (j0_2)
// that is closed when the session ends.
package app.core2;

import kotlin.Lazy;
import kotlinx.coroutines.CompletableDeferred;

public final class c0_2 {
    public final Result A;
    public final Lazy<j0_2> C;

    public c0_2(CompletableDeferred<Object> result, Lazy<j0_2> response) {
        this.A = new Result(result);
        this.C = response;
    }

    /** The session's result: N completes it with a value, or fails it with an m0_2's cause. */
    public static final class Result {
        private final CompletableDeferred<Object> deferred;

        Result(CompletableDeferred<Object> deferred) { this.deferred = deferred; }

        public void N(Object state) {
            if (state instanceof m0_2) deferred.completeExceptionally(((m0_2) state).a);
            else deferred.complete(state);
        }
    }
}
