// Coil's ImageLoader (io.coil-kt:coil 2.6.0) under its minified name: a = Coil.imageLoader(context), the app's one
// loader; b = enqueue of the request s4.j holds.
package i4

import android.content.Context
import coil.Coil
import coil.ImageLoader

class a_2(loader: ImageLoader) : ImageLoader by loader {
    fun b(request: s4.j) = enqueue(request.request)

    companion object {
        @JvmStatic
        fun a(context: Context) = a_2(Coil.imageLoader(context))
    }
}
