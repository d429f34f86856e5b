package app.core2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Suspending work run for a [DataStore], through its real API. Kind 0 reads the stored data and
 * falls back to writing the current value when the stored data is corrupt. Kind 1 applies a
 * transform to the current data and persists the result when it changed.
 */
class DataStoreUpdate : suspend () -> Any? {
    /**
     * Which fields hold what depends on kind, and the casts in invoke rely on the matching
     * constructor.
     */
    private val kind: Int
    private val first: Any?
    private val dataStore: DataStore<Any?>
    private val second: Any?

    constructor(dataRef: Ref.ObjectRef<Any?>, dataStore: DataStore<Any?>, versionRef: Ref.IntRef) {
        kind = 0
        first = dataRef
        this.dataStore = dataStore
        second = versionRef
    }

    constructor(dataStore: DataStore<Any?>, context: CoroutineContext, transform: suspend (Any?) -> Any?) {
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
                    dataRef.element = dataStore.data.first()
                } catch (e: CorruptionException) {
                    // Unreadable data: write the value held so far. The public DataStore keeps no
                    // version, so versionRef stays as it was.
                    val held = dataRef.element
                    dataStore.updateData { held }
                }
                // Kind 0 hands its results back only through the two refs.
                return Unit
            }
            else -> {
                val transform = second as suspend (Any?) -> Any?
                // updateData runs the transform on the current data, checks that the data was not
                // changed in place, and writes only a changed result; the transform runs in the
                // caller's context.
                return dataStore.updateData { data -> withContext(first as CoroutineContext) { transform(data) } }
            }
        }
    }
}
