// ktor's HttpClientConfig.install lambda that makes the installed-plugins registry, under its
// minified name: a builds a new concurrent eb.f_2 (io.ktor.util.Attributes(true)).
package la;

import kotlin.jvm.functions.Function0;

public final class f_2 {
    public static final Function0<eb.f_2> a = () -> new eb.f_2(io.ktor.util.AttributesJvmKt.Attributes(true));

    private f_2() {}
}
