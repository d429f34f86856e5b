// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// the event dispatcher handed to the scheduler with its executor.
package dispatcher;

public class Dispatcher {
}
