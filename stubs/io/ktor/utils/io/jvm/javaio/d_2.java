// ktor-io's blocking-adapter logger (a private lazy in io.ktor.utils.io.jvm.javaio) under its minified name:
// a is the lazy slf4j logger.
package io.ktor.utils.io.jvm.javaio;

import kotlin.Lazy;

public final class d_2 {
    private d_2() {}

    public static final Lazy a = kotlin.LazyKt.lazy(() -> org.slf4j.LoggerFactory.getLogger("io.ktor.utils.io.jvm.javaio.Blocking"));
}
