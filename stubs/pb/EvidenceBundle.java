// Stand-in for Kotlin's kotlin.Pair under a readable alias (pb.g_2 under its minified name).
package pb;

public final class EvidenceBundle extends g_2 {
    public EvidenceBundle(Object first, Object second) {
        super(first, second);
    }

    /** The second value read as a camera's field of view in degrees, as the lens choice reads it. */
    public final float getFieldOfView() {
        return ((Number) b).floatValue();
    }
}
