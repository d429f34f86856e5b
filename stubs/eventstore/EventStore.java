// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served
// here) under a readable alias: EventStore.
package eventstore;

public interface EventStore {
}
