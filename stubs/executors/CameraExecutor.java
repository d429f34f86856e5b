// CameraX's executors (CameraExecutor) under a readable alias: an Executor.
package executors;

import java.util.concurrent.Executor;

public interface CameraExecutor extends Executor {
}
