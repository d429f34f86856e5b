// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-lifecycle are not served here) under a readable alias:
// the GL renderer's thread; tasks run in order on one thread, a refused task goes to its consumer.
package rendering;

import androidx.core.util.Consumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class RenderThread {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task, Consumer onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.accept(e);
        }
    }
}
