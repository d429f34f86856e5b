// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// the holder of the event store whose dropped counters are cleared.
package source;

public class StoreSource {
    public Object store;
}
