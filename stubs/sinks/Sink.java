// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// a consumer of payloads.
package sinks;

public interface Sink {
    void consume(Payload payload);
}
