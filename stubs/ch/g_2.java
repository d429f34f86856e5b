// Kotlin's kotlin.io.ByteStreamsKt under its minified name: g is copyTo with the default buffer.
package ch;

import java.io.InputStream;
import java.io.OutputStream;

public final class g_2 {
    private g_2() {}

    public static long g(InputStream in, OutputStream out) { return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192); }
}
