/*
 * Singleton Kotlin lambda used as a receiver block on a GenerationConfig.Builder that sets its
 * sampling parameters and returns Unit.
 */
package app.ui2;

import com.google.ai.client.generativeai.type.GenerationConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeterministicConfig extends Lambda implements Function1 {
    public static final DeterministicConfig INSTANCE = new DeterministicConfig(1);

    public DeterministicConfig(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        GenerationConfig.Builder builder = (GenerationConfig.Builder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$generationConfig");
        // A low temperature with topK of 1 keeps only the single most likely token, so output is
        // near deterministic; topP of 1.0 adds no extra nucleus cut.
        builder.temperature = Float.valueOf(0.1f);
        builder.topK = 1;
        builder.topP = Float.valueOf(1.0f);
        return Unit.INSTANCE;
    }
}
