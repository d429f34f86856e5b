// Smallest stand-in for an internal of a library not served here, under a readable alias:
// one named entry of an entry store.
package cache;

public class Entry {
    public final String name;

    public Entry(String name) {
        this.name = name;
    }
}
