// Smallest stand-in for an internal of a library not served here, under a readable alias:
// a lookup of one key in an entry store, marked active while it runs.
package config;

public class EntryLookup {
    public Object store;
    public Object key;
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
