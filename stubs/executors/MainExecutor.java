// CameraX's executors (MainExecutor) under a readable alias: an Executor.
package executors;

import java.util.concurrent.Executor;

public interface MainExecutor extends Executor {
}
