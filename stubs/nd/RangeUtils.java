// Kotlin's kotlin.ranges.RangesKt under a minified package (coerceIn); hands on to it.
package nd;

public class RangeUtils {
    protected RangeUtils() {}

    public static int coerceIn(int value, int min, int max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
    public static float coerceIn(float value, float min, float max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
}
