/*
 * Singleton one-argument lambda run against a GenerationConfig.Builder receiver; it writes the
 * three sampling fields and returns Unit.
 */
package app.ui2;

import com.google.ai.client.generativeai.type.GenerationConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Fills a generation config with near-deterministic sampling settings.
public final class GenerationConfigInitializer extends Lambda implements Function1 {

    /**
     * Shared instance; the 1 passed to Lambda is its arity.
     */
    public static final GenerationConfigInitializer INSTANCE = new GenerationConfigInitializer(1);

    public GenerationConfigInitializer(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object $this$generationConfig) {
        GenerationConfig.Builder $this$generationConfig2 = (GenerationConfig.Builder) $this$generationConfig;
        Intrinsics.checkNotNullParameter($this$generationConfig2, "$this$generationConfig");
        $this$generationConfig2.temperature = Float.valueOf(0.1f);
        // A topK of 1 limits sampling to the single most likely token, so the low temperature and
        // a topP of 1.0 leave that choice unchanged.
        $this$generationConfig2.topK = 1;
        $this$generationConfig2.topP = Float.valueOf(1.0f);
        return Unit.INSTANCE;
    }
}
