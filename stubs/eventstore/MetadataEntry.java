// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias: an event metadata row (name, value).
package eventstore;

public class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
