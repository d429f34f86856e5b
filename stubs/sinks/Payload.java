// An encoded event's bytes (no public datatransport class).
package sinks;

public class Payload {
    public byte[] bytes;
}
