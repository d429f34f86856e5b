/*
 * Draws a diagram of a panel and its circuits. A panel box sits at top left, an optional FCPS/SYNC
 * box at bottom left, and one row per circuit on the right, each joined to its source box by a
 * coloured line and carrying a status dot and text. update() stores the data, then calls
 * requestLayout and invalidate. onMeasure grows the height with the row count, and onDraw spreads
 * the rows evenly over whatever height it is given. Rows come in a fixed order: the main link,
 * then the annunciator if its quantity is above zero, then each loop result. The paints are built
 * once, sized by display density, and shared between rows, so colour, size and stroke settings
 * carry over unless a step sets them again.
 */
package com.example.obbevo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.ui2.AnnunciatorResult;
import app.ui2.LoopResult;
import app.ui2.SlcResult;

import text.TextUtils2;

import u3.HashUtils;

public final class FireSystemView extends View {

    public final Paint dashPaint;
    public final float density;

    public final Paint fillPaint;

    /**
     * Declared as Object but cast to List, or Iterable of LoopResult, wherever it is read. It
     * starts as an empty list.
     */
    public Object entries;

    public final Paint labelPaint;

    public final Paint linePaint;
    public SlcResult mainLink;
    public AnnunciatorResult secondaryLink;

    public String panelTitle;
    public boolean proposed;

    public final Paint strokePaint;
    public boolean syncActive;

    public final Paint titlePaint;

