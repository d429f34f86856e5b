// Kotlin's kotlin.jvm.internal.Reflection under its minified name: a is getOrCreateKotlinClass.
package dc;

import kotlin.reflect.KClass;

public final class v_2 {
    private v_2() {}

    public static KClass a(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }
}
