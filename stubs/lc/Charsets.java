// Kotlin's kotlin.text.Charsets under a minified package: a is UTF_8, b US_ASCII.
package lc;

import java.nio.charset.Charset;

public final class Charsets {
    private Charsets() {}

    public static final Charset a = kotlin.text.Charsets.UTF_8;
    public static final Charset b = kotlin.text.Charsets.US_ASCII;
}
