/*
 * Configures a generative-AI GenerationConfig builder for nearly deterministic output: a low
 * temperature of 0.1, topK 1 and topP 1.0, shared through the single INSTANCE.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.google.ai.client.generativeai.type.GenerationConfig;

public final class GenerationConfigSetup extends Lambda implements Function1 {
    public static final GenerationConfigSetup INSTANCE = new GenerationConfigSetup(1);

    public GenerationConfigSetup(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        GenerationConfig.Builder builder = (GenerationConfig.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$generationConfig");
        builder.temperature = Float.valueOf(0.1f);
        // With topK 1 only the most likely token is ever sampled, which makes the temperature
        // setting matter little.
        builder.topK = 1;
        builder.topP = Float.valueOf(1.0f);
        return Unit.INSTANCE;
    }
}
