// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// the holder of the event store whose dropped counters are cleared.
package source;

public class StoreSource {
    public Object store;
}
