// Kotlin stdlib functions that R8 merged under one minified name: E is listOf(element) and d0 toList
// (kotlin.collections.CollectionsKt), W is readText (kotlin.io.TextStreamsKt), d is kotlinx.serialization's
// buildSerialDescriptor with no elements of its own.
package h6;

import java.io.Reader;
import java.util.List;

public final class a_2 {
    private a_2() {}

    public static List E(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }

    public static List d0(Iterable elements) { return kotlin.collections.CollectionsKt.toList(elements); }

    public static String W(Reader reader) { return kotlin.io.TextStreamsKt.readText(reader); }

    public static kotlinx.serialization.descriptors.SerialDescriptor d(String serialName, kotlinx.serialization.descriptors.SerialKind kind,
            kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters) {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> kotlin.Unit.INSTANCE);
    }
}
