// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// a consumer of payloads.
package sinks;

public interface Sink {
    void consume(Payload payload);
}
