// CameraX's executors (TaskExecutor) under a readable alias: an Executor.
package executors;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
