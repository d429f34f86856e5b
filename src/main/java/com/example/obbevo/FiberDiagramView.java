/*
 * Draws a fibre-optic link on a dark rounded panel. From left to right it shows a cross-section of
 * the fibre with a core sized by fiberType and a size label, a horizontal fibre body shaded with a
 * vertical gradient, a grey connector housing, a coloured boot, and a white ferrule with a glowing
 * cyan tip. The public fields are read on every onDraw call, and nothing is drawn while visible is
 * false. One Paint is reused for every shape, so each step undoes the shader, shadow or style it
 * changed.
 */
package com.example.obbevo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import text.TextUtils2;

public final class FiberDiagramView extends View {

    public String fiberType;
    public int gradientColor;
    public int lineColor;

    public final Paint paint;
    public boolean visible;

    public FiberDiagramView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        // -256 is Color.YELLOW, which is opaque 0xFFFFFF00.
        this.gradientColor = -256;
        this.lineColor = Color.parseColor("#2ECC71");
        this.fiberType = "OS2";
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        String label;
        super.onDraw(canvas);
        // visible starts out false, so the view stays blank until a caller sets it.
        if (this.visible) {
            float width = getWidth();
            float height = getHeight();
            int backgroundColor = Color.parseColor("#121212");
            Paint paint = this.paint;
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(0.0f, 0.0f, width, height, 20.0f, 20.0f, paint);
            // The fibre band covers 45% to 55% of the height and ends at 55% of the width, where
            // the connector starts. For example, a height of 200 gives a band from y 90 to y 110.
            float gradientTop = height * 0.45f;
            float gradientBottom = height * 0.55f;
            float fiberEnd = width * 0.55f;
            // Fibre body: fades to 70% alpha at the top and bottom edges
            int[] gradientColors = new int[3];
            int edgeAlpha = Color.alpha(this.gradientColor);
            int baseColor = this.gradientColor;
            // An opaque colour with alpha 255 gets an edge alpha of round(178.5) = 179.
            gradientColors[0] = Color.argb(Math.round(edgeAlpha * 0.7f), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
            gradientColors[1] = this.gradientColor;
            int edgeAlpha2 = Color.alpha(this.gradientColor);
            int baseColor2 = this.gradientColor;
            gradientColors[2] = Color.argb(Math.round(edgeAlpha2 * 0.7f), Color.red(baseColor2), Color.green(baseColor2), Color.blue(baseColor2));
            paint.setShader(new LinearGradient(0.0f, gradientTop, 0.0f, gradientBottom, gradientColors, (float[]) null, Shader.TileMode.CLAMP));
            canvas.drawRect(0.0f, gradientTop, fiberEnd, gradientBottom, paint);
            // The shader must be cleared, or the fills below would paint the gradient instead of
            // their setColor colour.
            paint.setShader(null);
            paint.setColor(Color.parseColor("#333333"));
            // The housing starts 10 px left of the fibre end, so it overlaps the fibre, and it
            // reaches 80 px to the right. All offsets here are fixed pixels, not density-scaled.
            canvas.drawRoundRect(fiberEnd - 10.0f, height * 0.35f, fiberEnd + 80.0f, height * 0.65f, 5.0f, 5.0f, paint);
            paint.setColor(this.lineColor);
            canvas.drawRoundRect(fiberEnd + 20.0f, height * 0.38f, fiberEnd + 120.0f, height * 0.62f, 8.0f, 8.0f, paint);
            paint.setColor(-1);
            canvas.drawRoundRect(fiberEnd + 120.0f, height * 0.46f, fiberEnd + 145.0f, height * 0.54f, 2.0f, 2.0f, paint);
            paint.setColor(Color.parseColor("#00E5FF"));
            paint.setShadowLayer(10.0f, 0.0f, 0.0f, Color.parseColor("#00E5FF"));
            // The glowing dot sits on the ferrule's right edge at fiberEnd + 145.
            canvas.drawCircle(fiberEnd + 145.0f, height * 0.5f, 3.0f, paint);
            // The shadow must be cleared, or every later shape would inherit the cyan glow.
            paint.clearShadowLayer();
            float coreX = 80.0f;
            float centerY = height / 2.0f;
            paint.setColor(Color.parseColor("#AABBCB"));
            // The cross-section is centred at x = 80. It has a cladding disc of radius 35 and an 8
            // px ring at radius 39, which spans radius 35 to 43.
            canvas.drawCircle(80.0f, centerY, 35.0f, paint);
            paint.setColor(this.gradientColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8.0f);
            canvas.drawCircle(80.0f, centerY, 39.0f, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1);
            // Singlemode (OS2) fibre has a much thinner core than multimode
            float coreRadius = TextUtils2.contains(this.fiberType, "OS2", false) ? 4.0f : 18.0f;
            paint.setShadowLayer(15.0f, 0.0f, 0.0f, -1);
            canvas.drawCircle(80.0f, centerY, coreRadius, paint);
            paint.clearShadowLayer();
            paint.setColor(Color.parseColor("#888888"));
            paint.setTextSize(20.0f);
            paint.setTextAlign(Paint.Align.CENTER);
            // This is the same test that picks the core radius, so the label and the drawn core
            // always agree. A fiberType containing "OS2" gives the 9 µm text, and any other type
            // gives 50 µm.
            if (TextUtils2.contains(this.fiberType, "OS2", false)) {
                label = "9\u00b5m (Singlemode)";
            } else {
                label = "50\u00b5m (Multimode)";
            }
            // The label sits 65 px below the centre, which clears the ring's outer edge at 43 px.
            canvas.drawText(label, coreX, centerY + 65.0f, paint);
            paint.setTextSize(18.0f);
            // The CENTER alignment set above still applies, so the title is centred across the
            // full width.
            canvas.drawText("Referencia Visual del Enlace", width / 2.0f, 25.0f, paint);
        }
    }
}
