/*
 * Draws a top-down room plan with a grid of lamps. The room rectangle is scaled to fit the view,
 * and columns × rows lamps are drawn, each centred in its cell with eight short rays. Cyan
 * dimension lines on the top and left sides give the wall-to-lamp and lamp-to-lamp spacing in
 * metres, and a caption at the bottom gives the total lamp count. roomWidth and roomDepth are in
 * metres, and they are read with columns and rows on every onDraw call. All sizes are fixed
 * pixels, not density-scaled.
 */
package com.example.obbevo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

import u3.HashUtils;

public final class IluminacionDistribucionView extends View {
    public int columns;
    public final Paint dimensionPaint;
    public final Paint dimensionTextPaint;
    public final Paint lampPaint;
    public final Paint rayPaint;
    public int rows;
    public float roomDepth;
    public float roomWidth;
    public final Paint titlePaint;
    public final Paint wallPaint;

    public IluminacionDistribucionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The defaults are a 10 m × 10 m room with one lamp. columns and rows are divisors
        // throughout onDraw, so they must stay at 1 or above.
        this.roomWidth = 10.0f;
        this.roomDepth = 10.0f;
        this.columns = 1;
        this.rows = 1;
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        this.wallPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(Color.parseColor("#FFC107"));
        paint2.setStyle(Paint.Style.FILL);
        this.lampPaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setColor(Color.parseColor("#FFC107"));
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(3.0f);
        // An alpha of 180 of 255 makes the rays partly transparent.
        paint3.setAlpha(180);
        this.rayPaint = paint3;
        Paint paint4 = new Paint(1);
        paint4.setColor(-1);
        paint4.setTextSize(30.0f);
        paint4.setTextAlign(Paint.Align.CENTER);
        this.titlePaint = paint4;
        Paint paint5 = new Paint(1);
        paint5.setColor(Color.parseColor("#00E5FF"));
        paint5.setStyle(Paint.Style.STROKE);
        paint5.setStrokeWidth(2.0f);
        this.dimensionPaint = paint5;
        Paint paint6 = new Paint(1);
        paint6.setColor(Color.parseColor("#00E5FF"));
        paint6.setTextSize(19.0f);
        paint6.setTextAlign(Paint.Align.CENTER);
        this.dimensionTextPaint = paint6;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Space left for the room after the margins reserved for dimensions and the title
        float availableWidth = width - 55.0f - 30.0f;
        float availableHeight = height - 55.0f - 45.0f;
        // The scale in pixels per metre is the smaller of the two fits, which keeps the room's
        // aspect ratio. For example, a 600×500 view leaves 515×400, and a 10×8 m room gives
        // min(51.5, 50) = 50, so the room is drawn at 500×400 px.
        float scale = Math.min(availableWidth / this.roomWidth, availableHeight / this.roomDepth);
        float roomWidthPx = this.roomWidth * scale;
        float roomDepthPx = this.roomDepth * scale;
        // The spare space is split evenly, then shifted by the 55 px left and top margins. In the
        // example, left = (515 - 500)/2 + 55 = 62.5 and top = 55.
        float left = ((availableWidth - roomWidthPx) / 2.0f) + 55.0f;
        float top = ((availableHeight - roomDepthPx) / 2.0f) + 55.0f;
        canvas.drawRect(left, top, left + roomWidthPx, top + roomDepthPx, this.wallPaint);
        for (int column = 0; column < this.columns; column++) {
            for (int row = 0; row < this.rows; row++) {
                // Each lamp sits at its cell centre. With 4 columns over 500 px, cells are 125 px
                // wide and lamps fall 62.5, 187.5 … px from the room's left edge.
                float lampX = ((column + 0.5f) * (roomWidthPx / this.columns)) + left;
                float lampY = ((row + 0.5f) * (roomDepthPx / this.rows)) + top;
                canvas.drawCircle(lampX, lampY, 12.0f, this.lampPaint);
                for (int ray = 0; ray < 8; ray++) {
                    // Eight rays at 45° steps run from radius 15 to 21, just outside the 12 px
                    // lamp disc.
                    double radians = Math.toRadians(ray * 45);
                    canvas.drawLine(((float) Math.cos(radians)) * 15.0f + lampX, ((float) Math.sin(radians)) * 15.0f + lampY, ((float) Math.cos(radians)) * 21.0f + lampX, ((float) Math.sin(radians)) * 21.0f + lampY, this.rayPaint);
                }
            }
        }
        float columnSpacing = roomWidthPx / this.columns;
        float halfColumn = columnSpacing / 2.0f;
        float firstLampX = left + halfColumn;
        // The horizontal dimension line runs 16 px above the room, with ticks 12 px tall.
        float dimensionY = top - 16.0f;
        float tickTop = dimensionY - 6.0f;
        float tickBottom = dimensionY + 6.0f;
        canvas.drawLine(left, tickTop, left, tickBottom, this.dimensionPaint);
        canvas.drawLine(firstLampX, tickTop, firstLampX, tickBottom, this.dimensionPaint);
        canvas.drawLine(left, dimensionY, firstLampX, dimensionY, this.dimensionPaint);
        // Labels come from metres, not pixels. For a 10 m width and 4 columns, the wall-to-lamp
        // distance is 10/4/2 = 1.25 and prints as "1.25 m" in the default locale.
        String wallToLampText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf((this.roomWidth / this.columns) / 2.0f)}, 1));
        canvas.drawText(wallToLampText.concat(" m"), (left + firstLampX) / 2.0f, dimensionY - 8.0f, this.dimensionTextPaint);
        // The lamp-to-lamp span needs a second lamp. Only the first gap is marked, since every gap
        // has the same width, such as 2.50 m in the example.
        if (this.columns >= 2) {
            float secondLampX = left + (columnSpacing * 1.5f);
            canvas.drawLine(secondLampX, tickTop, secondLampX, tickBottom, this.dimensionPaint);
            canvas.drawLine(firstLampX, dimensionY, secondLampX, dimensionY, this.dimensionPaint);
            String lampToLampText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.roomWidth / this.columns)}, 1));
            canvas.drawText(lampToLampText.concat(" m"), (firstLampX + secondLampX) / 2.0f, dimensionY - 8.0f, this.dimensionTextPaint);
        }
        float rowSpacing = roomDepthPx / this.rows;
        float halfRow = rowSpacing / 2.0f;
        float firstLampY = top + halfRow;
        float dimensionX = left - 16.0f;
        float tickLeft = dimensionX - 6.0f;
        float tickRight = dimensionX + 6.0f;
        canvas.drawLine(tickLeft, top, tickRight, top, this.dimensionPaint);
        canvas.drawLine(tickLeft, firstLampY, tickRight, firstLampY, this.dimensionPaint);
        canvas.drawLine(dimensionX, top, dimensionX, firstLampY, this.dimensionPaint);
        String wallToRowText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf((this.roomDepth / this.rows) / 2.0f)}, 1));
        // Vertical dimension labels are drawn rotated along the left wall
        canvas.save();
        // Rotating −90° about the text anchor makes the label run bottom-to-top beside the left
        // line. save and restore keep the rotation from affecting later draws.
        canvas.rotate(-90.0f, dimensionX - 12, (top + firstLampY) / 2.0f);
        canvas.drawText(wallToRowText.concat(" m"), dimensionX - 12, (top + firstLampY) / 2.0f, this.dimensionTextPaint);
        canvas.restore();
        // The vertical row-to-row span is drawn the same way as the horizontal lamp-to-lamp span,
        // and only when there are at least two rows.
        if (this.rows >= 2) {
            float secondLampY = top + (rowSpacing * 1.5f);
            canvas.drawLine(tickLeft, secondLampY, tickRight, secondLampY, this.dimensionPaint);
            canvas.drawLine(dimensionX, firstLampY, dimensionX, secondLampY, this.dimensionPaint);
            String rowToRowText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.roomDepth / this.rows)}, 1));
            canvas.save();
            canvas.rotate(-90.0f, dimensionX - 12, (firstLampY + secondLampY) / 2.0f);
            canvas.drawText(rowToRowText.concat(" m"), dimensionX - 12, (firstLampY + secondLampY) / 2.0f, this.dimensionTextPaint);
            canvas.restore();
        }
        // The caption gets the total lamp count, for example 4 × 3 = 12, along with its prefix and
        // suffix text. It is centred 10 px above the bottom edge.
        String countText = HashUtils.formatCount(this.columns * this.rows, "Distribución de ", " lámparas");
        canvas.drawText(countText, width / 2.0f, height - 10.0f, this.titlePaint);
    }
}
