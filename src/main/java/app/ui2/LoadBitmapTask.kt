package app.ui2

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Renders a page bitmap on the IO dispatcher, then hides the progress bar and shows the result.
// The adapter launches it with the row's holder, the page index and the width to draw it at.
internal class LoadBitmapTask(
    private val target: BaseViewHolder,
    private val source: PdfPaginasAdapter,
    private val width: Int,
    private val height: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        var bitmap: Bitmap? = null
        try {
            // Any failure here, including OutOfMemoryError, leaves bitmap null.
            bitmap = withContext(Dispatchers.IO) {
                PageLoadJob(source, width, height).load() as Bitmap?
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
