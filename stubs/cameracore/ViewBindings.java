// CameraX's CameraXExecutors and Preconditions under a readable alias: the main-thread and IO executors
// and the null check.
package cameracore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ViewBindings {
    private static final Executor IO = Executors.newCachedThreadPool();

    private ViewBindings() {
    }

    public static Executor mainThreadExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }

    public static Executor ioExecutor() {
        return IO;
    }

    public static <T> T checkNotNull(T value, String message) {
        return androidx.core.util.Preconditions.checkNotNull(value, message);
    }
}
