// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served
// here) under a readable alias: TransportContext (backend name, extras, priority).
package transportcontext;

public class DeliveryContext {
    public String backendName;
    public byte[] extras;
    public Object priority;

    public static builders.TransportContextBuilder builder() {
        return new builders.TransportContextBuilder();
    }
}
