// Kotlin's kotlin.text.Regex (a final class) under its minified name: holds the real Regex and hands on
// to it; a is findAll (the matches as a kc.o_2 sequence), b is matches.
package lc;

import kotlin.text.Regex;

public class g_2 {
    public final Regex regex;

    public g_2(String pattern) { this.regex = new Regex(pattern); }

    public static kc.o_2 a(g_2 regex, CharSequence input) { return new kc.o_2(regex.regex.findAll(input, 0), null, 0); }

    public boolean b(CharSequence input) { return regex.matches(input); }
}
