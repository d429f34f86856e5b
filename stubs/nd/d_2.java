// Thin alias of Kotlin's kotlin.ranges.RangesKt under its minified name; each member hands on to it.
package nd;

import kotlin.ranges.RangesKt;

public final class d_2 {
    private d_2() {}

    /** coerceIn(double) */
    public static double g(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn(float) */
    public static float h(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
