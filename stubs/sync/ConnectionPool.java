// Smallest stand-in for an OkHttp internal (okhttp 4 is served, but its connection pool internals are not public) under a readable alias:
// the pool's connections (RealConnectionPool) and its cleanup queue.
package sync;

import java.util.concurrent.ConcurrentLinkedQueue;

import net.Connection;
import scheduling.TaskQueue;
import scheduling.TaskRunner;

public class ConnectionPool {
    public final ConcurrentLinkedQueue<Connection> connections = new ConcurrentLinkedQueue<>();
    public final TaskQueue cleanupQueue;

    public ConnectionPool(TaskRunner taskRunner) {
        // Ignores taskRunner; OkHttp takes this queue from taskRunner.newQueue().
        this.cleanupQueue = new TaskQueue();
    }
}
