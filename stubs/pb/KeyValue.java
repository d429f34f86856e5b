// Stand-in for Kotlin's kotlin.Pair under a readable alias, the values in fields first and second as the
// callers read them.
package pb;

public final class KeyValue extends g_2 {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
