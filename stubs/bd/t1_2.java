// kotlinx.serialization's String serializer (kotlinx.serialization.internal.StringSerializer) under its
// minified name: b is its descriptor.
package bd;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class t1_2 {
    private t1_2() {}

    public static final SerialDescriptor b =
            kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor();
}
