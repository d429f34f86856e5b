/*
 * A click handler with two behaviours chosen by mode. Mode 0 reads the room size, area type, lamp
 * type and ambient condition from the activity's binding, estimates how many lamps are needed and
 * arranges them in a grid. It then shows the result and stores it in the activity's helper field.
 * Any other mode reads that stored result back and draws a one-page PDF report with a scaled plan
 * view. It writes the PDF to the external cache directory and offers it through a share chooser,
 * so export needs an earlier successful calculation and reports those values even if the fields
 * were edited afterwards.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.obbevo.CalcIluminacionActivity;
import com.example.obbevo.IluminacionDistribucionView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.messaging.DispatchTask;
import app.ui3.LightingViews;
import eg.StringConcat;
import u.MessageFormat;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import app.parse.IntParser;
import text.TextUtils2;
import u3.HashUtils;

/**
 * Keeps no state of its own beyond the mode and activity given at construction; all inputs, lookup
 * tables and the shared result live on the activity.
 */
public final class LightingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in handleClick: 0 runs the calculation, and every other value runs the
     * PDF export.
     */
    public final int mode;
    /**
     * Screen whose binding, lookup maps and helper result field are read and written by both
     * branches.
     */
    public final CalcIluminacionActivity activity;

    public LightingClickListener(final CalcIluminacionActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored; the behaviour depends only on the two fields set at
        // construction.
        try {
            handleClick(mode, activity);
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement never completes; it only tells the
            // compiler that the method ends here.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static void handleClick(final int mode, final CalcIluminacionActivity activity) throws IOException {

        switch (mode) {
        case 0: {
            final int zero = CalcIluminacionActivity.ZERO;
            LightingViews lightingViews = activity.binding;
            // Every read of binding repeats this check. throwUninitializedPropertyAccessException
            // throws, and the following throw null only marks the path as ended so the compiler
            // accepts the later uses.
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // readDouble yields null for text it can't use. Null becomes 0.0 here, which the
            // validation below rejects, so a blank field shows the fill-in message instead of
            // failing.
            final Double text = HashUtils.readDouble((TextInputEditText) lightingViews.lengthInput);
            double length;
            if (text != null) {
                length = text;
            }
            else {
                length = 0.0;
            }

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final Double text2 = HashUtils.readDouble((TextInputEditText) lightingViews.widthInput);
            double width;
            if (text2 != null) {
                width = text2;
            }
            else {
                width = 0.0;
            }

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final Double text3 = HashUtils.readDouble((TextInputEditText) lightingViews.heightInput);
            double height;
            if (text3 != null) {
                height = text3;
            }
            else {
                height = 0.0;
            }

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Dropdown text is taken as typed; here it is only checked for emptiness, and further
            // down for being a key in the lookup maps.
            final String areaType = ((AutoCompleteTextView) lightingViews.areaTypeInput).getText().toString();

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final String lampType = ((AutoCompleteTextView) lightingViews.lampTypeInput).getText().toString();

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final String ambient = ((AutoCompleteTextView) lightingViews.ambientInput).getText().toString();

            // Each dimension must be strictly positive. This also keeps width nonzero for the
            // length/width ratio used for rows and keeps the room index denominator positive.
            final boolean valid = !(length <= 0.0) && !(width <= 0.0) && !(height <= 0.0)
                    && areaType.length() != 0 && lampType.length() != 0 && ambient.length() != 0;
            if (!valid) {
                Toast.makeText((Context) activity, (CharSequence) "Por favor, completa todos los campos con valores válidos", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both lookups use the displayed labels as keys, so typed text that isn't an exact
            // entry returns null and is caught by the next check.
            final Integer luxLevel = (Integer) activity.areaLuxMap.get(areaType);

            final Double ambientFactor = (Double) activity.ambientFactors.get(ambient);
            // The non-short-circuit & evaluates both null checks; the result is the same as with
            // &&.
            if (!(luxLevel != null & ambientFactor != null)) {
                Toast.makeText(activity, "Selecciona una opción válida de la lista", Toast.LENGTH_SHORT).show();
                return;
            }

            // -1 significa que la lámpara no trae lúmenes fijos: se leen del campo de lúmenes
            Integer lampara = (Integer) activity.lumensByLamp.get(lampType);

            int lumens;
            // A lamp type missing from the map is treated like a -1 entry, so the user must then
            // type the lumens.
            if (lampara == null) {
                lampara = -1;
            }

            lumens = lampara.intValue();
            if (lumens == -1) {

                lightingViews = activity.binding;
                if (lightingViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Parse failures become 0, which is rejected just below together with negative
                // entries.
                final Integer parsed = IntParser.toIntOrNull(String.valueOf(((TextInputEditText) lightingViews.lumensInput).getText()));
                if (parsed != null) {
                    lumens = parsed;
                }
                else {
                    lumens = 0;
                }
                if (lumens <= 0) {
                    Toast.makeText(activity, "Ingresa los lúmenes de tu lámpara", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // índice del local = área / ((largo + ancho) * altura útil), con altura útil mínima de 0.5 m;
            // el factor de utilización sale del índice y baja al 85 % si hay obstáculos
            final double area = length * width;
            double workPlane;
            // Areas listed in ambientOnlyAreas measure from the floor; all others assume a work
            // plane 0.85 m above it, and this height is also printed in the details and the PDF.
            if (activity.ambientOnlyAreas.contains(areaType)) {
                workPlane = 0.0;
            }
            else {
                workPlane = 0.85;
            }
            double usefulHeight = height - workPlane;
            // The clamp keeps the divisor from reaching zero or going negative under low ceilings:
            // a 1.0 m ceiling with the 0.85 m work plane would give 0.15, which is raised to 0.5.
            if (usefulHeight < 0.5) {
                usefulHeight = 0.5;
            }
            // Example: a 6 × 4 m room with a 3 m ceiling gives area 24 and useful height 3 − 0.85
            // = 2.15, so the index is 24 / (10 × 2.15) ≈ 1.12.
            final double roomIndex = area / ((length + width) * usefulHeight);
            double factorUtilizacion;
            // The bands are half-open. An index of exactly 1.0 falls into the 0.45 band and
            // exactly 5.0 into 0.75, so the example's 1.12 gets 0.45, or 0.3825 with obstacles.
            if (roomIndex < 1.0) {
                factorUtilizacion = 0.35;
            }
            else if (roomIndex < 2.0) {
                factorUtilizacion = 0.45;
            }
            else if (roomIndex < 3.0) {
                factorUtilizacion = 0.55;
            }
            else if (roomIndex < 5.0) {
                factorUtilizacion = 0.65;
            }
            else {
                factorUtilizacion = 0.75;
            }
            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final boolean checked = ((MaterialSwitch) lightingViews.obstaclesSwitch).isChecked();
            if (checked) {
                factorUtilizacion *= 0.85;
            }
            // Lumen method: flux = lux × area / (ambient factor × utilization factor). Continuing
            // the example at 500 lux with an ambient factor of 0.8 and no obstacles gives 500 × 24
            // / (0.8 × 0.45) ≈ 33,333 lm.
            final double requiredFlux = luxLevel.intValue() * area / (ambientFactor * factorUtilizacion);
            // With 3,000 lm lamps this is ceil(11.1) = 12. The floor of 1 covers a required flux
            // of zero, where the ceiling would be 0.
            final int ceil = (int) Math.ceil(requiredFlux / lumens);
            final double lampsNeeded = ceil < 1 ? 1 : ceil;
            // Rows follow the room's length/width ratio so the spacing comes out roughly even:
            // sqrt(6 / 4 × 12) ≈ 4.24 gives 5 rows, and ceil(12 / 5) gives 3 columns.
            int rows = (int) Math.ceil(Math.sqrt(length / width * lampsNeeded));
            if (rows < 1) {
                rows = 1;
            }
            int columns = (int) Math.ceil(lampsNeeded / rows);
            if (columns < 1) {
                columns = 1;
            }
            // The grid is filled completely, so the count can exceed the computed need: 5 × 3 = 15
            // lamps for a need of 12. This grid count, not lampsNeeded, is what is shown, stored
            // and exported.
            final int lampCount = rows * columns;

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialCardView) lightingViews.resultCard).setVisibility(View.VISIBLE);

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            lightingViews.resultTitle.setText((CharSequence) ("Se recomiendan " + lampCount + " lámparas"));

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            lightingViews.distributionText.setText(MessageFormat.join("Distribución sugerida: ", columns, " columnas × ", rows, " filas"));

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final TextView detailText = lightingViews.detailText;
            final String fluxText = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(requiredFlux)}, 1));
            final String workPlaneText = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(workPlane)}, 1));
            // The total lumens shown here come from the full grid count times the lumens per lamp,
            // not from the required flux.
            detailText.setText((CharSequence) ("Nivel de iluminación usado: " + luxLevel + " lux · Flujo necesario: " + fluxText + " lm · Aporte total con esta distribución: " + lampCount * lumens + " lm · Plano de trabajo considerado: " + workPlaneText + " m del piso"));

            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Width goes on the view's horizontal axis and length on its depth, matching columns
            // across and rows down. invalidate asks for a redraw with the new values.
            final IluminacionDistribucionView distributionView = (IluminacionDistribucionView) lightingViews.distributionView;
            distributionView.roomWidth = (float) width;
            distributionView.roomDepth = (float) length;
            distributionView.columns = columns < 1 ? 1 : columns;
            distributionView.rows = rows >= 1 ? rows : 1;
            distributionView.invalidate();

            // Snapshot read by the export branch. It is replaced on each successful calculation
            // and left unchanged when validation fails, so an earlier result stays exportable.
            activity.helper = new LightingResult(length, width, height, areaType, lampType, ambient, luxLevel, lumens, checked, workPlane, requiredFlux, lampCount, columns, rows);
            lightingViews = activity.binding;
            if (lightingViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ScrollView) lightingViews.scrollView).post(new DispatchTask(activity, 11));
            return;
        }
        default: {
            final int zero = CalcIluminacionActivity.ZERO;
            // Null until a calculation has succeeded on this activity instance.
            final LightingResult result = activity.helper;
            if (result == null) {
                Toast.makeText(activity, "Calcula primero para poder exportar", Toast.LENGTH_SHORT).show();
                return;
            }
            final int lampLumens = result.lampLumens;
            final int lampCount = result.lampCount;
            final double roomWidth = result.width;
            final double roomLength = result.length;
            final int rows = result.rows;
            final int columns = result.columns;
            final int accentColor = Color.parseColor("#0E7490");
            final int textColor = Color.parseColor("#333333");
            final int mutedColor = Color.parseColor("#64748B");
            final int lineColor = Color.parseColor("#B0B8C0");
            final int lampColor = Color.parseColor("#F59E0B");
            final PdfDocument pdfDocument = new PdfDocument();
            // A single page 612 by 792 units. Every coordinate below is placed on it, with text
            // kept between x = 40 and x = 572.
            final PdfDocument.Page startPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(612, 792, 1).create());
            final Canvas canvas = startPage.getCanvas();
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            common.AppUtils.drawHeader(activity, canvas);
            // floatRef is the vertical cursor. It is boxed so drawRow can read and move it, and
            // each section below advances it after drawing.
            final FloatRef floatRef = new FloatRef();
            final Context context = (Context) activity;
            floatRef.element = 55.0f;
            paint.setTextSize(18.0f);
            paint.setFakeBoldText(true);
            paint.setColor(accentColor);
            final Paint.Align left = Paint.Align.LEFT;
            paint.setTextAlign(left);
            canvas.drawText("Cálculo de Iluminación", 40.0f, floatRef.element, paint);
            paint.setTextSize(9.0f);
            paint.setFakeBoldText(false);
            paint.setColor(mutedColor);
            // Right-aligned at x = 572, so the label and date end at the right text margin. The
            // alignment is reset to left afterwards for the body.
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("ILUMINACIÓN — OBBEVO", 572.0f, 40.0f, paint);
            canvas.drawText(MessageFormat.concat("Fecha: ", new SimpleDateFormat("dd/MM/yyyy", new Locale("es", "MX")).format(new Date())), 572.0f, 50.0f, paint);
            paint.setTextAlign(left);
            floatRef.element += 18.0f;
            paint.setTextSize(11.0f);
            paint.setColor(mutedColor);
            canvas.drawText(result.areaType, 40.0f, floatRef.element, paint);
            floatRef.element += 14.0f;
            paint.setStrokeWidth(1.0f);
            paint.setColor(lineColor);
            canvas.drawLine(40.0f, floatRef.element, 572.0f, floatRef.element, paint);
            floatRef.element += 24.0f;
            paint.setTextSize(11.0f);
            paint.setFakeBoldText(true);
            paint.setColor(accentColor);
            canvas.drawText("DATOS DEL ESPACIO", 40.0f, floatRef.element, paint);
            paint.setFakeBoldText(false);
            floatRef.element += 18.0f;
            final String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(roomLength)}, 1));
            // Dimensions print the length first and then the width, each with two decimals.
            CalcIluminacionActivity.drawRow(paint, mutedColor, canvas, floatRef, textColor, "Dimensiones",
                    StringConcat.concat(format, " m × ", String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(roomWidth)}, 1)), " m"));

            CalcIluminacionActivity.drawRow(paint, mutedColor, canvas, floatRef, textColor, "Altura del techo", String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(result.ceilingHeight)}, 1)) + " m");
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(result.lampType);
            sb2.append(" (");
            sb2.append(lampLumens);
            sb2.append(" lm)");
            CalcIluminacionActivity.drawRow(paint, mutedColor, canvas, floatRef, textColor, "Lámpara", sb2.toString());
            CalcIluminacionActivity.drawRow(paint, mutedColor, canvas, floatRef, textColor, "Condición del ambiente", result.ambient);
            CalcIluminacionActivity.drawRow(paint, mutedColor, canvas, floatRef, textColor, "Obstáculos que bloquean la luz", result.hasObstacles ? "Sí" : "No");
            floatRef.element += 8.0f;
            paint.setColor(lineColor);
            canvas.drawLine(40.0f, floatRef.element, 572.0f, floatRef.element, paint);
            floatRef.element += 24.0f;
            paint.setTextSize(11.0f);
            paint.setFakeBoldText(true);
            paint.setColor(accentColor);
            canvas.drawText("RESULTADO", 40.0f, floatRef.element, paint);
            paint.setFakeBoldText(false);
            floatRef.element += 22.0f;
            paint.setTextSize(22.0f);
            paint.setFakeBoldText(true);
            paint.setColor(textColor);
            canvas.drawText(lampCount + " lámparas", 40.0f, floatRef.element, paint);
            paint.setFakeBoldText(false);
            floatRef.element += 16.0f;
            paint.setTextSize(10.5f);
            paint.setColor(mutedColor);
            final StringBuilder sb3 = new StringBuilder();
            sb3.append("Distribución sugerida: ");
            sb3.append(columns);
            sb3.append(" columnas × ");
            sb3.append(rows);
            sb3.append(" filas");
            canvas.drawText(sb3.toString(), 40.0f, floatRef.element, paint);
            floatRef.element += 20.0f;

            final String formatLux = HashUtils.withSuffix(result.luxLevel, " lux");
            CalcIluminacionActivity.drawRow(paint, mutedColor, canvas, floatRef, textColor, "Nivel de iluminación usado", formatLux);

            CalcIluminacionActivity.drawRow(paint, mutedColor, canvas, floatRef, textColor, "Flujo luminoso necesario", String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(result.requiredFlux)}, 1)) + " lm");

            // Same grid-based total as on screen: lamp count times lumens per lamp.
            final String flujoStr = HashUtils.withSuffix(lampCount * lampLumens, " lm");
            CalcIluminacionActivity.drawRow(paint, mutedColor, canvas, floatRef, textColor, "Aporte total de esta distribución", flujoStr);

            final String planoStr = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(result.workPlaneHeight)}, 1)) + " m del piso";
            CalcIluminacionActivity.drawRow(paint, mutedColor, canvas, floatRef, textColor, "Plano de trabajo considerado", planoStr);

            floatRef.element += 16.0f;
            // The plan view gets a fixed 250-unit band below the cursor. Its top 30 units hold the
            // dimension labels, leaving 220 for the room.
            final float sectionTop = floatRef.element;
            final float areaBottom = 250.0f + sectionTop;
            final float areaTop = sectionTop + 30.0f;
            final float areaHeight = areaBottom - areaTop;
            // One scale for both axes fits the room into a 432 × 220 box without distortion. For a
            // 4 m wide, 6 m long room this is min(432 / 4, 220 / 6) = min(108, 36.7) = 36.7,
            // giving a 146.7 × 220 rectangle.
            final float scale = Math.min((float) (432.0f / roomWidth), (float) (areaHeight / roomLength));
            final float rectWidth = (float) roomWidth * scale;
            final float rectHeight = (float) roomLength * scale;
            // The box starts at x = 110, so its centre is x = 326. The rectangle is centred in the
            // box both ways, and the validated positive dimensions keep the divisions above
            // finite.
            final float rectLeft = (432.0f - rectWidth) / 2.0f + 110.0f;
            final float rectTop = (areaHeight - rectHeight) / 2.0f + areaTop;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);
            paint.setColor(textColor);
            canvas.drawRect(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight, paint);
            paint.setStrokeWidth(1.2f);

            // Each lamp sits at the centre of its grid cell, so the outer lamps are half a spacing
            // from the walls, matching the dimension labels drawn next.
            for (int column = 0; column < columns; ++column) {
                for (int row = 0; row < rows; ++row) {
                    final float cx = (column + 0.5f) * (rectWidth / columns) + rectLeft;
                    final float cy = (row + 0.5f) * (rectHeight / rows) + rectTop;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(lampColor);
                    canvas.drawCircle(cx, cy, 6.0f, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(lampColor);
                    // Eight short rays at 45° steps, from radius 8 to radius 10, around the 6-unit
                    // lamp circle.
                    for (int ray = 0; ray < 8; ++ray) {
                        final double angle = Math.toRadians(ray * 45);
                        canvas.drawLine((float) Math.cos(angle) * 8.0f + cx, (float) Math.sin(angle) * 8.0f + cy, (float) Math.cos(angle) * 10.0f + cx, (float) Math.sin(angle) * 10.0f + cy, paint);
                    }
                }
            }
            {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(7.5f);
                // Above the rectangle, a dimension line runs from the left wall to the first
                // column and is labelled with half the column spacing in metres. If there is a
                // second column, one full spacing is drawn between the first two. With a 4 m width
                // and 3 columns the labels read 0.67 m and 1.33 m.
                final float columnSpacing = rectWidth / columns;
                final float firstColumnX = columnSpacing * 0.5f + rectLeft;
                final float dimensionY = rectTop - 10.0f;

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(0.75f);
                paint.setColor(accentColor);
                final float tickTop = dimensionY - 3.0f;
                final float tickBottom = dimensionY + 3.0f;
                canvas.drawLine(rectLeft, tickTop, rectLeft, tickBottom, paint);
                canvas.drawLine(firstColumnX, tickTop, firstColumnX, tickBottom, paint);
                canvas.drawLine(rectLeft, dimensionY, firstColumnX, dimensionY, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                final double columnDistance = roomWidth / columns;
                final float labelY = dimensionY - 4.0f;
                canvas.drawText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(columnDistance / 2.0)}, 1)) + " m", (rectLeft + firstColumnX) / 2.0f, labelY, paint);
                if (columns >= 2) {
                    final float secondColumnX = columnSpacing * 1.5f + rectLeft;
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(secondColumnX, tickTop, secondColumnX, tickBottom, paint);
                    canvas.drawLine(firstColumnX, dimensionY, secondColumnX, dimensionY, paint);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(columnDistance)}, 1)) + " m", (firstColumnX + secondColumnX) / 2.0f, labelY, paint);
                }
            }
            {
                // The same pair of dimensions is drawn down the left side for rows, using the room
                // length.
                paint.setTextAlign(Paint.Align.LEFT);
                final float rowSpacing = rectHeight / rows;
                final float firstRowY = 0.5f * rowSpacing + rectTop;
                final float dimensionX = rectLeft - 12.0f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(0.75f);
                paint.setColor(accentColor);
                final float tickLeft = dimensionX - 3.0f;
                final float tickRight = dimensionX + 3.0f;
                canvas.drawLine(tickLeft, rectTop, tickRight, rectTop, paint);
                canvas.drawLine(tickLeft, firstRowY, tickRight, firstRowY, paint);
                canvas.drawLine(dimensionX, rectTop, dimensionX, firstRowY, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                final double rowDistance = roomLength / rows;
                // The label is drawn between save and restore around a −90° rotation, so it reads
                // vertically without rotating anything drawn later.
                canvas.save();
                final float labelX = dimensionX - 9.0f;
                final float labelCenterY = (rectTop + firstRowY) / 2.0f;
                canvas.rotate(-90.0f, labelX, labelCenterY);
                canvas.drawText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(rowDistance / 2.0)}, 1)) + " m", labelX, labelCenterY, paint);
                canvas.restore();

                if (rows >= 2) {
                    final float secondRowY = rowSpacing * 1.5f + rectTop;

                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(tickLeft, secondRowY, tickRight, secondRowY, paint);
                    canvas.drawLine(dimensionX, firstRowY, dimensionX, secondRowY, paint);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.save();
                    final float secondLabelY = (firstRowY + secondRowY) / 2.0f;
                    canvas.rotate(-90.0f, labelX, secondLabelY);
                    canvas.drawText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(rowDistance)}, 1)) + " m", labelX, secondLabelY, paint);
                    canvas.restore();
                }
            }
            paint.setTextAlign(Paint.Align.LEFT);
            // The cursor jumps to the bottom of the fixed band, however much of the band the
            // drawing actually used.
            floatRef.element = areaBottom + 20.0f;
            paint.setTextSize(9.0f);
            paint.setColor(mutedColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(MessageFormat.appendAndBuild(new StringBuilder("Distribución de "), lampCount, " lámparas (vista en planta)"), 306.0f, floatRef.element, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            floatRef.element += 26.0f;
            paint.setColor(lineColor);
            canvas.drawLine(40.0f, floatRef.element, 572.0f, floatRef.element, paint);
            floatRef.element += 18.0f;
            paint.setTextSize(8.5f);
            paint.setColor(mutedColor);
            float textY = floatRef.element;
            final List words = TextUtils2.split("Esta herramienta da una buena estimación para espacios comunes (oficinas, talleres, bodegas, pasillos). Para lugares que requieren precisión certificada se necesita un estudio luminotécnico profesional con los datos exactos del fabricante de la luminaria.", new String[] { " " }, 6);
            // parte la nota en líneas que quepan en el ancho de la página
            StringBuilder sb4 = new StringBuilder();
            for (final String s : (List<String>) words) {
                String str;
                if (sb4.length() == 0) {
                    str = s;
                }
                else {
                    str = sb4 + " " + s;
                }
                // Greedy wrapping: a word is added while the line stays within 532 units, the
                // 40–572 text width. Otherwise the current line is drawn and the word starts the
                // next one. The non-empty check means a single word wider than the limit is still
                // placed on its own line rather than producing an empty one.
                if (paint.measureText(str) > 532.0f && sb4.length() > 0) {
                    canvas.drawText(sb4.toString(), 40.0f, textY, paint);
                    textY += 11.0f;
                    sb4 = new StringBuilder(s);
                }
                else {
                    sb4 = new StringBuilder(str);
                }
            }
            // Draws the last partial line, which the loop leaves in the builder.
            if (sb4.length() > 0) {
                canvas.drawText(sb4.toString(), 40.0f, textY, paint);
                textY += 11.0f;
            }
            floatRef.element = textY;
            paint.setTextSize(8.0f);
            paint.setColor(Color.parseColor("#999999"));
            paint.setTextAlign(Paint.Align.RIGHT);
            // The footer sits at a fixed y near the page bottom, wherever the note ended.
            canvas.drawText("Generado con Obbevo", 572.0f, 762.0f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            // The page must be finished before writeTo, and the document is closed only after
            // writing.
            pdfDocument.finishPage(startPage);
            // The cache file name includes the current time in milliseconds, so exports made at
            // different moments write separate files.
            final File file = new File(context.getExternalCacheDir(), HashUtils.join(System.currentTimeMillis(), "Iluminacion_", ".pdf"));
            pdfDocument.writeTo(new FileOutputStream(file));
            pdfDocument.close();
            // The authority must match a FileProvider declared for this package; otherwise
            // getUriForFile throws IllegalArgumentException.
            final Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // ACTION_SEND carries the PDF's content URI as EXTRA_STREAM, and the chooser lets the
            // user pick the receiving app.
            final Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("application/pdf");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, (CharSequence) "Compartir Cálculo de Iluminación"));
            return;
        }
        }
    }

    // lets checked exceptions, such as a failed PDF write, leave onClick unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged,
        // checked or not. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
