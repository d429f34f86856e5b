package app.core2

import j2.ResultBox
import j2.StreamSerializer
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

class FileScope(val file: File) : ScopedResource {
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
            FileInputStream(file).use { StreamSerializer.read(it) }
        } catch (e: FileNotFoundException) {
            // Retry once if the file exists, otherwise fall back to an empty result.
            if (file.exists()) {
                FileInputStream(file).use { StreamSerializer.read(it) }
            } else {
                // Empty result only when the file is truly absent.
                ResultBox(true)
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
