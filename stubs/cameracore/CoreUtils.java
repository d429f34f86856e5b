// CameraX helpers under a readable alias: Preconditions.checkArgument and CameraX's default executor.
package cameracore;

import executors.TaskExecutor;

public final class CoreUtils {
    private static final TaskExecutor DEFAULT = command -> new Thread(command, "CameraX-default").start();

    private CoreUtils() {
    }

    public static void checkArgument(String message, boolean condition) {
        androidx.core.util.Preconditions.checkArgument(condition, message);
    }

    public static TaskExecutor defaultExecutor() {
        return DEFAULT;
    }
}
