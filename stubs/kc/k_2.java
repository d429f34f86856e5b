// Kotlin's kotlin.sequences.SequencesKt under its minified name: a0 is generateSequence(seed, next).
package kc;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class k_2 {
    private k_2() {}

    public static Sequence a0(Object seed, Function1 next) { return SequencesKt.generateSequence(seed, next); }
}
