/*
 * Custom view that paints a color field and lets the user pick a color by touch. onSizeChanged
 * builds the horizontal hue gradient. onDraw layers that gradient under white and black vertical
 * fades and marks the selection. onTouchEvent stores the touch as fractions of the view size,
 * redraws and passes the picked color to the listener. Because the selection is kept as fractions,
 * the marker keeps its relative place when the view is resized.
 */
package com.example.obbevo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class SelectorEspectroView extends View {

    public Function1 _colorListener;

    /**
     * Selection as fractions of width and height, each clamped to 0..1 after a touch; the defaults
     * put the marker at the horizontal center near the top.
     */
    public float normalizedX = 0.5f;

    public float normalizedY = 0.15f;

    public final Paint gradientPaint;

    /**
     * Null until onSizeChanged runs with a positive width; before then the first layer is drawn
     * with no shader, in the paint's plain color.
     */
    public LinearGradient hueGradient;

    public final Paint selectorPaint;

    public SelectorEspectroView(Context context, AttributeSet attrs) {

        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");

        this.gradientPaint = new Paint();

        Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setStrokeWidth(3);

        this.selectorPaint = selectorPaint;
    }

    public final Function1 getOnColorCambiado() {
        return this._colorListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        Intrinsics.checkNotNullParameter(canvas, "canvas");

        float w = (float) this.getWidth();
        float h = (float) this.getHeight();

        // Skips drawing until layout has given the view a size.
        if (w <= 0.0f || h <= 0.0f) {
            return;
        }

        float drawX = this.normalizedX;
        float drawY = this.normalizedY;

        this.gradientPaint.setShader(this.hueGradient);

        canvas.drawRect(0.0f, 0.0f, w, h, this.gradientPaint);

        // Layer order matters: the white fade from the top and the black fade toward the bottom
        // are drawn after the hue band so that they tint it.
        LinearGradient lightGradient = new LinearGradient(
                0f, 0f, 0f, h,
                Color.WHITE,
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
        );

        this.gradientPaint.setShader(lightGradient);
        canvas.drawRect(0.0f, 0.0f, w, h, this.gradientPaint);

        LinearGradient darkGradient = new LinearGradient(
                0f, 0f, 0f, h,
                Color.TRANSPARENT,
                Color.BLACK,
                Shader.TileMode.CLAMP
        );

        this.gradientPaint.setShader(darkGradient);
        canvas.drawRect(0.0f, 0.0f, w, h, this.gradientPaint);

        // Example: with the default selection on a 400 by 200 view, the marker is centered at 200,
        // 30.
        float circleX = drawX * w;
        float circleY = drawY * h;

        canvas.drawCircle(circleX, circleY, 10.0f, this.selectorPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        if (w <= 0) {
            return;
        }

        // 361 stops cover hues 0 through 360 inclusive, so both ends are red; the stops are spaced
        // evenly because no positions are passed.
        int[] hueColores = new int[361];

        for (int i = 0; i <= 360; i++) {
            hueColores[i] = Color.HSVToColor(new float[]{i, 1f, 1f});
        }

        this.hueGradient = new LinearGradient(
                0f, 0f, (float) w, 0f,
                hueColores,
                null,
                Shader.TileMode.CLAMP
        );
    }

    public final void setOnColorCambiado(Function1 listener) {
        this._colorListener = listener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        Intrinsics.checkNotNullParameter(event, "event");

        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view so MOVE events arrive.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {

            // Clamping pins drags outside the view to the edge; a touch at x = 500 on a 400-wide
            // view gives 1.
            this.normalizedX = RangesKt.coerceIn(
                    event.getX() / (float) this.getWidth(),
                    0f,
                    1f
            );

            this.normalizedY = RangesKt.coerceIn(
                    event.getY() / (float) this.getHeight(),
                    0f,
                    1f
            );

            this.invalidate();

            Function1 listener = this._colorListener;

            if (listener != null) {
                listener.invoke(this.obtenerColor(this.normalizedX, this.normalizedY));
            }
        }

        return true;
    }

    private int obtenerColor(float x, float y) {

        // Hue spans 0 to 360 across x. The top half of y raises saturation from 0 to 1 at full
        // value, and the bottom half lowers value from 1 to 0 at full saturation. Example: x 0.5
        // and y 0.15 give hue 180, saturation 0.3, value 1; y 0.75 gives saturation 1, value 0.5.
        float hue = x * 360.0f;

        float sat;
        float val;

        if (y <= 0.5f) {
            sat = y / 0.5f;
            val = 1.0f;
        } else {
            sat = 1.0f;
            val = 1.0f - (y - 0.5f) / 0.5f;
        }

        float[] hsv = new float[]{hue, sat, val};

        return Color.HSVToColor(hsv);
    }
}
