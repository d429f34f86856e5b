// Kotlin's kotlin.collections.CollectionsKt under its minified name; each minified member hands on to the
// real function that its call sites use (toList, sortedWith, plus, joinToString, ...).
package qb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class h_2 {
    protected h_2() {}

    /** sum of the elements as doubles / count (average) */
    public static double A0(Iterable<? extends Number> numbers) { return CollectionsKt.averageOfDouble(doubles(numbers)); }
    public static double z0(Iterable<? extends Number> numbers) { return CollectionsKt.averageOfDouble(doubles(numbers)); }
    /** take */
    public static List a1(Iterable it, int n) { return CollectionsKt.take(it, n); }
    /** toCollection */
    public static Collection c1(Iterable it, Collection destination) { return CollectionsKt.toCollection(it, destination); }
    /** toFloatArray */
    public static float[] d1(Collection<Float> floats) { return CollectionsKt.toFloatArray(floats); }
    /** distinct */
    public static List D0(Iterable it) { return CollectionsKt.distinct(it); }
    /** drop(1): the rows after the header line */
    public static List E0(Iterable it) { return CollectionsKt.drop(it, 1); }
    /** toList */
    public static List f1(Iterable it) { return CollectionsKt.toList(it); }
    /** first */
    public static Object H0(Iterable it) { return CollectionsKt.first(it); }
    /** toMutableList */
    public static ArrayList h1(Collection it) { return new ArrayList(it); }
    /** firstOrNull */
    public static Object I0(List list) { return CollectionsKt.firstOrNull(list); }
    /** getOrNull(index) */
    public static Object J0(int index, List list) { return CollectionsKt.getOrNull(list, index); }
    /** toMutableSet */
    public static Set k1(Iterable it) { return CollectionsKt.toMutableSet(it); }
    /** chunked: windowed(size, step, partialWindows = true) */
    public static ArrayList l1(Iterable it, int size, int step) { return new ArrayList(CollectionsKt.windowed(it, size, step, true)); }
    /** joinToString with the default mask of the Kotlin call (bit 2 prefix, 4 postfix, 32 transform) */
    public static String N0(Iterable it, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Limit and truncated are fixed at -1 and "...", so the output is never cut short; [1, 2]
        // with mask 39 gives "1, 2".
        return CollectionsKt.joinToString(it, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
    /** last */
    public static Object O0(List list) { return CollectionsKt.last(list); }
    /** lastOrNull */
    public static Object P0(List list) { return CollectionsKt.lastOrNull(list); }
    /** maxOrNull */
    public static Double R0(Iterable<Double> it) { return CollectionsKt.maxOrNull(it); }
    /** minOrNull */
    public static Double S0(Iterable<Double> it) { return CollectionsKt.minOrNull(it); }
    /** plus(elements) */
    public static ArrayList U0(Collection first, Iterable second) { return new ArrayList(CollectionsKt.plus(first, second)); }
    /** plus(element) */
    public static ArrayList V0(Collection first, Object element) { return new ArrayList(CollectionsKt.plus(first, element)); }
    /** singleOrNull */
    public static Object X0(List list) { return CollectionsKt.singleOrNull(list); }
    /** sorted */
    public static List Y0(Iterable it) { return CollectionsKt.sorted(it); }
    /** sortedWith */
    public static List Z0(Comparator comparator, Iterable it) { return CollectionsKt.sortedWith(it, comparator); }

    /** collectionSizeOrDefault */
    public static int collectionSizeOrDefault(Iterable it, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(it, defaultSize); }
    public static int q0(Iterable it, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(it, defaultSize); }
    public static String joinToString(Iterable it, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return N0(it, separator, prefix, postfix, transform, mask);
    }
    /** joinToString with Kotlin's defaults mask (bit 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform) */
    public static String joinToString$default(Iterable it, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, Function1 transform, int mask, Object unused) {
        return CollectionsKt.joinToString(it, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }
    public static void sortWith(List list, Comparator comparator) { CollectionsKt.sortWith(list, comparator); }

    private static List<Double> doubles(Iterable<? extends Number> numbers) {
        ArrayList<Double> out = new ArrayList<>();
        for (Number n : numbers) out.add(n.doubleValue());
        return out;
    }
}
