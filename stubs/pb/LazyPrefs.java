// Kotlin's lazy { } (kotlin.SynchronizedLazyImpl, final in the library) under a readable alias: hands the
// initializer on to kotlin.LazyKt.lazy and answers as that Lazy.
package pb;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class LazyPrefs implements Lazy {
    private final Lazy lazy;

    public LazyPrefs(Function0 initializer) { this.lazy = LazyKt.lazy(initializer); }

    @Override
    public Object getValue() { return lazy.getValue(); }

    @Override
    public boolean isInitialized() { return lazy.isInitialized(); }

    @Override
    public String toString() { return lazy.toString(); }
}
