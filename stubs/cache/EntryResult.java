// Smallest stand-in for an internal of a library not served here, under a readable alias:
// a found entry.
package cache;

public class EntryResult {
    public final Entry entry;

    public EntryResult(Entry entry) {
        this.entry = entry;
    }
}
