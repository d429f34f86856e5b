/*
 * Carries one finished page render back to a PlanoView. run() applies it only if the view's
 * renderGeneration still equals the generation this render started with, so results from older
 * renders are dropped. It copies the bounds, scale and offset values and the bitmap into the view,
 * and clears hiddenPreview once the requested generation is reached. It can also rescale zoom and
 * pan, then redraws the view and invokes auxCallback.
 */
package app.ui2;

import android.graphics.Bitmap;

public final class PageRenderUpdate implements Runnable {

    public final int generation;
    public final PlanoView view;
    public final double[] bounds;
    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;
    public final float bitmapLeft;
    public final float bitmapTop;
    public final float bitmapRight;
    public final float bitmapBottom;
    public final Bitmap bitmap;
    public final boolean resetZoom;
    public final float[] zoomAnchor;

    /**
     * Takes the bounds in the order minX, maxX, minY, maxY, which differs from the field order, so
     * callers must pass them in this parameter order.
     */
    public PageRenderUpdate(int generation, PlanoView view, double[] bounds, double minX, double maxX, double minY,
            double maxY, float bitmapLeft, float bitmapTop, float bitmapRight, float bitmapBottom, Bitmap bitmap,
            boolean resetZoom, float[] zoomAnchor) {
        this.generation = generation;
        this.view = view;
        this.bounds = bounds;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.bitmapLeft = bitmapLeft;
        this.bitmapTop = bitmapTop;
        this.bitmapRight = bitmapRight;
        this.bitmapBottom = bitmapBottom;
        this.bitmap = bitmap;
        this.resetZoom = resetZoom;
        this.zoomAnchor = zoomAnchor;
    }

    @Override
    public final void run() {
        PlanoView ejemplar = this.view;
        int currentGeneration = ejemplar.renderGeneration;
        int generation = this.generation;
        // Only apply the result if no newer render has been requested meanwhile
        if (generation == currentGeneration) {
            // The bounds are copied only when the bounds array is non-null. Otherwise the view
            // keeps its previous extent.
            if (this.bounds != null) {
                ejemplar.minX = this.minX;
                ejemplar.minY = this.minY;
                ejemplar.maxX = this.maxX;
                ejemplar.maxY = this.maxY;
            }
            ejemplar.baseScale = this.bitmapLeft;
            ejemplar.margin = this.bitmapTop;
            ejemplar.offsetX = this.bitmapRight;
            ejemplar.offsetY = this.bitmapBottom;
            ejemplar.bitmap = this.bitmap;
            if (generation >= ejemplar.requestedGeneration) {
                ejemplar.hiddenPreview.clear();
            }
            if (this.resetZoom) {
                float[] anchor = this.zoomAnchor;
                if (anchor != null) {
                    // With an anchor, zoom is divided by anchor[0] and pan shifts by anchor[1] and
                    // anchor[2] times the new zoom. For example, zoom 2 with anchor {4, 10, 20}
                    // gives zoom 0.5, panX minus 5 and panY minus 10. An anchor[0] of 0 gives an
                    // infinite or NaN zoom.
                    float anchorScale = anchor[0];
                    float newScale = ejemplar.zoom / anchorScale;
                    ejemplar.panX -= anchor[1] * newScale;
                    ejemplar.panY -= anchor[2] * newScale;
                    ejemplar.zoom = newScale;
                } else {
                    ejemplar.zoom = 1.0f;
                    ejemplar.panX = 0.0f;
                    ejemplar.panY = 0.0f;
                }
            }
            ejemplar.invalidate();
            kotlin.jvm.functions.Function0 callback = ejemplar.auxCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
