// kotlinx.coroutines' flow NULL surrogate (kotlinx.coroutines.flow.internal.NullSurrogateKt) under its minified name.
package rc;

import kotlinx.coroutines.internal.Symbol;

public final class c_2 {
    private c_2() {}

    public static final Symbol b = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
}
