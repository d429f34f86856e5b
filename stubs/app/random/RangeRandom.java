// Kotlin's kotlin.ranges.RangesKt.random(range) under a readable alias.
package app.random;

import kotlin.random.Random;
import kotlin.ranges.IntRange;

public final class RangeRandom {
    private RangeRandom() {}

    public static int nextIn(IntRange range) { return kotlin.ranges.RangesKt.random(range, Random.Default); }
}
