// Stand-in for Kotlin's kotlin.Pair (a final class) under its minified name: the two values in fields a
// and b, as the callers read them; equality, hash and text as kotlin.Pair's. toPair hands it on as the real one.
package pb;

import java.util.Objects;
import kotlin.Pair;

public class g_2 {
    public final Object a;
    public final Object b;

    public g_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public final Object getFirst() { return a; }
    public final Object getSecond() { return b; }

    /** The real kotlin.Pair for a kotlin.Pair or a pb.g_2. */
    public static Pair toPair(Object pair) {
        if (pair instanceof g_2) return new Pair(((g_2) pair).a, ((g_2) pair).b);
        return (Pair) pair;
    }

    @Override
    public boolean equals(Object other) {
        // A kotlin.Pair holding the same two values is never equal to this object, though two
        // kotlin.Pair objects with those values would be.
        return other instanceof g_2 && Objects.equals(a, ((g_2) other).a) && Objects.equals(b, ((g_2) other).b);
    }

    @Override
    public int hashCode() { return (a == null ? 0 : a.hashCode()) * 31 + (b == null ? 0 : b.hashCode()); }

    @Override
    public String toString() { return "(" + a + ", " + b + ")"; }
}
