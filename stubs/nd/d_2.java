// Thin alias of Kotlin's kotlin.ranges.RangesKt under its minified name; each member hands on to it.
package nd;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class d_2 {
    private d_2() {}

    /** random(range) */
    public static int B(IntRange range) {
        return RangesKt.random(range, Random.Default);
    }

    /** coerceIn(double) */
    public static double g(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn(float) */
    public static float h(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn(int) */
    public static int i(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** until */
    public static IntRange Q(int from, int to) {
        return RangesKt.until(from, to);
    }
}
