// Stand-in for Kotlin's kotlin.Pair under a readable alias, the values in fields first and second as the
// callers read them.
package pb;

public final class EvidenceBundle extends g_2 {
    public final Object first;
    public final Object second;

    public EvidenceBundle(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }

    /** The second value read as a camera's field of view in degrees, as the lens choice reads it. */
    public final float getFieldOfView() {
        return ((Number) second).floatValue();
    }
}
