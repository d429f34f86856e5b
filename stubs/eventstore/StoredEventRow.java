// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias: PersistedEvent (id, context, event).
package eventstore;

import containers.Container;
import transportcontext.DeliveryContext;

public class StoredEventRow {
    public final long id;
    public final DeliveryContext context;
    public final Container internalEvent;

    public StoredEventRow(long id, DeliveryContext context, Container event) {
        this.id = id;
        this.context = context;
        this.internalEvent = event;
    }
}
