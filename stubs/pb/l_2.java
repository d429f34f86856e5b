// Stand-in for Kotlin's kotlin.Triple (a final class) under its minified name: the values in fields a, b, c.
package pb;

import java.util.Objects;

public final class l_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public l_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && Objects.equals(a, ((l_2) other).a) && Objects.equals(b, ((l_2) other).b)
                && Objects.equals(c, ((l_2) other).c);
    }

    /**
     * Objects.hash starts from 1, so this is kotlin.Triple's hash plus 29791.
     */
    @Override
    public int hashCode() { return Objects.hash(a, b, c); }

    @Override
    public String toString() { return "(" + a + ", " + b + ", " + c + ")"; }
}
