// Kotlin's lazy { } (kotlin.SynchronizedLazyImpl) under its minified name: see pb.LazyPrefs.
package pb;

import kotlin.jvm.functions.Function0;

public final class k_2 extends LazyPrefs {
    public k_2(Function0 initializer) { super(initializer); }
}
