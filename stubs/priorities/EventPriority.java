// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// Priority of an event.
package priorities;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
