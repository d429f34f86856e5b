// A consumer of payloads.
package sinks;

public interface Sink {
    void consume(Payload payload);
}
