// Smallest stand-in for an internal of a library not served here, under a readable alias:
// the name an entry is looked up by.
package cache;

public class EntryKey {
    public final String name;

    public EntryKey(String name) {
        this.name = name;
    }
}
