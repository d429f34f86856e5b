// transport-runtime's TransportContext under a readable alias: a context with events waiting, as the event store
// lists it (eventstore.StoreWithClocks.listEvents).
package events;

import com.google.android.datatransport.runtime.TransportContext;

public class EventRecord {
    public final TransportContext context;

    public EventRecord(TransportContext context) {
        this.context = context;
    }
}
