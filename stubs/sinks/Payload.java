// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// an encoded event's bytes.
package sinks;

public class Payload {
    public byte[] bytes;
}
