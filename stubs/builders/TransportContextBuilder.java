// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// TransportContext.Builder.
package builders;

import priorities.EventPriority;
import transportcontext.DeliveryContext;

public class TransportContextBuilder {
    public String backendName;
    public EventPriority priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
    }

    public DeliveryContext build() {
        DeliveryContext context = new DeliveryContext();
        context.backendName = backendName;
        context.priority = priority;
        context.extras = extras;
        return context;
    }
}
