// transport-runtime's PersistedEvent; internalEvent holds the real event (Event).
package eventstore;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import containers.Container;
import transportcontext.DeliveryContext;

public class StoredEventRow extends PersistedEvent {
    public final long id;
    public final DeliveryContext context;
    public final Container internalEvent;

    public StoredEventRow(long id, DeliveryContext context, Container event) {
        this.id = id;
        this.context = context;
        this.internalEvent = event;
    }

    public long getId() {
        return id;
    }

    public DeliveryContext getTransportContext() {
        return context;
    }

    public EventInternal getEvent() {
        EventInternal.Builder event = ((Event) internalEvent).event.toBuilder();
        internalEvent.metadata.forEach(event::addMetadata);
        return event.build();
    }

    static class Event extends Container {
        final EventInternal event;

        Event(EventInternal event) {
            this.event = event;
        }

        public Container toBuilder() {
            Container copy = new Event(event);
            copy.metadata.putAll(metadata);
            return copy;
        }
    }
}
