package app.ui2

import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Renders a page bitmap on the IO dispatcher, then hides the progress bar and shows the result.
// The adapter launches it with (holder, adapter, page, width, null); the last value is the launch's continuation.
internal class LoadBitmapTask(
    private val target: e3.h1_2,
    private val source: PdfPaginasAdapter,
    private val page: Int,
    private val width: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        var bitmap: Bitmap? = null
        try {
            // Any failure here, including OutOfMemoryError, leaves bitmap null.
            bitmap = withContext(Dispatchers.IO) {
                PageLoadJob(source, page, width).load() as Bitmap?
            }
        } catch (e: OutOfMemoryError) {
            // ignore
        } catch (e: Exception) {
            // ignore
        }
        // target must be a PageViewHolder, or this cast throws ClassCastException.
        val holder = target as PageViewHolder
        // Hidden even when rendering failed, so the progress bar never stays visible.
        holder.progressBar.visibility = View.GONE
        if (bitmap != null) {
            holder.pageView.setImageBitmap(bitmap)
        }
    }
}
