// transport-runtime's TransportContext under a readable alias: a context with events waiting, as the event store
// lists it (eventstore.StoreWithClocks.listEvents).
package events;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

public class EventRecord extends TransportContext {
    public final TransportContext context;

    public EventRecord(TransportContext context) {
        this.context = context;
    }

    @Override
    public String getBackendName() {
        return context.getBackendName();
    }

    @Override
    public byte[] getExtras() {
        return context.getExtras();
    }

    @Override
    public Priority getPriority() {
        return context.getPriority();
    }
}
