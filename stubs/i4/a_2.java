// Plain stand-in for Coil's image loader (coil.Coil.imageLoader(context) and ImageLoader.enqueue; Coil is not
// served here) under its minified name: a Bitmap is transformed and shown on its target at once; other data
// (a URL) is not fetched, and the request's listener is told it failed.
package i4;

import android.content.Context;
import android.graphics.Bitmap;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a(Context context) {
        return INSTANCE;
    }

    /** enqueue: loads the request on the calling thread. */
    public void b(s4.j request) {
        s4.j.Listener listener = request.listener instanceof s4.j.Listener ? (s4.j.Listener) request.listener : null;
        if (!(request.data instanceof Bitmap)) {
            if (listener != null) listener.onError(request, new IllegalArgumentException("Not loaded here: " + request.data));
            return;
        }
        Bitmap bitmap = (Bitmap) request.data;
        for (Object transformation : request.transformations) {
            if (transformation instanceof v4.a_2) bitmap = ((v4.a_2) transformation).transform(bitmap);
        }
        if (request.target instanceof u4.a_2) ((u4.a_2) request.target).view.setImageBitmap(bitmap);
        if (listener != null) listener.onSuccess(request);
    }
}
