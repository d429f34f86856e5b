/*
 * Draws a circular completion ring: a dim full-circle track, a gradient arc running clockwise from
 * the top whose sweep is progress times 360 degrees, and centered percentage text with a
 * "cumplimiento" label below it. onSizeChanged insets the arc bounds and rebuilds the sweep
 * gradient around the view's center. onDraw reads progress, percentage and those paints on every
 * draw. Sizes are dp values scaled by display density.
 */
package com.example.obbevo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import u3.HashUtils;

public final class AnilloCumplimientoView extends View {
    public final RectF arcBounds;
    /**
     * Pixels per dp, used to turn every dp size below into pixels.
     */
    public final float density;
    public int endColor;
    public final Paint labelPaint;
    /**
     * Null makes onDraw show a dash instead of a number.
     */
    public Integer percentage;
    /**
     * Fraction of the ring to fill: 0.25 draws a 90 degree arc, 0.5 draws 180 degrees.
     */
    public float progress;
    public int startColor;
    public final float strokeWidth;
    public final Paint textPaint;
    /**
     * Cancelled in onDetachedFromWindow if set.
     */
    public ValueAnimator animator;
    public final Paint progressPaint;
    public final Paint trackPaint;

    public AnilloCumplimientoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.density = getResources().getDisplayMetrics().density;
        // 10dp in pixels; for example, a density of 2.0 gives 20px.
        this.strokeWidth = 10.0F * this.density;
        this.arcBounds = new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for every paint here.
        Paint track = new Paint(1);
        Paint.Style style = Paint.Style.STROKE;
        track.setStyle(style);
        track.setStrokeWidth(this.strokeWidth);
        track.setColor(Color.parseColor("#26384A"));
        Paint.Cap cap = Paint.Cap.ROUND;
        track.setStrokeCap(cap);
        this.trackPaint = track;
        Paint progressArc = new Paint(1);
        progressArc.setStyle(style);
        progressArc.setStrokeWidth(this.strokeWidth);
        progressArc.setStrokeCap(cap);
        this.progressPaint = progressArc;
        Paint text = new Paint(1);
        // -1 is 0xFFFFFFFF, opaque white.
        text.setColor(-1);
        Paint.Align align = Paint.Align.CENTER;
        text.setTextAlign(align);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setTextSize(this.density * 26.0F);
        this.textPaint = text;
        Paint label = new Paint(1);
        label.setColor(Color.parseColor("#8FA3B5"));
        label.setTextAlign(align);
        // The label text size reuses the stroke width, so it is 10dp.
        label.setTextSize(this.strokeWidth);
        this.labelPaint = label;
        this.startColor = Color.parseColor("#00E5FF");
        this.endColor = Color.parseColor("#2196F3");
    }

    public final void updateGradient() {
        // Before layout the width is 0 and there is no center to build around; onSizeChanged calls
        // this again once the view has a size.
        if (this.getWidth() == 0) {
            return;
        }
        int start = this.startColor;
        // The start color at 0, the end color at 0.75 of the turn and the start color again at
        // 1.0, so both ends of the sweep meet in the same color.
        Shader gradient = new SweepGradient(this.getWidth() / 2.0F, this.getHeight() / 2.0F,
                new int[] {start, this.endColor, start}, new float[] {0.0F, 0.75F, 1.0F});
        // El degradado se gira para que empiece arriba, igual que el arco de progreso.
        Matrix matrix = new Matrix();
        // SweepGradient's angle 0 points to three o'clock; rotating by -90 degrees about the
        // center moves it to twelve o'clock.
        matrix.postRotate(-90.0F, this.getWidth() / 2.0F, this.getHeight() / 2.0F);
        gradient.setLocalMatrix(matrix);
        this.progressPaint.setShader(gradient);
    }

    @Override
    public final void onDetachedFromWindow() {
        ValueAnimator current = this.animator;
        if (current != null) {
            current.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // The track is always drawn as a full circle under the progress arc.
        canvas.drawArc(this.arcBounds, 0.0F, 360.0F, false, this.trackPaint);
        float currentProgress = this.progress;
        // Progress at or below 0.001 draws no arc at all, so a round-capped dot never shows at
        // zero.
        if (currentProgress > 0.001F) {
            // Starts at -90 degrees, the top, and sweeps clockwise; for example, progress 0.75
            // sweeps 270 degrees.
            canvas.drawArc(this.arcBounds, -90.0F, currentProgress * 360.0F, false, this.progressPaint);
        }

        float centerX = this.getWidth() / 2.0F;
        float centerY = this.getHeight() / 2.0F;
        Integer value = this.percentage;
        String percentage_text;
        // A null percentage, or a null result from formatWithSuffix, falls back to a dash.
        if (value == null || (percentage_text = HashUtils.formatWithSuffix(value.intValue(), "%")) == null) {
            percentage_text = "—";
        }

        // The baseline of the number sits 4dp below center and the label's 20dp below, stacking
        // them under the middle.
        canvas.drawText(percentage_text, centerX, 4.0F * this.density + centerY, this.textPaint);
        canvas.drawText("cumplimiento", centerX, this.density * 20.0F + centerY, this.labelPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Margen de medio trazo más 1dp para que el anillo no se recorte en los bordes.
        float s = (this.strokeWidth / 2.0F);
        s = (this.density * 1.0F) + s;
        // For example, with density 2.0 the stroke is 20px, so s is 10 + 2 = 12, and a 200x200
        // view gets bounds from 12 to 188.
        this.arcBounds.set(s, s, (w - s), (h - s));
        // Rebuilt on every size change because the gradient's center and rotation pivot depend on
        // the width and height.
        this.updateGradient();
    }
}
