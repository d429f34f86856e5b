package app.core2

import androidx.datastore.core.Serializer
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/** Reads a DataStore file with its serializer (datastore's file read scope). */
class FileScope(val file: File, val serializer: Serializer<Any?>) : java.io.Closeable {
    val closed = AtomicBoolean(false)

    /**
     * Fails fast once closed, but a read already in progress is not interrupted by close().
     */
    suspend fun useStream(): Any? {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }

        return try {
            // use() closes the stream even if the read throws.
            FileInputStream(file).use { serializer.readFrom(it) }
        } catch (e: FileNotFoundException) {
            // Retry once if the file exists, otherwise fall back to an empty result.
            if (file.exists()) {
                FileInputStream(file).use { serializer.readFrom(it) }
            } else {
                // Empty result only when the file is truly absent.
                serializer.defaultValue
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
