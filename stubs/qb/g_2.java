// Kotlin's kotlin.collections.ArraysKt under its minified name; each member hands on to it.
package qb;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class g_2 {
    private g_2() {}

    /** filterNotNull */
    public static List b0(Object[] array) { return ArraysKt.filterNotNull(array); }
    /** indexOf, element first as the callers pass it */
    public static int d0(Object element, Object[] array) { return ArraysKt.indexOf(array, element); }
    /** take */
    public static List h0(double[] array, int n) { return ArraysKt.take(array, n); }
    /** asList */
    public static List k0(Object[] array) { return ArraysKt.asList(array); }
}
