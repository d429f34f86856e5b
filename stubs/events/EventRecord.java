// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// PersistedEvent, one stored event with its id.
package events;

public class EventRecord {
    public long id;
}
