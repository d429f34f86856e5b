package com.example.obbevo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import nd.d_2;

/**
 * Draws a framed row of seven rounded cells that slides left by one step per animation cycle, with
 * captions in the bottom corners. Nothing is drawn while inactive or before the view has a size.
 */
public final class StorageDiagramView extends View {

    public final Paint paint;
    public final ValueAnimator animator;
    public float progress;
    public boolean active;

    public static final int INACTIVE_STATE = 0;

    public StorageDiagramView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // "progress" corre de 0 a 1 cada 2.2 s y desplaza la fila de
        // cuadrados un paso (ancho de cuadrado + separación).
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2200L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * Prende/apaga el diagrama:
     * - 0 o menos -> se detiene la animación y no se dibuja nada.
     * - 1 o más -> se arma la fila de cuadrados y arranca la animación.
     */
    public final void setCount(int count) {
        // The isRunning check keeps repeated positive counts from calling start() again, which
        // would restart the cycle from progress 0 and make the row jump.
        active = count > 0;
        if (active && !animator.isRunning()) {
            animator.start();
        } else if (!active) {
            animator.cancel();
        }
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats forever, so it is cancelled on detach. It only resumes through
        // another positive setCount.
        animator.cancel();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!active || getWidth() == 0 || getHeight() == 0) return;

        float width  = getWidth();
        float height = getHeight();
        float cy     = height / 2f;

        int slots     = 7;                 // columnas visibles fijas
        float padding = 20f;
        float gap     = 10f;
        // Example: a width of 720 gives (720 - 40 - 60) / 7 ≈ 88.6 px per cell and a step of about
        // 98.6 px.
        float cellW   = (width - 2 * padding - gap * (slots - 1)) / slots;
        float cellH   = Math.min(height * 0.5f, 56f);
        float step    = cellW + gap;       // ancho de cuadrado + separación
        float shift   = progress * step;   // desplazamiento mientras anima

        // ---- Marco de la hoja ----
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor("#26FFFFFF"));
        float frameTop    = cy - cellH / 2f - 10f;
        float frameBottom = cy + cellH / 2f + 10f;
        // The frame reaches one gap past the padding on each side and 10 px above and below the
        // cells.
        RectF frame = new RectF(padding - gap, frameTop,
                width - padding + gap, frameBottom);
        canvas.drawRoundRect(frame, 18f, 18f, paint);

        // ---- Cuadrados: uno por columna, más uno a cada lado que entra
        //      o sale mientras la fila se desplaza hacia la izquierda ----
        for (int col = -1; col <= slots; col++) {
            float left  = padding + col * step - shift;
            float right = left + cellW;
            // Cuadrado totalmente fuera del área útil -> no se dibuja.
            if (right < padding - step || left > width - padding + step) continue;

            // Alpha: se desvanece al acercarse a los bordes del área útil.
            float exitFactor  = d_2.h((right - padding) / step, 0f, 1f);
            float enterFactor = d_2.h((width - padding - left) / step, 0f, 1f);
            float alpha = d_2.h(Math.min(exitFactor, enterFactor), 0.12f, 1f); // nunca del todo invisible

            // Example: an alpha of 0.12 gives (int) 30.6 = 30.
            int c = (int) (alpha * 255);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(c, 0, 229, 255));
            canvas.drawRoundRect(
                    new RectF(left, cy - cellH / 2f, right, cy + cellH / 2f),
                    10f, 10f, paint);
        }

        // ---- Flechas explicativas ----
        paint.setTextSize(20f);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.parseColor("#FF6B6B"));
        // The text uses the FILL style last set inside the cell loop.
        canvas.drawText("← se borra", 0f, height - 4f, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.parseColor("#00E5FF"));
        canvas.drawText("nuevo →", width, height - 4f, paint);
    }
}
