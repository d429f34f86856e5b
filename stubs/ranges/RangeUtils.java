// Kotlin's kotlin.ranges.RangesKt under a readable alias (coerceIn, as nd.RangeUtils); hands on to it.
package ranges;

public final class RangeUtils extends nd.RangeUtils {
    private RangeUtils() {}
}
