/*
 * Draws a top view of a rectangular area with detector positions. onDraw scales the gridWidth by
 * gridHeight area to fit the view with a 50-pixel margin per side, draws vertical lines at each
 * spacing interval, places detector dots according to mountType, and writes a caption along the
 * bottom. All state sits in public fields that onDraw reads on every pass; the class itself calls
 * nothing to redraw when they change.
 */
package com.example.obbevo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import common.MountType;

import kotlin.jvm.internal.Intrinsics;

public final class Nfpa72DrawingView extends View {
    public final Paint borderPaint;
    public final Paint gridPaint;
    public final Paint labelPaint;
    public final Paint markerPaint;
    /**
     * Area size in drawing units; both must stay positive, since onDraw divides the available
     * pixels by them.
     */
    public float gridHeight = 10.0f;
    public float gridWidth = 10.0f;
    /**
     * Detector columns and rows; a zero in either draws no grid dots, because the loops end before
     * reaching their divisions.
     */
    public int columns = 1;
    public int rows = 1;
    /**
     * Beam spacing in the same units as gridWidth; zero or less draws neither beam lines nor
     * ceiling-mode dots.
     */
    public float spacing = 0.0f;
    public MountType mountType = MountType.FREE;

    public Nfpa72DrawingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Stroke widths and text sizes below are raw pixels, not scaled for screen density.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        this.borderPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(-12303292);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(3.0f);
        this.gridPaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setColor(-65536);
        paint3.setStyle(Paint.Style.FILL);
        this.markerPaint = paint3;
        Paint paint4 = new Paint(1);
        paint4.setColor(-1);
        paint4.setTextSize(30.0f);
        paint4.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = paint4;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The smaller fit wins, so the whole area is visible. In a 1100x600 view with a 10x10
        // area, the fits are 100 and 50, so the scale is 50; the box is 500x500, left is 300 and
        // top is 50.
        float scale = Math.min((width - 100.0f) / this.gridWidth, (height - 100.0f) / this.gridHeight);
        float boxWidth = this.gridWidth * scale;
        float boxHeight = this.gridHeight * scale;
        float left = (width - boxWidth) / 2.0f;
        float top = (height - boxHeight) / 2.0f;
        float bottom = boxHeight + top;
        canvas.drawRect(left, top, boxWidth + left, bottom, this.borderPaint);
        float beamSpacing = this.spacing;
        if (beamSpacing > 0.0f) {
            float offset = beamSpacing * scale;
            // Lines start one spacing in from the left edge and stop before the right edge, so
            // none lies on the border; spacing 3 in a width of 10 gives lines at 3, 6 and 9 units.
            // The positive check above also keeps this loop from running forever.
            while (offset < boxWidth) {
                float x = offset + left;
                canvas.drawLine(x, top, x, bottom, this.gridPaint);
                offset += this.spacing * scale;
            }
        }
        // Detector placement depends on the mounting type.
        int ordinal = this.mountType.ordinal();
        Paint textPaint = this.labelPaint;
        Paint dotPaint = this.markerPaint;
        // Ordinals 1 and 0 draw the same even grid, with each dot centred in its cell, and differ
        // only in their captions.
        if (ordinal == 1) {
            int columnCount = this.columns;
            for (int col = 0; col < columnCount; col++) {
                int rowCount = this.rows;
                for (int row = 0; row < rowCount; row++) {
                    // Each dot is centred in its cell: with 4 columns over a 500-pixel box, column
                    // 0 is 62.5 px from the left edge and column 3 is 437.5 px.
                    canvas.drawCircle((col + 0.5f) * (boxWidth / this.columns) + left, (row + 0.5f) * (boxHeight / this.rows) + top, 15.0f, dotPaint);
                }
            }
            canvas.drawText("Montaje en Trabe", width / 2.0f, height - 10.0f, textPaint);
            return;
        }
        // Any ordinal other than 0, 1 or 2 leaves only the border and the beam lines, with no dots
        // and no caption.
        if (ordinal != 0) {
            if (ordinal != 2) {
                return;
            }
            float ceilingSpacing = this.spacing;
            if (ceilingSpacing > 0.0f) {
                // Ceiling mode ignores columns: dots fall midway between beam lines, first at half
                // a spacing and then every full spacing, for example at 1.5, 4.5 and 7.5 units for
                // spacing 3 in a width of 10.
                float offset = (ceilingSpacing / 2.0f) * scale;
                while (offset < boxWidth) {
                    int rowCount = this.rows;
                    for (int row = 0; row < rowCount; row++) {
                        canvas.drawCircle(left + offset, (row + 0.5f) * (boxHeight / this.rows) + top, 15.0f, dotPaint);
                    }
                    offset += this.spacing * scale;
                }
            }
            // labelPaint centres text on x, so the caption is centred horizontally, with its
            // baseline 10 pixels above the view's bottom edge.
            canvas.drawText("Montaje en Plaf\u00f3n (Entre Trabes)", width / 2.0f, height - 10.0f, textPaint);
            return;
        }
        int columnCount = this.columns;
        for (int col = 0; col < columnCount; col++) {
            int rowCount = this.rows;
            for (int row = 0; row < rowCount; row++) {
                canvas.drawCircle((col + 0.5f) * (boxWidth / this.columns) + left, (row + 0.5f) * (boxHeight / this.rows) + top, 15.0f, dotPaint);
            }
        }
        canvas.drawText("Montaje Libre", width / 2.0f, height - 10.0f, textPaint);
    }
}
