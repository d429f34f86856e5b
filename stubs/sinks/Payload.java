// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// an encoded event's bytes.
package sinks;

public class Payload {
    public byte[] bytes;
}
