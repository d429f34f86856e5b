// Smallest stand-in for a Firebase internal (private to, or named apart from, the served firebase-common / -components) under a readable alias:
// firebase-components' ComponentContainer (get) and, merged under the same name, datatransport's
// EventInternal (toBuilder) and its Builder (addMetadata, build).
package containers;

import java.util.HashMap;
import java.util.Map;

public class Container {
    public final Map<Class<?>, Object> instances = new HashMap<>();
    public final Map<String, String> metadata = new HashMap<>();

    public Object get(Class<?> type) {
        return instances.get(type);
    }

    public Container addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    /**
     * Copies only the metadata here, while datatransport's EventInternal.toBuilder carries every
     * field of the event over.
     */
    public Container toBuilder() {
        Container copy = new Container();
        copy.metadata.putAll(metadata);
        return copy;
    }

    public Container build() {
        return this;
    }
}
