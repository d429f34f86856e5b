// transport-runtime's TransportContext.Builder with the fields its callers write.
package builders;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Objects;

import priorities.EventPriority;
import transportcontext.DeliveryContext;

public class TransportContextBuilder extends TransportContext.Builder {
    public String backendName;
    public EventPriority priority;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String backendName) {
        this.backendName = Objects.requireNonNull(backendName, "Null backendName");
        return this;
    }

    public TransportContextBuilder setExtras(byte[] extras) {
        this.extras = extras;
        return this;
    }

    public TransportContextBuilder setPriority(Priority priority) {
        this.priority = EventPriority.valueOf(priority.name());
        return this;
    }

    /**
     * Nothing is checked here, so a missing backend name or priority stays null, while the
     * library's builder throws IllegalStateException.
     */
    public DeliveryContext build() {
        DeliveryContext context = new DeliveryContext();
        context.backendName = backendName;
        context.priority = priority;
        context.extras = extras;
        return context;
    }
}
