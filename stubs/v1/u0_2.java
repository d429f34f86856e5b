// androidx.core.view.ViewCompat's view-property-animator table under its minified name (a), which the inlined
// ViewCompat code reads.
package v1;

import java.util.WeakHashMap;

public final class u0_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();

    private u0_2() {
    }
}
