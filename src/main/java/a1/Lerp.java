/*
 * Static forwarders: rangeLabel joins its four arguments into one string, while h, interpolate and
 * scaleFrom pass their arguments unchanged to f_2's k and c.
 */
package a1;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class Lerp extends f_2 {
    private Lerp() {}

    public static String rangeLabel(int from, int to, String prefix, String separator) {
        return prefix + from + separator + to;
    }

    public static String h(Object... parts) { return k(parts); }
    /**
     * This method and scaleFrom both return c's value, (to - from) * fraction + base; for example
     * (10, 2, 0.5, 1) gives 8 × 0.5 + 1 = 5.
     */
    public static float interpolate(float to, float from, float fraction, float base) { return c(to, from, fraction, base); }
    public static float scaleFrom(float to, float from, float fraction, float base) { return c(to, from, fraction, base); }
}
