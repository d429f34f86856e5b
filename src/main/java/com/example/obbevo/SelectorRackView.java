/*
 * Custom view holding a no-argument callback, alTocarRack, that callers can set and read. Drawing
 * is left to the base View, and onTouchEvent returns false for every event, so this view consumes
 * no touches and they go back up to the parent.
 */
package com.example.obbevo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class SelectorRackView extends View {

    public Function0 alTocarRack;

    public SelectorRackView(Context context, AttributeSet attrs) {

        // Passes 0 as the default style attribute.
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        Paint fondoRack = new Paint(Paint.ANTI_ALIAS_FLAG);
        fondoRack.setColor(Color.parseColor("#2196F3"));

        Paint bordeRack = new Paint(Paint.ANTI_ALIAS_FLAG);
        bordeRack.setColor(Color.WHITE);
        bordeRack.setStyle(Paint.Style.STROKE);
        bordeRack.setStrokeWidth(2f);

        Paint cajaActiva = new Paint(Paint.ANTI_ALIAS_FLAG);
        cajaActiva.setColor(Color.parseColor("#14B8A6"));

        Paint bordeActivo = new Paint(Paint.ANTI_ALIAS_FLAG);
        bordeActivo.setColor(Color.WHITE);
        bordeActivo.setStyle(Paint.Style.STROKE);
        bordeActivo.setStrokeWidth(3f);

        Paint cajaLibre = new Paint(Paint.ANTI_ALIAS_FLAG);
        cajaLibre.setColor(Color.parseColor("#8014B8A6"));
        cajaLibre.setStrokeWidth(2f);

        Paint texto = new Paint(Paint.ANTI_ALIAS_FLAG);
        texto.setColor(Color.parseColor("#8E8E93"));
        texto.setTextSize(30f);
        texto.setTextAlign(Paint.Align.CENTER);
    }

    public final Function0 getAlTocarRack() {
        return this.alTocarRack;
    }

    /**
     * Returns null in every case, as does getRackY, so any caller must handle a missing position.
     */
    public final Float getRackX() {
        return null;
    }

    public final Float getRackY() {
        return null;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        Intrinsics.checkNotNullParameter(canvas, "canvas");

        super.onDraw(canvas);
    }

    public final void setAlTocarRack(Function0 callback) {
        this.alTocarRack = callback;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        Intrinsics.checkNotNullParameter(event, "event");

        // Touch events are not consumed.
        return false;
    }
}
