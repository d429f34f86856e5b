// Stand-in for Kotlin's kotlin.Pair under a readable alias (pb.g_2 under its minified name), the values
// also in fields key and value as the callers read them.
package pb;

public final class KeyValue extends g_2 {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }
}
