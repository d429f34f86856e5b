// Kotlin's kotlin.io.CloseableKt under its minified name: f is closeFinally.
package e0;

import java.io.Closeable;

public final class o_2 {
    private o_2() {}

    public static void f(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
