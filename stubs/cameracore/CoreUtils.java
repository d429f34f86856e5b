// CameraX / AndroidX helpers under a readable alias: ViewBindings.findChildViewById, Preconditions.checkArgument
// and CameraX's default executor.
package cameracore;

import android.view.View;
import android.view.ViewGroup;

import executors.TaskExecutor;

public final class CoreUtils {
    private static final TaskExecutor DEFAULT = command -> new Thread(command, "CameraX-default").start();

    private CoreUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static TaskExecutor defaultExecutor() {
        return DEFAULT;
    }
}
