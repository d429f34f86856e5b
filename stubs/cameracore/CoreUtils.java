// CameraX helpers under a readable alias: Preconditions.checkArgument and CameraX's default executor.
package cameracore;

import java.util.concurrent.Executor;

public final class CoreUtils {
    private static final Executor DEFAULT = command -> new Thread(command, "CameraX-default").start();

    private CoreUtils() {
    }

    public static void checkArgument(String message, boolean condition) {
        androidx.core.util.Preconditions.checkArgument(condition, message);
    }

    public static Executor defaultExecutor() {
        return DEFAULT;
    }
}
