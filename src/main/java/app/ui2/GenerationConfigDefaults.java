/*
 * Builder block for a generative-AI GenerationConfig, shared through the single defaults instance.
 * It sets temperature 0.1, topK 1 and topP 1.0, so sampling keeps only the most likely token at
 * each step.
 */
package app.ui2;

import com.google.ai.client.generativeai.type.GenerationConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GenerationConfigDefaults extends Lambda implements Function1 {
    public static final GenerationConfigDefaults defaults = new GenerationConfigDefaults(1);

    public GenerationConfigDefaults(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        GenerationConfig.Builder builder = (GenerationConfig.Builder)o;
        Intrinsics.checkNotNullParameter(builder, "$this$generationConfig");
        builder.temperature = 0.1f;
        builder.topK = 1;
        builder.topP = 1.0f;
        return Unit.INSTANCE;
    }
}
