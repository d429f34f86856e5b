// datastore-core's single-process coordinator (SingleProcessCoordinator, internal to datastore-core 1.1;
// this build has datastore 1.0.0, which has none) under its minified name, as the continuation frames
// f2.r0_2 and f2.s0_2 name it: b runs a block holding the coordinator's lock, c runs a block after trying
// the lock, told whether it was taken.
package f2

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class u0_2 {
    private val mutex = Mutex()

    suspend fun <T> b(block: (suspend () -> T)?): T = mutex.withLock { block!!() }

    suspend fun <T> c(block: (suspend (Boolean) -> T)?): T {
        val locked = mutex.tryLock()
        try {
            return block!!(locked)
        } finally {
            if (locked) mutex.unlock()
        }
    }
}
