/*
 * Function that rejects a null g_2 and returns its a field cast to String, throwing
 * ClassCastException when a holds another type; INSTANCE is one shared arity-one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.g_2;

public final class FirstOfPairMapper extends Lambda implements Function1 {
    public static final FirstOfPairMapper INSTANCE = new FirstOfPairMapper(1);

    @Override
    public final Object invoke(Object obj) {
        g_2 pair = (g_2) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        return (String) pair.a;
    }

    public FirstOfPairMapper(int arity) {
        super(arity);
    }
}
