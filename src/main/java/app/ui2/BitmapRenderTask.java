/*
 * Carries one render request from a BitmapRenderer. run() renders the stored bounds, offset and
 * size through the renderer, then posts the bitmap, requestId and callback to the renderer's
 * handler inside a BitmapResultTask. If the renderer is released, or its generation counter no
 * longer equals requestId when run starts, the request is dropped and no callback is posted.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.render.BitmapResultTask;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapRenderTask implements Runnable {
    public final int requestId;
    public final RectF bounds;
    public final int offsetX;
    public final int offsetY;
    public final int width;
    public final int height;
    public final BitmapRenderer renderer;
    public final kotlin.jvm.functions.Function1 callback;

    public BitmapRenderTask(BitmapRenderer renderer, int requestId, RectF bounds, int offsetX, int offsetY, int width, int height, kotlin.jvm.functions.Function1 callback) {
        this.renderer = renderer;
        this.requestId = requestId;
        this.bounds = bounds;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BitmapRenderer renderer = this.renderer;
        int requestId = this.requestId;
        Intrinsics.checkNotNullParameter(renderer, "this$0");
        // The check runs once, before rendering, so a change to generation during render() does
        // not stop the post below.
        if (renderer.released || renderer.generation.get() != requestId) {
            return;
        }
        Bitmap bitmap = null;
        try {
            bitmap = renderer.render(this.bounds, this.offsetX, this.offsetY, this.width, this.height);
        } catch (Throwable ignored) {
            // A failed render is delivered as a null bitmap.
        }
        renderer.handler.post(new BitmapResultTask(renderer, requestId, this.callback, bitmap));
    }
}
