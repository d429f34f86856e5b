// Kotlin's kotlin.collections.MapsKt under its minified name; each member hands on to it. Pairs may be
// kotlin.Pair or the pb.g_2 stand-in.
package qb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public class w_2 {
    protected w_2() {}

    /** mapOf(pair) */
    public static Map A0(Object pair) { return MapsKt.mapOf(pb.g_2.toPair(pair)); }
    /** mapOf(vararg pairs) */
    public static Map B0(Object... pairs) {
        // When the only argument is itself an array, its elements are taken as the pairs, which
        // Kotlin's mapOf does not do.
        if (pairs.length == 1 && pairs[0] instanceof Object[]) pairs = (Object[]) pairs[0];
        return MapsKt.mapOf(toPairs(java.util.Arrays.asList(pairs)).toArray(new Pair[0]));
    }
    /** toMap(pairs) */
    public static Map E0(Iterable pairs) { return MapsKt.toMap((Iterable) toPairs(pairs)); }
    /** toMutableMap */
    public static Map G0(Map map) { return MapsKt.toMutableMap(map); }
    /** mapCapacity */
    public static int z0(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    private static List<Pair> toPairs(Iterable pairs) {
        List<Pair> out = new ArrayList<>();
        for (Object p : pairs) out.add(pb.g_2.toPair(p));
        return out;
    }
}
