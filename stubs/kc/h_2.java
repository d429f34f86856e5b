// The iterator of a Kotlin sequence (kotlin.sequences) under its minified name: hands on to the sequence's own.
package kc;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class h_2 implements Iterator {
    private final Iterator iterator;

    public h_2(Sequence sequence) { this.iterator = sequence.iterator(); }

    @Override
    public boolean hasNext() { return iterator.hasNext(); }

    @Override
    public Object next() { return iterator.next(); }
}
