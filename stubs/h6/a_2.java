// Kotlin stdlib functions that R8 merged under one minified name: E is listOf(element)
// (kotlin.collections.CollectionsKt), W is readText (kotlin.io.TextStreamsKt).
package h6;

import java.io.Reader;
import java.util.List;

public final class a_2 {
    private a_2() {}

    public static List E(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }

    public static String W(Reader reader) { return kotlin.io.TextStreamsKt.readText(reader); }
}
