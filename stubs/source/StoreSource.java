// The event store whose dropped counters are cleared (private in transport-runtime's Uploader).
package source;

public class StoreSource {
    public Object store;
}
