// Smallest stand-in for an internal of a library not served here, under a readable alias:
// entries kept by name.
package cache;

import java.util.HashMap;
import java.util.Map;

public class EntryStore {
    public final Map<String, Entry> entries = new HashMap<>();

    public Entry find(String name) {
        return entries.get(name);
    }
}
