// Kotlin's kotlin.io.ByteStreamsKt.copyTo (default buffer) under a readable alias.
package streams;

import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    private StreamUtils() {}

    public static long copy(InputStream in, OutputStream out) { return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192); }
}
