// CameraX's use of androidx.concurrent's CallbackToFutureAdapter.getFuture under a readable alias: the future
// that a resolver completes, as the copied CameraX code reads it (futurechain.ChainedFuture).
package support;

import futurechain.ChainedFuture;
import futures.ResultFuture;
import tasks.InitializerTask;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static ResultFuture getFuture(InitializerTask resolver) {
        ChainedFuture future = new ChainedFuture();
        // Resolver exceptions propagate here; androidx fails the future instead.
        resolver.attachCompleter(future);
        return future;
    }
}
