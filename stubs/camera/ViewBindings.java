// CameraX's Threads and CameraXExecutors helpers under a readable alias: main-thread checks and the
// direct executor.
package camera;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void checkMainThread() {
        checkState("Not in application's main thread", isMainThread());
    }

    public static void checkState(String message, boolean condition) {
        androidx.core.util.Preconditions.checkState(condition, message);
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
