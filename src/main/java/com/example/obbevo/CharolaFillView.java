/*
 * Draws a rectangular tray outline and fills it with equal circles whose count follows
 * fillPercent, stacking them in rows from the bottom up. Above 50 percent the outline turns red
 * and a translucent red frame is drawn just outside it. The three paints are set up once in the
 * constructor, and onDraw reads fillPercent and fillColor on every draw.
 */
package com.example.obbevo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class CharolaFillView extends View {
    public final Paint borderPaint;
    public final Paint fillPaint;
    public final Paint highlightPaint;

    /**
     * Percentage of the tray's inner area to cover. It is not clamped, so a value above 100 asks
     * for more circles than the grid holds, and the loops simply stop at the grid's edges.
     */
    public double fillPercent;

    public int fillColor = Color.parseColor("#00E5FF");

    public CharolaFillView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8f);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(Color.RED);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(4f);
        highlightPaint.setAlpha(100);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float w = getWidth();
        float h = getHeight();
        // The tray is inset 20 px on every side of the view.
        float left = 20f, top = 20f, right = w - 20f, bottom = h - 20f;

        int strokeColor = Color.GRAY;
        double fillCapacity = 50.0;

        if (fillPercent > fillCapacity) {
            strokeColor = Color.RED;
        }

        borderPaint.setColor(strokeColor);

        canvas.drawRect(left, top, right, bottom, borderPaint);

        float circleRadius = 10f;
        int joyaColor = fillColor;

        fillPaint.setColor(joyaColor);

        float jewelSize = 2 * circleRadius;
        float jewelSpacing = 4f;
        float step = jewelSize + jewelSpacing;

        // Worked example: a 440x240 view gives a 400x200 tray, or 80000 px². At 25 percent that is
        // 20000 px², and 20000 / (π·10²) ≈ 63.7 truncates to 63 circles.
        float totalArea = (right - left) * (bottom - top);
        double charolaAreaTotal = totalArea;

        // Number of circles whose combined area matches the filled share of the tray
        double areaTotal = (fillPercent / 100.0) * charolaAreaTotal;
        int cantidadJoyas = (int) (areaTotal / (Math.PI * circleRadius * circleRadius));

        int drawCount = 0;

        // Rows start one radius plus the 4 px gap above the bottom and move up by 24 px (20 px
        // diameter + 4 px gap), so the fill rises like a stack.
        for (float y = bottom - circleRadius - jewelSpacing; y > top + circleRadius; y -= step) {
            for (float x = left + circleRadius + jewelSpacing; x < right - circleRadius; x += step) {
                // This break only ends the current row. Later rows still run, but each one hits
                // the break on its first cell, so nothing more is drawn.
                if (drawCount >= cantidadJoyas) {
                    break;
                }
                canvas.drawCircle(x, y, circleRadius, fillPaint);
                drawCount++;
            }
        }

        // The frame is drawn last so it sits over the circles, 5 px outside the border on every
        // side.
        if (fillPercent > fillCapacity) {
            canvas.drawRect(left - 5f, top - 5f, right + 5f, bottom + 5f, highlightPaint);
        }
    }
}
