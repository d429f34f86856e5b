/*
 * Every iterator() call builds a new GeneratorIterator over this sequence; values are non-null,
 * while both functions may return null.
 */
package app.sequences

/** The sequence that GeneratorIterator walks: the first value from initializer, each next one from getNextValue. */
internal class GeneratorSequence<T : Any>(val initializer: () -> T?, val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
