// CameraX's Threads, CameraXExecutors and Preconditions helpers under a readable alias: main-thread checks,
// the direct, main-thread and IO executors, and the null check.
package camera;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ViewBindings {
    private static final Executor IO = Executors.newCachedThreadPool();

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

    public static Executor mainThreadExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        // A false result from Handler.post is ignored here, so work posted to a quitting looper is
        // silently dropped, while CameraX's main-thread executor throws
        // RejectedExecutionException.
        return main::post;
    }

    public static Executor ioExecutor() {
        return IO;
    }

    public static <T> T checkNotNull(T value, String message) {
        return androidx.core.util.Preconditions.checkNotNull(value, message);
    }
}
