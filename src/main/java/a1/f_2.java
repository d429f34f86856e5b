/*
 * Base class of Lerp holding its static helpers: c does its arithmetic here, while k, j, p, n and
 * m only pass their arguments on.
 */
package a1;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public class f_2 {
    f_2() {}

    /**
     * base takes the place of from, so with base equal to from this is linear interpolation: c(10,
     * 2, 0.5, 2) = 8 × 0.5 + 2 = 6.
     */
    public static float c(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    public static String k(Object... parts) { return eg.d_2.h(parts); }
    public static String j(Object... parts) { return eg.d_2.h(parts); }
    public static StringBuilder p(Object... parts) { return u.o_2.h(parts); }
    public static StringBuilder n(Object... parts) { return u.o_2.h(parts); }
    public static String m(StringBuilder sb, Object... parts) { return u3.s_2.r(sb, parts); }
}
