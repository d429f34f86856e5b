// Smallest stand-in for an OkHttp internal (okhttp 4 is served, but its connection pool internals are not public) under a readable alias:
// the runner of scheduled tasks (TaskRunner.INSTANCE).
package scheduling;

public class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();
}
