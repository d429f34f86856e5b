// Kotlin's sequences (kotlin.sequences) under a minified name that merges two of them by kind: kind 1 is
// TransformingSequence (map with the transformer), kind 0 the source sequence as it is. Hands on to SequencesKt.
package kc;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class o_2 implements Sequence {
    private final Sequence sequence;

    public o_2(Sequence source, Function1 transformer, int kind) {
        this.sequence = kind == 1 ? SequencesKt.map(source, transformer) : source;
    }

    @Override
    public Iterator iterator() { return sequence.iterator(); }
}
