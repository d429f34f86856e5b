// transport-runtime's TransportContext with the fields its callers write.
package transportcontext;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

public class DeliveryContext extends TransportContext {
    public String backendName;
    public byte[] extras;
    public Object priority;

    public static builders.TransportContextBuilder builder() {
        return new builders.TransportContextBuilder();
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return Priority.valueOf(priority.toString());
    }
}
