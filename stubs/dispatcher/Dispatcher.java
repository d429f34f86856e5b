// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// the event dispatcher handed to the scheduler with its executor.
package dispatcher;

public class Dispatcher {
}
