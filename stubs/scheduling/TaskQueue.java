// Smallest stand-in for an OkHttp internal (okhttp 4 is served, but its connection pool internals are not public) under a readable alias:
// a queue of scheduled tasks (TaskQueue); the stand-in schedules none, so cancelAll has nothing to cancel.
package scheduling;

public class TaskQueue {
    public void cancelAll() {
    }
}