    public FireSystemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.panelTitle = "Panel";
        this.entries = CollectionsKt.emptyList();
        // Pixels per dp. Every size below is multiplied by it, so the layout scales across
        // screens.
        float density = context.getResources().getDisplayMetrics().density;
        this.density = density;
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(2.0f * density);
        this.strokePaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setStrokeWidth(2.5f * density);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint = paint3;
        Paint paint4 = new Paint(1);
        paint4.setColor(-1);
        paint4.setTextSize(14.0f * density);
        paint4.setTypeface(Typeface.DEFAULT_BOLD);
        this.titlePaint = paint4;
        Paint paint5 = new Paint(1);
        // -3355444 is Color.LTGRAY (0xFFCCCCCC), the neutral colour for OK status text.
        paint5.setColor(-3355444);
        paint5.setTextSize(11.0f * density);
        this.labelPaint = paint5;
        Paint paint6 = new Paint(1);
        // -65536 is Color.RED. This dashed red paint circles the spots where an error is flagged.
        paint6.setColor(-65536);
        paint6.setStyle(Paint.Style.STROKE);
        paint6.setStrokeWidth(1.5f * density);
        float dashLength = 5.0f * density;
        // Dashes and gaps are both 5 dp long.
        paint6.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 0.0f));
        this.dashPaint = paint6;
    }

    /**
     * Keeps the list reference it is given and does not copy it. requestLayout is needed because
     * the row count and sync flag change the height onMeasure asks for, and invalidate triggers
     * the redraw.
     */
    public final void update(String panelName, boolean isSync, SlcResult mainLink, AnnunciatorResult relayModules, ArrayList loopResults, boolean isProposed) {
        this.panelTitle = panelName;
        this.syncActive = isSync;
        this.mainLink = mainLink;
        this.secondaryLink = relayModules;
        this.entries = loopResults;
        this.proposed = isProposed;
        requestLayout();
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean nothingToDraw = true;
        // Nothing is drawn when there are no loops, no main link, and either no annunciator or one
        // with a quantity of 0.
        if (!((List) this.entries).isEmpty() || this.mainLink != null || (this.secondaryLink != null && this.secondaryLink.quantity != 0)) {
            nothingToDraw = false;
        }
        if (nothingToDraw) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        float margin = this.density * 20.0f;
        Paint paint = this.titlePaint;
        paint.setTextAlign(Paint.Align.LEFT);
        float titleSize = 16.0f * this.density;
        paint.setTextSize(titleSize);
        // The title is cyan for a proposed design and white (-1) for the current diagnosis.
        paint.setColor(this.proposed ? Color.parseColor("#00E5FF") : -1);
        canvas.drawText(this.proposed ? "DISEÑO PROPUESTO (NORMATIVO)" : "DIAGNÓSTICO TÉCNICO ACTUAL", margin, 30.0f * this.density, paint);
        // The panel box is 120 dp wide, starting at the margin, and spans y = 60 to 110 dp.
        RectF panelRect = new RectF(margin, 60.0f * this.density, (120.0f * this.density) + margin, 110.0f * this.density);
        Paint fill = this.fillPaint;
        fill.setColor(Color.parseColor("#2C2C2E"));
        float cornerRadius = this.density * 8.0f;
        canvas.drawRoundRect(panelRect, cornerRadius, cornerRadius, fill);
        Paint stroke = this.strokePaint;
        stroke.setColor(Color.parseColor(this.proposed ? "#00E5FF" : "#555555"));
        canvas.drawRoundRect(panelRect, cornerRadius, cornerRadius, stroke);
        paint.setTextAlign(Paint.Align.CENTER);
        float textSize = 12.0f * this.density;
        paint.setTextSize(textSize);
        paint.setColor(-1);
        // Shifting the baseline 4 dp below the centre roughly centres the text vertically in the
        // box.
        canvas.drawText(this.panelTitle, panelRect.centerX(), panelRect.centerY() + (this.density * 4.0f), paint);
        // The box is anchored to the bottom, from height - 70 dp to height - 20 dp. Its rectangle
        // is built even when syncActive is false, because FCPS loops still route their lines from
        // it.
        RectF syncRect = new RectF(margin, height - (70.0f * this.density), (120.0f * this.density) + margin, height - margin);
        if (this.syncActive) {
            fill.setColor(Color.parseColor("#2C2C2E"));
            canvas.drawRoundRect(syncRect, cornerRadius, cornerRadius, fill);
            stroke.setColor(-256);
            canvas.drawRoundRect(syncRect, cornerRadius, cornerRadius, stroke);
            paint.setColor(-256);
            canvas.drawText("FCPS / SYNC", syncRect.centerX(), syncRect.centerY() + (this.density * 4.0f), paint);
        }
        // Rows are spread evenly between the first and last row positions
        float firstRowY = 90.0f * this.density;
        // Example at density 1 with a height of 700: rows run from y 90 to y 550. Three rows get a
        // spacing of 230 and sit at 90, 320 and 550, while a single row gets a spacing of 0 and
        // sits at 90.
        float lastRowY = height - (150.0f * this.density);
        int size = ((List) this.entries).size() + (this.mainLink != null ? 1 : 0);
        AnnunciatorResult annunciatorResult = this.secondaryLink;
        // This counts rows the same way onMeasure does, so the measured height and the row spacing
        // agree.
        int rowCount = size + ((annunciatorResult != null && annunciatorResult.quantity > 0) ? 1 : 0);
        // Status dots are centred 5 dp right of nodeX, and the text starts 130 dp from the right
        // edge.
        float nodeX = width - (140.0f * this.density);
        float labelX = width - (130.0f * this.density);
        float rowSpacing = rowCount > 1 ? (lastRowY - firstRowY) / (rowCount - 1) : 0.0f;
        Paint dash = this.dashPaint;
        Paint line = this.linePaint;
        Paint label = this.labelPaint;
        int row = 0;
        if (this.mainLink != null) {
            String ruleBroken = this.mainLink.ruleBroken;
            boolean viable = this.mainLink.isViable;
            float rowY = (0 * rowSpacing) + firstRowY;
            // ruleBroken must not be null, since equals is called on it. A non-viable link is red
            // whatever its rule, a viable advisory is orange, and any other viable link is green.
            boolean advisory = ruleBroken.equals("Recomendación") || ruleBroken.equals("Expansión");
            int color = viable ? advisory ? Color.parseColor("#FF9800") : Color.parseColor("#4CAF50") : -65536;
            line.setColor(color);
            float dotRadius = 6.0f * this.density;
            // Dashes are 8 dp (cornerRadius reused) with 6 dp gaps. The effect is removed right
            // after the draw so later lines come out solid.
            line.setPathEffect(new DashPathEffect(new float[]{cornerRadius, dotRadius}, 0.0f));
            canvas.drawLine(panelRect.right, panelRect.centerY(), nodeX, rowY, line);
            line.setPathEffect(null);
            fill.setColor(color);
            canvas.drawCircle(nodeX + (5.0f * this.density), rowY, dotRadius, fill);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(-1);
            canvas.drawText(this.mainLink.name + " (" + this.mainLink.points + " pts)", labelX, rowY - (2.0f * this.density), paint);
            // Only a plain OK row gets grey status text; the AVISO and ERROR rows keep the status
            // colour.
            if (viable && !advisory) {
                color = -3355444;
            }
            label.setColor(color);
            canvas.drawText(this.mainLink.caliber + "AWG | " + (viable ? advisory ? "AVISO" : "OK" : "ERROR"), labelX, textSize + rowY, label);
            // Both errors and advisories get a warning line, but only errors also get the dashed
            // circle around the panel.
            if (!viable || advisory) {
                if (!advisory) {
                    canvas.drawCircle(panelRect.centerX(), panelRect.centerY(), 25.0f * this.density, dash);
                }
                // This 9 dp size stays on labelPaint after this row; each loop row sets it back to
                // 10 dp before drawing.
                label.setTextSize(9.0f * this.density);
                canvas.drawText(HashUtils.concat("\u26a0\ufe0f ", this.mainLink.errorMessage), labelX, (24.0f * this.density) + rowY, label);
            }
            // The next item takes the second row slot.
            row = 1;
        }
        AnnunciatorResult annunciatorResult2 = this.secondaryLink;
        // This row takes slot 1 after a main link, or slot 0 without one.
        if (annunciatorResult2 != null && annunciatorResult2.quantity > 0) {
            int quantity = annunciatorResult2.quantity;
            String annunciatorType = annunciatorResult2.name;
            boolean viable = annunciatorResult2.isViable;
            float rowY = (row * rowSpacing) + firstRowY;
            int color = viable ? Color.parseColor("#4CAF50") : -65536;
            // -65281 is Color.MAGENTA. The line is always magenta, and only the dot shows
            // viability.
            line.setColor(-65281);
            canvas.drawLine(panelRect.right, panelRect.centerY(), nodeX, rowY, line);
            fill.setColor(color);
            float dotRadius = 6.0f * this.density;
            canvas.drawCircle(nodeX + (5.0f * this.density), rowY, dotRadius, fill);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(-1);
            canvas.drawText(annunciatorType + " (" + quantity + " pza)", labelX, rowY - (2.0f * this.density), paint);
            label.setColor(viable ? -3355444 : -65536);
            // The current is printed with two decimals in the default locale, so 1.5 becomes
            // "1.50A" and the decimal separator may be a comma.
            canvas.drawText(annunciatorResult2.caliber + "AWG | " + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(annunciatorResult2.current)}, 1)) + "A", labelX, textSize + rowY, label);
            if (!viable) {
                label.setTextSize(9.0f * this.density);
                canvas.drawText("\u26a0\ufe0f ".concat(annunciatorResult2.errorMessage), labelX, rowY + (24.0f * this.density), label);
            }
            row++;
        }
        for (LoopResult loopResult : (Iterable<LoopResult>) this.entries) {
            float rowY = (row * rowSpacing) + firstRowY;
            String sourceType = loopResult.sourceType;
            String errorMessage = loopResult.errorMessage;
            int caliber = loopResult.caliber;
            boolean viable = loopResult.isViable;
            // Loops whose sourceType is "FCPS" start from the sync box, and all others start from
            // the panel box.
            RectF sourceRect = Objects.equals(sourceType, "FCPS") ? syncRect : panelRect;
            // Only "Recomendación" counts as an advisory here, whereas the main link also treats
            // "Expansión" as one.
            boolean recommendation = Objects.equals(loopResult.ruleBroken, "Recomendación");
            int color = viable ? recommendation ? Color.parseColor("#FF9800") : Color.parseColor("#4CAF50") : -65536;
            line.setColor(color);
            // Thicker conductors (14 AWG or larger) get a wider line
            line.setStrokeWidth(caliber <= 14 ? this.density * 4.0f : 2.5f * this.density);
            // The route has two segments: a diagonal from the source box's right edge to a point
            // one margin further right at row height, then a horizontal run to the node.
            canvas.drawLine(sourceRect.right, sourceRect.centerY(), sourceRect.right + margin, rowY, line);
            canvas.drawLine(sourceRect.right + margin, rowY, nodeX, rowY, line);
            float nodeCenterX = nodeX + (5.0f * this.density);
            fill.setColor(color);
            canvas.drawCircle(nodeCenterX, rowY, 7.0f * this.density, fill);
            // A white centre marks a viable loop, and failed loops show a solid dot.
            if (viable) {
                fill.setColor(-1);
                canvas.drawCircle(nodeCenterX, rowY, 3.0f * this.density, fill);
            }
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(-1);
            paint.setTextSize(textSize);
            canvas.drawText(loopResult.name, labelX, rowY - (2.0f * this.density), paint);
            String status = viable ? recommendation ? "AVISO" : "OK" : "FALLO";
            label.setColor((!viable || recommendation) ? color : -3355444);
            label.setTextSize(10.0f * this.density);
            // For example, a current of 0.256 A on 18 AWG with no problem gives "0.26A | 18AWG |
            // OK".
            canvas.drawText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(loopResult.current)}, 1)) + "A | " + caliber + "AWG | " + status, labelX, textSize + rowY, label);
            if (!viable || recommendation) {
                // Messages containing "Tensión" get a circle at the row's horizontal centre. Other
                // failures get one at the midpoint of the diagonal segment, and advisories without
                // "Tensión" get no circle.
                if (TextUtils2.contains(errorMessage, "Tensión", false)) {
                    canvas.drawCircle(width / 2, rowY, 15.0f * this.density, dash);
                } else if (!recommendation) {
                    canvas.drawCircle(sourceRect.right + (15.0f * this.density), (sourceRect.centerY() + rowY) / 2, 15.0f * this.density, dash);
                }
                label.setTextSize(9.0f * this.density);
                canvas.drawText("\u26a0\ufe0f " + errorMessage, labelX, (24.0f * this.density) + rowY, label);
            }
            row++;
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always taken as given, whatever the spec mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mainCount = this.mainLink != null ? 1 : 0;
        AnnunciatorResult annunciatorResult = this.secondaryLink;
        int rowCount = ((annunciatorResult != null && annunciatorResult.quantity > 0) ? 1 : 0) + mainCount + ((List) this.entries).size();
        // Each row needs 75 dp, plus 220 dp of fixed space and 100 dp more when sync is shown. At
        // density 2 with 3 rows and sync, that is 450 + 440 + 200 = 1090 px.
        float desiredHeight = rowCount * (75.0f * this.density) + (220.0f * this.density) + (this.syncActive ? 100.0f * this.density : 0.0f);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, which caps the height at the space offered.
        // 1073741824 is EXACTLY, which keeps the given size, and UNSPECIFIED takes the desired
        // height.
        if (mode == Integer.MIN_VALUE) {
            size = Math.min((int) desiredHeight, size);
        } else if (mode != 1073741824) {
            size = (int) desiredHeight;
        }
        setMeasuredDimension(widthSize, size);
    }
}
