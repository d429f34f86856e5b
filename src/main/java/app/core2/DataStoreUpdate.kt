package app.core2

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Suspending work run for a [DataStore]. Kind 0 reads the stored data together with
 * its version and falls back to writing the current value when the stored data is
 * corrupt. Kind 1 applies a transform to the current data and persists the result
 * when it changed.
 */
class DataStoreUpdate : suspend () -> Any? {
    /**
     * Which fields hold what depends on kind, and the casts in invoke rely on the matching
     * constructor.
     */
    private val kind: Int
    private val first: Any?
    private val dataStore: DataStore
    private val second: Any?

    constructor(dataRef: Ref.ObjectRef<Any?>, dataStore: DataStore, versionRef: Ref.IntRef) {
        kind = 0
        first = dataRef
        this.dataStore = dataStore
        second = versionRef
    }

    constructor(dataStore: DataStore, context: CoroutineContext, transform: suspend (Any?) -> Any?) {
        kind = 1
        this.dataStore = dataStore
        first = context
        second = transform
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val dataRef = first as Ref.ObjectRef<Any?>
                val versionRef = second as Ref.IntRef
                try {
                    dataRef.element = dataStore.readData()
                    // Reading the version after the data pairs the version with the data just
                    // read.
                    versionRef.element = dataStore.versionFlow().currentVersion()
                } catch (e: DataStoreException) {
                    // Unreadable data: write the value held so far and take the new version.
                    versionRef.element = dataStore.writeData(dataRef.element, true)
                }
                // Kind 0 hands its results back only through the two refs.
                return Unit
            }
            else -> {
                val transform = second as suspend (Any?) -> Any?
                val state = DataStore.readState(dataStore, true)
                // The hash check comes after the transform, so an in-place change made by the
                // transform is caught as well.
                val newData = withContext(first as CoroutineContext) { transform(state.data) }
                // The stored hash must still match, otherwise the data object was changed in place.
                check((state.data?.hashCode() ?: 0) == state.dataHash) {
                    "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
                }
                // Unchanged data skips the write, but newData is still returned.
                if (state.data != newData) {
                    dataStore.writeData(newData, true)
                }
                return newData
            }
        }
    }
}
