// Coil's CircleCropTransformation (io.coil-kt:coil 2.6.0) under its minified name; transform(bitmap) crops at once.
package v4

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import kotlinx.coroutines.runBlocking

class a_2 : Transformation by CircleCropTransformation() {
    /**
     * This blocks the caller's thread, where Coil's transform suspends.
     */
    fun transform(input: Bitmap): Bitmap = runBlocking { transform(input, Size.ORIGINAL) }
}
