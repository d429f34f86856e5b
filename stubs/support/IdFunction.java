// Smallest stand-in for a CameraX / datatransport internal (not served here) under a readable alias: a
// merged function by kind handed to a capture-result listener or an event query; the stand-ins do not call it.
package support;

public final class IdFunction {
    public final int kind;

    public IdFunction(int kind) {
        this.kind = kind;
    }
}
