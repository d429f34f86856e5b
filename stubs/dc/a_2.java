// Kotlin's collection iterator (kotlin.jvm.internal.ArrayIterator and its kin, merged by R8 behind a
// kind) under its minified name: iterates the given array or Iterable.
package dc;

import java.util.Iterator;

public final class a_2 implements Iterator {
    private final Iterator iterator;

    public a_2(Object source, int kind) {
        this.iterator = source instanceof Object[] ? kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) source)
                : ((Iterable) source).iterator();
    }

    @Override
    public boolean hasNext() { return iterator.hasNext(); }

    @Override
    public Object next() { return iterator.next(); }
}
