/*
 * Draws an animated loading indicator centred in the view. Three rings get their radius from their
 * phase via Lerp, between baseRadius and maxRadius, and fade as the phase grows. A centre symbol
 * is chosen by tipo: a dot for WIFI, a drawn drop for UBICACION, or a tinted camera icon that bobs
 * up and down for CAMARA. The single progreso value drives both the ring phases and the camera
 * bob. onDetachedFromWindow cancels any animator stored in the animator field and clears it.
 */
package com.example.obbevo;

import a1.Lerp;

import app.ui.IconLoader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import nd.RangeUtils;

import pb.LazyPrefs;

import app.ui2.ConnectionType;

/**
 * Indicador animado de carga: anillos que se expanden y se desvanecen y un
 * símbolo central (punto, gota de ubicación o un icono de cámara que sube y
 * baja en bucle), todo centrado en la vista.
 */
public final class PulsoCargandoView extends View {

    /**
     * getIconoCamara reads this holder on every camera frame, and a null drawable switches the
     * drawing to a plain circle.
     */
    public final LazyPrefs lazyIconoCamara;
    private final Drawable getIconoCamara() { return (Drawable) lazyIconoCamara.getValue(); }

    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path pathForma;

    public ConnectionType tipo = ConnectionType.WIFI;
    public float progreso; // progreso de la animación de los anillos
    public ValueAnimator animator;

    public final int colorWifi = Color.parseColor("#00E5FF"); /* cian eléctrico */
    public final int colorPin = Color.parseColor("#FF7043");  /* naranja cálido */
    public final int colorCamara = Color.parseColor("#2196F3"); /* azul eléctrico */

    public PulsoCargandoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        pathForma = new Path();
        Context applicationContext = context;
        lazyIconoCamara = new LazyPrefs(new IconLoader(applicationContext, 20));
    }

    /**
     * invalidate() makes the next frame use the new type's colour and symbol.
     */
    public final void setTipo(ConnectionType value) {
        this.tipo = value;
        invalidate();
    }

    public final ConnectionType getTipo() { return tipo; }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is cancelled and the field cleared so that a detached view keeps no running
        // animator referencing it.
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        this.animator = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The geometry is sized to the shorter side. For example, a 200x100 view gives maxRadius
        // 50 and baseRadius 12.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float baseRadius = 0.24f * maxRadius;
        int color;
        switch (this.tipo) {
            case WIFI:
                color = this.colorWifi;
                break;
            case UBICACION:
                color = this.colorPin;
                break;
            case CAMARA:
                color = this.colorCamara;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        strokePaint.setStrokeWidth(0.035f * maxRadius);
        for (int i = 0; i < 3; i++) {
            // Onda en round-robin: cada anillo avanza desfasado (continuo).
            float f = (i / 3f + progreso) % 1f;
            float r = Lerp.interpolate(maxRadius, baseRadius, f, baseRadius);
            strokePaint.setColor(color);
            // Alpha falls linearly with the phase: phase 0 gives 180, phase 0.5 gives 90, and a
            // phase near 1 gives nearly 0, so each ring fades out before it wraps around.
            strokePaint.setAlpha(RangeUtils.coerceIn((int) ((1f - f) * 180), 0, 180));
            canvas.drawCircle(cx, cy, r, strokePaint);
        }

        fillPaint.setColor(color);

        switch (tipo) {
            case CAMARA: {
                // Icono de cámara desplazándose en bucle (sube desde y=cy
                // hasta y=cy-1.1*baseRadius y vuelve a bajar).
                float misil = progreso * 3 % 1f;
                // The offset is the parabola -4.4*baseRadius*m*(1-m). It is 0 at m = 0 and m = 1
                // and reaches its minimum of -1.1*baseRadius at m = 0.5; a negative y offset moves
                // the icon up the screen. With baseRadius 12 the peak offset is -13.2 px.
                float jetOffset = (1f - misil) * (-(1.1f * baseRadius) * 4f * misil);
                Drawable iconoCamara = getIconoCamara();
                if (iconoCamara == null) {
                    // Sin icono: se dibuja un círculo simple.
                    fillPaint.setColor(color);
                    canvas.drawCircle(cx, cy + jetOffset, baseRadius * 0.6f, fillPaint);
                    break;
                }
                iconoCamara.setTint(color);
                // The icon side is truncated to an int before halving. For example, baseRadius 12
                // gives 20 px, so half is 10.
                float half = (int) (baseRadius * 1.7f) / 2f;
                float centroY = cy + jetOffset;
                iconoCamara.setBounds((int) (cx - half), (int) (centroY - half),
                        (int) (cx + half), (int) (centroY + half));
                iconoCamara.draw(canvas);
                break;
            }
            case UBICACION: {
                // Gota (pin) centrada horizontalmente.
                pathForma.reset();
                // The drop runs from its tip at cy-baseRadius down to cy+baseRadius through two
                // mirrored cubic curves. Its widest bulge comes from the control points at
                // ±0.95*baseRadius slightly above the centre.
                pathForma.moveTo(cx, cy - baseRadius);
                pathForma.cubicTo(cx + baseRadius * 0.95f, cy - 0.15f * baseRadius,
                        cx + baseRadius * 0.55f, 0.35f * baseRadius + cy,
                        cx, cy + baseRadius);
                pathForma.cubicTo(cx - baseRadius * 0.55f, 0.35f * baseRadius + cy,
                        cx - baseRadius * 0.95f, cy - 0.15f * baseRadius,
                        cx, cy - baseRadius);
                pathForma.close();
                canvas.drawPath(pathForma, fillPaint);
                break;
            }
            case WIFI:
                // Punto central.
                canvas.drawCircle(cx, cy, baseRadius * 0.6f, fillPaint);
                break;
        }
    }
}
