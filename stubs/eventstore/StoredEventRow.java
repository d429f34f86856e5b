// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served
// here) under a readable alias: PersistedEvent (id, context, event).
package eventstore;

import transportcontext.DeliveryContext;

public class StoredEventRow {
    public final long id;
    public final DeliveryContext context;
    public final Object internalEvent;

    public StoredEventRow(long id, DeliveryContext context, Object event) {
        this.id = id;
        this.context = context;
        this.internalEvent = event;
    }
}
