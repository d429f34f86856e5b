/*
 * Draws a circular conduit outline centred in the view and packs it with circles bottom-up in
 * proportion to fillPercent. Above 40 percent the outline turns red and a translucent red ring is
 * drawn around it. The number of circles comes from comparing areas, and a distance test keeps
 * each drawn circle fully inside the conduit.
 */
package com.example.obbevo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class ConduitFillView extends View {
    public final Paint borderPaint;
    public final Paint fillPaint;
    public final Paint highlightPaint;

    public double fillPercent;

    public int fillColor = Color.parseColor("#00E5FF");

    public ConduitFillView(Context context, AttributeSet attrs) {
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
        // The conduit radius is half the shorter side of the view minus a 20 px margin.
        float conduitRadius = Math.min(w, h) / 2f - 20f;
        float centerX = w / 2f;
        float centerY = h / 2f;

        // Draw conduit border
        int strokeColor = Color.GRAY;
        double fillCapacity = 40.0; // 40% fill capacity
        if (fillPercent > fillCapacity) {
            strokeColor = Color.RED;
        }
        borderPaint.setColor(strokeColor);
        canvas.drawCircle(centerX, centerY, conduitRadius, borderPaint);

        float circleRadius = 12f;
        int joyaColor = fillColor;
        fillPaint.setColor(joyaColor);

        float jewelSize = 2 * circleRadius;
        float jewelSpacing = 4f;
        float step = jewelSize + jewelSpacing;

        // Calculate area of conduit
        double area = Math.PI * conduitRadius * conduitRadius;
        double circleArea = Math.PI * circleRadius * circleRadius;

        // Draw only up to fillPercent capacity
        double maxFill = area * (fillPercent / 100.0);
        // Worked example: a radius of 180 gives an area of about 101788. At 30 percent that is
        // about 30536, and 30536 / (π·12²) ≈ 67.5 truncates to 67 circles. Circles rejected by the
        // boundary test do not count, so fewer may fit than this target.
        int maxCirclesToDraw = (int) (maxFill / circleArea);

        int count = 0;

        // Fill from bottom to top, row by row
        // Calculate the bounding box that contains the circle
        int startY = (int) (centerY + conduitRadius);
        int endY = (int) (centerY - conduitRadius);

        for (int y = startY; y > endY; y -= (int) step) {
            int startX = (int) (centerX - conduitRadius);
            int endX = (int) (centerX + conduitRadius);

            for (int x = startX; x <= endX; x += (int) step) {
                if (count >= maxCirclesToDraw) {
                    break;
                }

                float dx = x - centerX;
                float dy = y - centerY;
                double distToCenter = Math.sqrt(dx * dx + dy * dy);

                // Ensure the circle plus its radius are inside the conduit boundary
                if (distToCenter + circleRadius < conduitRadius) {
                    canvas.drawCircle(x, y, circleRadius, fillPaint);
                    count++;
                }
            }
            // A second break is needed here because the inner break only leaves the current row.
            if (count >= maxCirclesToDraw) {
                break;
            }
        }

        // Draw highlight if over capacity
        if (fillPercent > fillCapacity) {
            // A radius 5 px larger puts the ring just outside the border.
            canvas.drawCircle(centerX, centerY, conduitRadius + 5, highlightPaint);
        }
    }
}
