// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias: TransportContext (backend name, extras, priority).
package transportcontext;

public class DeliveryContext {
    public String backendName;
    public byte[] extras;
    public Object priority;

    public static builders.TransportContextBuilder builder() {
        return new builders.TransportContextBuilder();
    }
}
