/*
 * Lazily walks a generator sequence, taking the first value from its initializer and each later
 * value from getNextValue on the previous one, and stops at the first null.
 */
package app.sequences

import java.util.NoSuchElementException

internal class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null
    private var state = -2 // -2 for initial unknown, -1 for next unknown, 0 done, 1 continue

    private fun computeNext() {
        nextValue = if (state == -2) sequence.initializer() else sequence.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue as T
        // State -1 puts off computing the following value until hasNext or next is called again.
        state = -1
        return result
    }
}
