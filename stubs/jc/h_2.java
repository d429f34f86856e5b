// Kotlin's stdlib under a minified name that R8 merged from two classes: A is CoroutineContext.plus,
// G is kotlin.collections.SetsKt.setOf(element).
package jc;

import java.util.Set;
import kotlin.coroutines.CoroutineContext;

public final class h_2 {
    private h_2() {}

    public static CoroutineContext A(CoroutineContext context, CoroutineContext other) { return context.plus(other); }

    public static Set G(Object element) { return kotlin.collections.SetsKt.setOf(element); }
}
