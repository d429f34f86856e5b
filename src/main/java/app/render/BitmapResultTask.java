/*
 * Delivers or discards a rendered bitmap on the thread it is posted to, checking the renderer's
 * released flag and generation counter at that moment rather than when rendering began.
 */
package app.render;

import android.graphics.Bitmap;

import app.ui2.BitmapRenderer;
import kotlin.jvm.functions.Function1;

/**
 * Hands a rendered region to its callback on the main thread, unless the renderer was released or
 * a newer request replaced it meanwhile; a dropped bitmap is recycled.
 */
public final class BitmapResultTask implements Runnable {
    private final BitmapRenderer renderer;
    private final int requestId;
    private final Function1<Bitmap, ?> callback;
    private final Bitmap bitmap;

    public BitmapResultTask(BitmapRenderer renderer, int requestId, Function1<Bitmap, ?> callback, Bitmap bitmap) {
        this.renderer = renderer;
        this.requestId = requestId;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // requestId is the generation captured for this request; if the renderer has since moved
        // to 5 while this holds 4, the bitmap is stale and is recycled because nothing else will
        // receive it.
        if (renderer.released || renderer.generation.get() != requestId) {
            if (bitmap != null) bitmap.recycle();
            return;
        }
        callback.invoke(bitmap);
    }
}
