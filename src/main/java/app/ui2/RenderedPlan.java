/*
 * Immutable result of drawing a plan: the bitmap plus the numbers needed to map plan coordinates
 * onto it. Example: originX 100, scale 2, margin 10 and offsetX 5 put plan x 150 at bitmap x (150
 * − 100)·2 + 10 + 5 = 115. y is flipped because bitmap rows grow downward.
 */
package app.ui2;

import android.graphics.Bitmap;

/**
 * A plan drawn into a bitmap: bitmap x = (x − originX)·scale + margin + offsetX, bitmap y =
 * height − margin − offsetY − (y − originY)·scale; pixelsPerCm follows the plan's unit.
 */
public final class RenderedPlan {
    public final Bitmap bitmap;
    public final double pixelsPerCm;
    public final double originX;
    public final double originY;
    public final float scale;
    public final float margin;
    public final float offsetX;
    public final float offsetY;
    public final int height;

    public RenderedPlan(Bitmap bitmap, double pixelsPerCm, double originX, double originY, float scale, float margin,
            float offsetX, float offsetY, int height) {
        this.bitmap = bitmap;
        this.pixelsPerCm = pixelsPerCm;
        this.originX = originX;
        this.originY = originY;
        this.scale = scale;
        this.margin = margin;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.height = height;
    }
}
