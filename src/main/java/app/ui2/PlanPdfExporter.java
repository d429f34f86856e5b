/*
 * Exports either a plan report PDF or a copy of a DWG-list document, running as a Kotlin coroutine
 * body whose branch is fixed by caseIndex at construction. In the editor branch, invokeSuspend
 * reads the activity's proyecto again at each step and builds the pages in order: the final plan,
 * an optional draft, a summary page when points exist, and a photo page when cameras carry
 * decodable photos. Each page takes the next page number, and the finished PdfDocument is written
 * to the external cache directory and returned as a File. The list branch returns either the value
 * of AppUtils.exportCopy or a File placed in AppUtils.exportDir. create and invoke only rebuild an
 * instance with the same captured activity, input and flag and run its body, and any Throwable
 * leaves through sneakyThrow unchanged.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;

import app.ui3.DrawingScreenBinding;
import common.AppUtils;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.VisorPlanosDwgListaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Runs one of two export jobs chosen by caseIndex: 0 builds a PDF of the plan from the editor, 1
 * exports a document from the DWG list. input holds the Bitmap or the DwgDocument to match.
 */
public final class PlanPdfExporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 selects the plan-PDF branch and any other value the document-copy branch; create and
     * invokeSuspend both switch on it, so it must agree with the runtime types held in activity
     * and input.
     */
    public final int caseIndex;
    /**
     * In branch 0 it adds the draft page as page 2 and pushes every later page back by one; in
     * branch 1 it chooses AppUtils.exportCopy over the direct copy into the export directory.
     */
    public final boolean withDraft;
    /**
     * Held as the common supertype and cast back to PlanoEditorActivity or
     * VisorPlanosDwgListaActivity by branch; a mismatch with caseIndex fails with
     * ClassCastException at the cast.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * A Bitmap for branch 0, passed to both drawReportPage calls, or a DwgDocument for branch 1.
     */
    public final Object input;

    /**
     * Plan-PDF variant; the 2 given to the superclass is the arity of the Function2 call (scope,
     * continuation) that invoke receives.
     */
    public PlanPdfExporter(PlanoEditorActivity activity, Bitmap bitmap, boolean withDraft, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.caseIndex = 0;
        this.activity = activity;
        this.input = bitmap;
        this.withDraft = withDraft;
    }

    /**
     * Document-copy variant; its parameter order differs from the plan constructor, so create
     * passes completion second when rebuilding this branch.
     */
    public PlanPdfExporter(VisorPlanosDwgListaActivity activity, kotlin.coroutines.Continuation completion, DwgDocument documentInfo, boolean withDraft) {
        super(2, completion);
        this.caseIndex = 1;
        this.withDraft = withDraft;
        this.activity = activity;
        this.input = documentInfo;
    }

    /**
     * Returns a new instance carrying the same activity, input and flag with the given completion;
     * value, the coroutine scope, is not stored. The casts rely on caseIndex matching the
     * constructor that built this instance.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                return new PlanPdfExporter((PlanoEditorActivity) this.activity, (Bitmap) this.input, this.withDraft, completion);
            default:
                return new PlanPdfExporter((VisorPlanosDwgListaActivity) this.activity, completion, (DwgDocument) this.input, this.withDraft);
        }
    }

    /**
     * Both switch arms do the same thing: build a fresh instance through create and run its body
     * with Unit, returning whatever invokeSuspend returns, which is the written File in branch 0.
     */
    @Override
    public final Object invoke(Object value, Object value2) {
        int i = this.caseIndex;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value2;
        switch (i) {
            case 0:
                return ((PlanPdfExporter) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((PlanPdfExporter) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * Runs the chosen export to completion in one call. Branch 0 returns the written PDF File;
     * branch 1 returns the value of AppUtils.exportCopy or the destination File.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        try {
            // Both arms first hand result to nd.l_2.V before any other work.
            switch (this.caseIndex) {
                case 0:
                    nd.l_2.V(result);
                    // Every later read of proyecto goes back to the activity field and is
                    // null-checked on its own; any null read throws
                    // UninitializedPropertyAccessException naming proyecto, as the path after this
                    // block does.
                    PlanoEditorActivity planoEditorActivity = (PlanoEditorActivity) this.activity;
                    Bitmap bitmap = (Bitmap) this.input;
                    PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                    // Only a non-null project builds the PDF; a null one falls through to the
                    // throw after this block.
                    if (planoProyecto != null) {
                        // Read once here and reused for the mount-height row in camera and Wi-Fi
                        // modes; detector mode prints ceilingHeight instead.
                        double mountHeight = planoEditorActivity.getDefaultMountHeight();
                        String typesSuffix;
                        // With no points the suffix stays empty, so page titles carry only the
                        // name and label; otherwise the collected point frequencies, the " y "
                        // separator and the bracket pieces build typesSuffix for both titles.
                        if (planoProyecto.puntosAp.isEmpty()) {
                            typesSuffix = "";
                        } else {
                            PlanoProyecto proyectoTipos = planoEditorActivity.proyecto;
                            if (proyectoTipos == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            // One entry per point, in placement order.
                            ArrayList frequencies = new ArrayList(qb.j.q0(proyectoTipos.puntosAp, 10));
                            Iterator it = proyectoTipos.puntosAp.iterator();
                            while (it.hasNext()) {
                                frequencies.add(((ApPoint) it.next()).frequency);
                            }
                            typesSuffix = eg.d_2.h(" (", qb.h_2.N0((Iterable) qb.h_2.D0(frequencies), " y ", null, null, null, 62), ")");
                        }
                        // One document receives all pages; each startPage is matched by finishPage
                        // before the next page starts, which the summary and photo blocks keep.
                        PdfDocument pdfDocument = new PdfDocument();
                        PlanoProyecto proyectoFinal = planoEditorActivity.proyecto;
                        if (proyectoFinal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        }
                        // The final plan is page 1 in this branch, drawn from the same bitmap as
                        // the draft; the fourth argument is false here and true for the draft.
                        planoEditorActivity.drawReportPage(pdfDocument, 1, bitmap, false, a1.f_2.k(proyectoFinal.nombre, " — Plano Final", typesSuffix));
                        // Next free page number: 2 without the draft page and 3 with it, then
                        // raised once after the summary page so the photo page takes the following
                        // number.
                        int pageNumber = 2;
                        if (this.withDraft) {
                            PlanoProyecto proyectoBorrador = planoEditorActivity.proyecto;
                            if (proyectoBorrador == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            // Example: with withDraft set and a summary page, pages run 1 final, 2
                            // draft, 3 summary and 4 photos.
                            planoEditorActivity.drawReportPage(pdfDocument, 2, bitmap, true, a1.f_2.k(proyectoBorrador.nombre, " — Borrador de Trabajo", typesSuffix));
                            pageNumber = 3;
                        }
                        PlanoProyecto proyectoResumen = planoEditorActivity.proyecto;
                        if (proyectoResumen == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        }
                        // Summary page, only when the project has devices placed
                        if (!proyectoResumen.puntosAp.isEmpty()) {
                            // Paint(1) sets ANTI_ALIAS_FLAG; this single paint is reconfigured for
                            // every text and box on the summary page, so each block sets colour,
                            // size and bold before drawing.
                            Paint paint = new Paint(1);
                            DrawingScreenBinding drawingScreenBinding = planoEditorActivity.binding;
                            if (drawingScreenBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The plan raster for coverage is built only when the canvas has a
                            // background bitmap and the project has a positive
                            // pixels-per-centimetre scale; otherwise planRaster stays null.
                            Bitmap bitmapFondo = ((PlanoCanvasView) drawingScreenBinding.planoCanvas).getBitmapFondo();
                            ScaledBitmap planRaster;
                            if (bitmapFondo != null) {
                                PlanoProyecto proyectoEscala = planoEditorActivity.proyecto;
                                if (proyectoEscala == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                    throw null;
                                }
                                // computePlanMasks is called with 300 as its second argument; an
                                // unscaled project, with escalaPxPorCm of 0 or less, skips it.
                                planRaster = proyectoEscala.escalaPxPorCm > 0.0d ? planoEditorActivity.computePlanMasks(bitmapFondo, 300) : null;
                            } else {
                                planRaster = null;
                            }
                            // Receives planRaster even when it is null; a null result shows as "No
                            // disponible" in the area row.
                            pb.g_2 areaDimensions = planoEditorActivity.coveredAreaDimensions(planRaster);
                            // Area is the product of the two dimensions, e.g. 12.5 by 8.0 gives
                            // 100.0, which the %.0f format prints as "100 m²".
                            Double coveredArea = areaDimensions != null ? Double.valueOf(((Number) areaDimensions.a).doubleValue() * ((Number) areaDimensions.b).doubleValue()) : null;
                            double coveragePct;
                            // Without a raster the coverage is 0.0, which prints as "0.0 %", rates
                            // two stars and is still passed to designRating.
                            if (planRaster != null) {
                                PlanoProyecto proyectoCobertura = planoEditorActivity.proyecto;
                                if (proyectoCobertura == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                    throw null;
                                }
                                coveragePct = planoEditorActivity.computeCoverage(planRaster, proyectoCobertura.puntosAp).percentage;
                            } else {
                                coveragePct = 0.0d;
                            }
                            // Computed for every mode, but only the non-camera layout prints it.
                            String designLabel = PlanoEditorActivity.designRating(coveragePct);
                            PlanoProyecto proyectoTrazos = planoEditorActivity.proyecto;
                            if (proyectoTrazos == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            // Each trazo is matched to a legend material by colour and paired with
                            // its materialAttenuation value; trazos whose colour has no legend
                            // entry are left out of the material block.
                            Iterable trazos = (Iterable) qb.h_2.f1((Iterable) proyectoTrazos.trazos);
                            ArrayList materialAttenuations = new ArrayList();
                            for (Object trazo : trazos) {
                                Trazo planElement = (Trazo) trazo;
                                PlanoProyecto proyectoLeyenda = planoEditorActivity.proyecto;
                                if (proyectoLeyenda == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                    throw null;
                                }
                                // The legend entry with the same colour gives the wall material
                                ElementType elementType = null;
                                Iterator legendIterator = ((Iterable) proyectoLeyenda.leyenda).iterator();
                                while (legendIterator.hasNext()) {
                                    ElementType candidate = (ElementType) legendIterator.next();
                                    // Case-insensitive colour compare, so "#FF0000" and "#ff0000"
                                    // match; when several legend entries share a colour, the first
                                    // one wins.
                                    if (candidate.colorHex.equalsIgnoreCase(planElement.colorHex)) {
                                        elementType = candidate;
                                        break;
                                    }
                                }
                                // A matched trazo yields a pb.g_2 holding the legend name in a and
                                // the attenuation in b; an unmatched one yields null and is
                                // dropped.
                                pb.g_2 attenuation = elementType != null ? new pb.g_2(elementType.name, planoEditorActivity.materialAttenuation(planElement)) : null;
                                if (attenuation != null) {
                                    materialAttenuations.add(attenuation);
                                }
                            }
                            // Groups attenuation values by material name; LinkedHashMap keeps the
                            // order in which each material first appeared, which is the order the
                            // material lines print in.
                            LinkedHashMap attenuationsByMaterial = new LinkedHashMap();
                            Iterator attenuationIterator = materialAttenuations.iterator();
                            while (attenuationIterator.hasNext()) {
                                pb.g_2 attenuation = (pb.g_2) attenuationIterator.next();
                                String material = (String) attenuation.a;
                                Object values = attenuationsByMaterial.get(material);
                                if (values == null) {
                                    values = new ArrayList();
                                    attenuationsByMaterial.put(material, values);
                                }
                                ((List) values).add(Double.valueOf(((Number) attenuation.b).doubleValue()));
                            }
                            // Each material's list of values goes through qb.h_2.z0 to one number,
                            // printed later with %.0f and " dB"; the map keeps the same material
                            // order.
                            LinkedHashMap averageAttenuation = new LinkedHashMap(qb.w_2.z0(attenuationsByMaterial.size()));
                            for (Map.Entry entry : (Set<Map.Entry>) attenuationsByMaterial.entrySet()) {
                                averageAttenuation.put(entry.getKey(), qb.h_2.z0((Iterable) entry.getValue()));
                            }
                            PlanoProyecto proyectoSimbolos = planoEditorActivity.proyecto;
                            if (proyectoSimbolos == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            Iterable<ApPoint> puntos = proyectoSimbolos.puntosAp;
                            // Only detector and camera points take part in the symbol legend, and
                            // the category strings must match exactly.
                            ArrayList symbolPoints = new ArrayList();
                            Iterator pointIterator = puntos.iterator();
                            while (pointIterator.hasNext()) {
                                Object point = pointIterator.next();
                                ApPoint accessPoint = (ApPoint) point;
                                if (Intrinsics.areEqual(accessPoint.category, "detector") || Intrinsics.areEqual(accessPoint.category, "camara")) {
                                    symbolPoints.add(point);
                                }
                            }
                            // The frequencies of those points, passed through qb.h_2.D0, become
                            // symbolTypes; its size drives both the reserved legend height and the
                            // box height.
                            ArrayList symbolFrequencies = new ArrayList(qb.j.q0(symbolPoints, 10));
                            Iterator symbolIterator = symbolPoints.iterator();
                            while (symbolIterator.hasNext()) {
                                symbolFrequencies.add(((ApPoint) symbolIterator.next()).frequency);
                            }
                            List<String> symbolTypes = qb.h_2.D0(symbolFrequencies);
                            // Reserves space for the symbol box under the same condition that
                            // later draws it; e.g. two symbol types give 2 * 24 + 60 = 108,
                            // otherwise 0.
                            int legendHeight = (planoEditorActivity.isDetectorMode() || planoEditorActivity.isCameraMode()) && !symbolTypes.isEmpty() ? (symbolTypes.size() * 24) + 60 : 0;
                            PlanoProyecto proyectoAltura = planoEditorActivity.proyecto;
                            if (proyectoAltura == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            // Page height grows with content: 560 base, 16 per point line, 16 per
                            // material line, plus the legend. Example: 5 points, 3 materials and
                            // the 108 legend give 80 + 560 + 48 + 108 = 796.
                            int pageHeight = (proyectoAltura.puntosAp.size() * 16) + 560 + (averageAttenuation.size() * 16) + legendHeight;
                            // Width is fixed at 780; pageNumber here is 2 or 3 depending on the
                            // draft page.
                            PdfDocument.Page summaryPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(780, pageHeight, pageNumber).create());
                            Canvas canvas = summaryPage.getCanvas();
                            // Running baseline, starting 40 below the top; drawSummaryRow receives
                            // the same FloatRef, so its rows advance this cursor too.
                            kotlin.jvm.internal.Ref.FloatRef floatRef = new kotlin.jvm.internal.Ref.FloatRef();
                            floatRef.element = 40.0f;
                            paint.setColor(Color.parseColor("#0E7490"));
                            paint.setTextSize(20.0f);
                            paint.setFakeBoldText(true);
                            // The heading depends on mode, checked detector first, then camera,
                            // with Wi-Fi as the fallback.
                            canvas.drawText(planoEditorActivity.isDetectorMode() ? "Resumen de Detectores" : planoEditorActivity.isCameraMode() ? "Resumen de Cámaras" : "Resumen del Diseño WiFi", 40, floatRef.element, paint);
                            floatRef.element += 20.0f;
                            paint.setFakeBoldText(false);
                            paint.setTextSize(10.0f);
                            paint.setColor(Color.parseColor("#64748B"));
                            PlanoProyecto proyectoNombre = planoEditorActivity.proyecto;
                            if (proyectoNombre == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            canvas.drawText(proyectoNombre.nombre, 40, floatRef.element, paint);
                            // 34 px gap after the project name before the legend box or the first
                            // summary row.
                            floatRef.element += 34.0f;
                            if ((planoEditorActivity.isDetectorMode() || planoEditorActivity.isCameraMode()) && !symbolTypes.isEmpty()) {
                                // Box height covers the title line plus 24 per entry, e.g. two
                                // types give 2 * 24 + 24 + 12 = 84; the rectangle starts 12 above
                                // the cursor so the title baseline sits inside it.
                                float boxHeight = (symbolTypes.size() * 24.0f) + 24.0f + 12.0f;
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setStrokeWidth(1.0f);
                                paint.setColor(Color.parseColor("#B0BEC5"));
                                float boxTop = floatRef.element;
                                // Fixed width from x 40 to 260, drawn in STROKE style; style then
                                // returns to FILL so later text is not outlined.
                                canvas.drawRoundRect(new RectF(40, boxTop - 12.0f, 260.0f, boxTop + boxHeight), 8.0f, 8.0f, paint);
                                paint.setStyle(Paint.Style.FILL);
                                floatRef.element += 12.0f;
                                paint.setColor(Color.parseColor("#0E7490"));
                                paint.setTextSize(12.0f);
                                paint.setFakeBoldText(true);
                                canvas.drawText("Simbología", 52, floatRef.element, paint);
                                floatRef.element += 20.0f;
                                paint.setFakeBoldText(false);
                                int legendLeft = 52;
                                // The label falls back to the raw frequency string when
                                // DeviceCatalog.DEVICE_TYPES has no entry with that frequency or
                                // the matched entry's name is null.
                                for (String symbolType : symbolTypes) {
                                    ManualDevice deviceType = null;
                                    for (Object candidate : (Iterable) DeviceCatalog.DEVICE_TYPES) {
                                        if (Intrinsics.areEqual(((ManualDevice) candidate).frequency, symbolType)) {
                                            deviceType = (ManualDevice) candidate;
                                            break;
                                        }
                                    }
                                    String symbolLabel;
                                    if (deviceType == null || (symbolLabel = deviceType.name) == null) {
                                        symbolLabel = symbolType;
                                    }
                                    // A missing icon leaves the 14 px slot empty, and the label is
                                    // still drawn.
                                    Bitmap icon = planoEditorActivity.getIconBitmap(symbolType);
                                    if (icon != null) {
                                        // The icon box is 14 by 14 with its bottom on the text
                                        // baseline, so it lines up with the label drawn next.
                                        canvas.drawBitmap(icon, null, new RectF(legendLeft, floatRef.element - 14.0f, legendLeft + 14.0f, floatRef.element), null);
                                    }
                                    paint.setColor(Color.parseColor("#1C1C1E"));
                                    paint.setTextSize(11.0f);
                                    // Label text starts at x 52 + 14 + 10 = 76, leaving 10 px
                                    // after the icon.
                                    canvas.drawText(symbolLabel, legendLeft + 14.0f + 10.0f, floatRef.element, paint);
                                    floatRef.element += 24.0f;
                                }
                                // Extra 22 px below the legend box before the summary rows.
                                floatRef.element += 22.0f;
                            }
                            // The area row is printed in every mode; the coverage row after it is
                            // left out in camera mode.
                            PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Área cubierta", coveredArea != null ? String.format("%.0f", Arrays.copyOf(new Object[]{coveredArea}, 1)).concat(" m²") : "No disponible");
                            if (!planoEditorActivity.isCameraMode()) {
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Área con cobertura", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(coveragePct)}, 1)).concat(" %"));
                            }
                            // Device rows depend on mode: detectors show ceilingHeight, while
                            // cameras and Wi-Fi show the mountHeight read at the start. Each count
                            // is the size of puntosAp, whatever the category of each point.
                            if (planoEditorActivity.isDetectorMode()) {
                                PlanoProyecto proyectoConteo = planoEditorActivity.proyecto;
                                if (proyectoConteo == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                    throw null;
                                }
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Detectores instalados", String.valueOf(proyectoConteo.puntosAp.size()));
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Norma aplicada", "NFPA 72 (espaciamiento estándar)");
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Altura de techo considerada", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(planoEditorActivity.ceilingHeight)}, 1)).concat(" m"));
                            } else if (planoEditorActivity.isCameraMode()) {
                                PlanoProyecto proyectoConteo = planoEditorActivity.proyecto;
                                if (proyectoConteo == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                    throw null;
                                }
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Cámaras instaladas", String.valueOf(proyectoConteo.puntosAp.size()));
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Tecnología", "CCTV (según el lente de cada cámara)");
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Altura de montaje recomendada", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(mountHeight)}, 1)).concat(" m"));
                            } else {
                                PlanoProyecto proyectoConteo = planoEditorActivity.proyecto;
                                if (proyectoConteo == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                    throw null;
                                }
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "AP instalados", String.valueOf(proyectoConteo.puntosAp.size()));
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Tecnología", "Wi-Fi 2.4GHz / 5GHz (según cada AP)");
                                PlanoEditorActivity.drawSummaryRow(paint, canvas, floatRef, "Altura de montaje recomendada", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(mountHeight)}, 1)).concat(" m"));
                            }
                            PlanoProyecto proyectoLista = planoEditorActivity.proyecto;
                            if (proyectoLista == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            // Lists one line per point in placement order, 16 px apart, then adds
                            // 14 px before the next block.
                            if (!proyectoLista.puntosAp.isEmpty()) {
                                paint.setColor(Color.parseColor("#0E7490"));
                                paint.setTextSize(12.0f);
                                paint.setFakeBoldText(true);
                                canvas.drawText(planoEditorActivity.isDetectorMode() ? "Detectores" : planoEditorActivity.isCameraMode() ? "Cámaras" : "Puntos de acceso", 40, floatRef.element, paint);
                                floatRef.element += 20.0f;
                                paint.setFakeBoldText(false);
                                paint.setTextSize(11.0f);
                                paint.setColor(Color.parseColor("#1C1C1E"));
                                LinkedHashMap countsByType = new LinkedHashMap();
                                PlanoProyecto proyectoDispositivos = planoEditorActivity.proyecto;
                                if (proyectoDispositivos == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                    throw null;
                                }
                                // Shared sequence number for camera and Wi-Fi lines, counting
                                // every listed point; detector lines use countsByType instead.
                                int counter = 0;
                                for (ApPoint device : proyectoDispositivos.puntosAp) {
                                    String line;
                                    if (planoEditorActivity.isDetectorMode()) {
                                        // Detectors are numbered per type
                                        Integer count = (Integer) countsByType.get(device.frequency);
                                        // Per-type numbering example: frequencies A, B, A give
                                        // lines numbered 1, 1, 2, each with its type's catalog
                                        // name or the raw frequency.
                                        int number = (count != null ? count.intValue() : 0) + 1;
                                        countsByType.put(device.frequency, Integer.valueOf(number));
                                        ManualDevice deviceType = null;
                                        for (Object candidate : (Iterable) DeviceCatalog.DEVICE_TYPES) {
                                            if (Intrinsics.areEqual(((ManualDevice) candidate).frequency, device.frequency)) {
                                                deviceType = (ManualDevice) candidate;
                                                break;
                                            }
                                        }
                                        String typeName = deviceType != null ? deviceType.name : null;
                                        String typeLabel = typeName != null ? typeName : device.frequency;
                                        // Brand and model go into a suffix only when non-empty,
                                        // and the radius part is added only for a positive
                                        // radiusM.
                                        String brandSuffix = device.brandModel.length() > 0 ? eg.d_2.h(" (", device.brandModel, ")") : "";
                                        double radius = device.radiusM;
                                        line = typeLabel + " " + number + (radius > 0.0d ? eg.d_2.h(", radio ", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(radius)}, 1)), " m") : "") + brandSuffix;
                                    } else if (planoEditorActivity.isCameraMode()) {
                                        // Incremented before use, so the first line is numbered 1.
                                        counter++;
                                        String brandSuffix = device.brandModel.length() > 0 ? eg.d_2.h(" (", device.brandModel, ")") : "";
                                        // Camera lines always show the range with one decimal,
                                        // even 0.0, plus cameraResolution and the optional brand
                                        // suffix.
                                        line = "Cámara " + counter + " — lente " + device.frequency + ", alcance " + String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(device.radiusM)}, 1)) + " m, " + device.cameraResolution + brandSuffix;
                                    } else {
                                        counter++;
                                        String frequency = device.frequency;
                                        String radiusText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(device.radiusM)}, 1));
                                        // Wi-Fi lines carry the sequence number, the frequency and
                                        // the radius formatted with one decimal.
                                        line = a1.f_2.m(new StringBuilder("AP ").append(counter).append(" — ").append(frequency).append(", radio "), radiusText, " m");
                                    }
                                    canvas.drawText(line, 40, floatRef.element, paint);
                                    floatRef.element += 16.0f;
                                }
                                floatRef.element += 14.0f;
                            }
                            // Material attenuation is listed only in Wi-Fi mode, and only when at
                            // least one trazo matched a legend colour.
                            if (!planoEditorActivity.isDetectorMode() && !planoEditorActivity.isCameraMode() && !averageAttenuation.isEmpty()) {
                                paint.setColor(Color.parseColor("#0E7490"));
                                paint.setTextSize(12.0f);
                                paint.setFakeBoldText(true);
                                canvas.drawText("Atenuación por material (calculada de este proyecto)", 40, floatRef.element, paint);
                                floatRef.element += 20.0f;
                                paint.setFakeBoldText(false);
                                paint.setTextSize(11.0f);
                                paint.setColor(Color.parseColor("#1C1C1E"));
                                for (Map.Entry entry : (Set<Map.Entry>) averageAttenuation.entrySet()) {
                                    String material = (String) entry.getKey();
                                    canvas.drawText(u.o_2.f("Muros de ", material, " reducen la señal ~", String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(((Number) entry.getValue()).doubleValue())}, 1)), " dB"), 40, floatRef.element, paint);
                                    floatRef.element += 16.0f;
                                }
                                floatRef.element += 14.0f;
                            }
                            // Camera mode skips the star rating and design lines and only adds 16
                            // px before the closing notes.
                            if (planoEditorActivity.isCameraMode()) {
                                floatRef.element += 16.0f;
                            } else {
                                floatRef.element += 10.0f;
                                paint.setColor(Color.parseColor("#FFC107"));
                                paint.setTextSize(18.0f);
                                paint.setFakeBoldText(false);
                                String stars;
                                // Thresholds are inclusive lower bounds: 95.0 gives five stars,
                                // 90.0 four, 70.0 three, and anything under 70, including the 0.0
                                // used without a raster, gives two.
                                if (coveragePct >= 95.0d) {
                                    stars = "★★★★★";
                                } else if (coveragePct >= 85.0d) {
                                    stars = "★★★★☆";
                                } else if (coveragePct >= 70.0d) {
                                    stars = "★★★☆☆";
                                } else {
                                    stars = "★★☆☆☆";
                                }
                                canvas.drawText(stars, 40, floatRef.element, paint);
                                floatRef.element += 26.0f;
                                paint.setColor(Color.parseColor("#64748B"));
                                paint.setTextSize(11.0f);
                                canvas.drawText("Diseño: ".concat(designLabel), 40, floatRef.element, paint);
                                floatRef.element += 16.0f;
                                canvas.drawText(eg.d_2.h("Cobertura: ", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(coveragePct)}, 1)), " %"), 40, floatRef.element, paint);
                                floatRef.element += 22.0f;
                            }
                            paint.setColor(Color.parseColor("#64748B"));
                            paint.setTextSize(9.5f);
                            // The mode-specific note comes first, then a general disclaimer one
                            // line below.
                            canvas.drawText(planoEditorActivity.isDetectorMode() ? "Colocación alineada al espaciamiento estándar de NFPA 72." : planoEditorActivity.isCameraMode() ? "Campo de visión estimado según ángulo, alcance de referencia y bloqueo real por muros." : "Diseño alineado a buenas prácticas generales de cobertura Wi-Fi.", 40, floatRef.element, paint);
                            // The += inside the call moves the cursor 13 down before drawing, so
                            // this line sits under the previous note.
                            canvas.drawText("Estimación de apoyo para planear — no reemplaza una medición real en sitio.", 40, floatRef.element += 13.0f, paint);
                            planoEditorActivity.drawIcon(canvas);
                            // Finishing the page here lets the photo page start; pageNumber is
                            // raised only when this page was added.
                            pdfDocument.finishPage(summaryPage);
                            pageNumber++;
                        }
                        PlanoProyecto proyectoFotos = planoEditorActivity.proyecto;
                        if (proyectoFotos == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        }
                        // Photo candidates are camera points with a non-empty photoPath; points of
                        // other categories never get photos, even with a path.
                        ArrayList camerasWithPhoto = new ArrayList();
                        for (ApPoint point : proyectoFotos.puntosAp) {
                            if (Intrinsics.areEqual(point.category, "camara") && point.photoPath.length() > 0) {
                                camerasWithPhoto.add(point);
                            }
                        }
                        if (!camerasWithPhoto.isEmpty()) {
                            ArrayList photos = new ArrayList();
                            Iterator cameraIterator = camerasWithPhoto.iterator();
                            while (cameraIterator.hasNext()) {
                                ApPoint camera = (ApPoint) cameraIterator.next();
                                String photoPath = camera.photoPath;
                                // The first decode only reads bounds into options; a missing or
                                // unreadable file leaves outWidth at 0 or below, and that camera
                                // is skipped.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(photoPath, options);
                                Bitmap photoBitmap = null;
                                if (options.outWidth > 0) {
                                    // Largest power-of-two sample size that keeps the photo at least 340 px wide
                                    int sampleSize = 1;
                                    // Example: a 3000 px wide photo tests 1500, 750 and 375, all
                                    // at least 340, so sampleSize ends at 8; a 600 px photo stays
                                    // at 1 because 300 is under 340.
                                    while (options.outWidth / (sampleSize * 2) >= 340) {
                                        sampleSize *= 2;
                                    }
                                    BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
                                    sampledOptions.inSampleSize = sampleSize;
                                    // This decode can still return null, in which case the camera
                                    // is dropped from the page.
                                    photoBitmap = BitmapFactory.decodeFile(photoPath, sampledOptions);
                                }
                                // Every photo is drawn 340 wide, so its height scales by aspect
                                // ratio, e.g. 375 by 500 gives 340 * 500 / 375 ≈ 453.3.
                                PdfPhoto pdfPhoto = photoBitmap != null ? new PdfPhoto(camera, photoBitmap, (float) 340 * photoBitmap.getHeight() / photoBitmap.getWidth()) : null;
                                if (pdfPhoto != null) {
                                    photos.add(pdfPhoto);
                                }
                            }
                            // If no photo decoded, no photo page is added even though cameras had
                            // paths.
                            if (!photos.isEmpty()) {
                                // Photos are laid out two per row
                                ArrayList photoRows = qb.h_2.l1(photos, 2, 2);
                                Iterator rowIterator = photoRows.iterator();
                                // A pre-pass over the same rows as the drawing loop, so the page
                                // height matches what is drawn.
                                double rowsHeight = 0.0d;
                                while (rowIterator.hasNext()) {
                                    Iterator photoIterator = ((List) rowIterator.next()).iterator();
                                    if (!photoIterator.hasNext()) {
                                        throw new NoSuchElementException();
                                    }
                                    float rowHeight = ((PdfPhoto) photoIterator.next()).scaledHeight;
                                    while (photoIterator.hasNext()) {
                                        rowHeight = Math.max(rowHeight, ((PdfPhoto) photoIterator.next()).scaledHeight);
                                    }
                                    // Each row adds its tallest scaledHeight plus 22 for the
                                    // caption and 22 as a gap.
                                    rowsHeight += rowHeight + 22.0f + 22.0f;
                                }
                                // Example: rows of height 453.3 and 255 give 110 + 497.3 + 299 =
                                // 906.3, truncated to 906. Drawing starts at 90, so the final
                                // rowTop ends 20 above the page bottom, where the page number
                                // goes.
                                int pageHeight = (int) (110 + rowsHeight);
                                PdfDocument.Page photoPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(780, pageHeight, pageNumber).create());
                                Canvas photoCanvas = photoPage.getCanvas();
                                // Paint(3) combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG so
                                // scaled photos are smoothed.
                                Paint bitmapPaint = new Paint(3);
                                Paint titlePaint = new Paint(1);
                                titlePaint.setColor(Color.parseColor("#0E7490"));
                                titlePaint.setTextSize(20.0f);
                                titlePaint.setFakeBoldText(true);
                                Paint subtitlePaint = new Paint(1);
                                subtitlePaint.setColor(Color.parseColor("#64748B"));
                                subtitlePaint.setTextSize(10.0f);
                                Paint captionPaint = new Paint(1);
                                captionPaint.setColor(Color.parseColor("#1E293B"));
                                captionPaint.setTextSize(11.0f);
                                captionPaint.setFakeBoldText(true);
                                captionPaint.setTextAlign(Paint.Align.CENTER);
                                Paint pageNumberPaint = new Paint(1);
                                pageNumberPaint.setColor(Color.parseColor("#94A3B8"));
                                pageNumberPaint.setTextSize(9.0f);
                                pageNumberPaint.setTextAlign(Paint.Align.CENTER);
                                // Title and subtitle sit at fixed baselines 40 and 60, and photos
                                // start at 90 below them.
                                photoCanvas.drawText("Fotos de verificación en sitio", 40, 40.0f, titlePaint);
                                photoCanvas.drawText("Vista real desde donde va cada cámara, con el zoom ajustado a su lente.", 40, 60.0f, subtitlePaint);
                                PlanoProyecto proyectoCamaras = planoEditorActivity.proyecto;
                                if (proyectoCamaras == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                    throw null;
                                }
                                // Numbering runs over every camera point, with or without a photo,
                                // so a camera without a photo leaves a gap in the captions, e.g.
                                // photos for cameras 1 and 3.
                                Iterable<ApPoint> allPoints = proyectoCamaras.puntosAp;
                                ArrayList cameras = new ArrayList();
                                Iterator allPointsIterator = allPoints.iterator();
                                while (allPointsIterator.hasNext()) {
                                    Object point = allPointsIterator.next();
                                    if (Intrinsics.areEqual(((ApPoint) point).category, "camara")) {
                                        cameras.add(point);
                                    }
                                }
                                // Cameras are numbered by their position among all cameras
                                ArrayList numberedCameras = new ArrayList(qb.j.q0(cameras, 10));
                                Iterator numberingIterator = cameras.iterator();
                                int index = 0;
                                while (numberingIterator.hasNext()) {
                                    Object camera = numberingIterator.next();
                                    int number = index + 1;
                                    // index turns negative only after int overflow; that branch
                                    // calls qb.i.p0 and then throws.
                                    if (index < 0) {
                                        qb.i.p0();
                                        throw null;
                                    }
                                    numberedCameras.add(new pb.g_2((ApPoint) camera, Integer.valueOf(number)));
                                    index = number;
                                }
                                // Looked up with the ApPoint held in each PdfPhoto; a miss prints
                                // 0 as the camera number.
                                Map cameraNumbers = qb.w_2.E0(numberedCameras);
                                ArrayList rows = qb.h_2.l1(photos, 2, 2);
                                // rowTop starts at 90 and advances by the row's tallest photo plus
                                // 44, the same step the height pre-pass used.
                                float rowTop = 90.0f;
                                Iterator rowsIterator = rows.iterator();
                                while (rowsIterator.hasNext()) {
                                    List row = (List) rowsIterator.next();
                                    Iterator photoIterator = row.iterator();
                                    if (!photoIterator.hasNext()) {
                                        throw new NoSuchElementException();
                                    }
                                    float rowHeight = ((PdfPhoto) photoIterator.next()).scaledHeight;
                                    while (photoIterator.hasNext()) {
                                        rowHeight = Math.max(rowHeight, ((PdfPhoto) photoIterator.next()).scaledHeight);
                                    }
                                    // column counts 0 and then 1 within a row, choosing the left
                                    // or right slot.
                                    int column = 0;
                                    for (Object photoObject : row) {
                                        int nextColumn = column + 1;
                                        if (column < 0) {
                                            qb.i.p0();
                                            throw null;
                                        }
                                        PdfPhoto pdfPhoto = (PdfPhoto) photoObject;
                                        // Column 0 starts at x 40 and column 1 at 400; with photos
                                        // 340 wide the right edge is 740, leaving 40 on the 780
                                        // page.
                                        float left = (column * 360) + 40;
                                        float photoWidth = 340;
                                        ApPoint photoCamera = pdfPhoto.ap;
                                        RectF rectF = new RectF(left, rowTop, left + photoWidth, rowTop + pdfPhoto.scaledHeight);
                                        photoCanvas.drawBitmap(pdfPhoto.bitmap, null, rectF, bitmapPaint);
                                        Integer cameraNumber = (Integer) cameraNumbers.get(photoCamera);
                                        // The caption is centred under the photo at left + 170 and
                                        // 16 below the row's tallest photo, so captions in one row
                                        // share a baseline; trim removes the trailing space when
                                        // brandModel is empty.
                                        photoCanvas.drawText(StringsKt.trim("Cámara " + (cameraNumber != null ? cameraNumber.intValue() : 0) + " — " + photoCamera.frequency + " " + photoCamera.brandModel).toString(), photoWidth / 2.0f + left, rowTop + rowHeight + 16.0f, captionPaint);
                                        column = nextColumn;
                                    }
                                    // Same 44 px step as the pre-pass, so the last row ends where
                                    // the page number line was reserved.
                                    rowTop += rowHeight + 22.0f + 22.0f;
                                }
                                // The page number is centred horizontally, 20 above the bottom
                                // edge.
                                photoCanvas.drawText(eg.d_2.f(pageNumber, "Página "), 780 / 2.0f, pageHeight - 20.0f, pageNumberPaint);
                                planoEditorActivity.drawIcon(photoCanvas);
                                pdfDocument.finishPage(photoPage);
                            }
                        }
                        PlanoProyecto proyectoArchivo = planoEditorActivity.proyecto;
                        if (proyectoArchivo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        }
                        // Spaces and the path separator become underscores so the name stays a
                        // single file name, e.g. "Casa Norte" becomes "Casa_Norte".
                        String safeName = StringsKt.replace(proyectoArchivo.nombre, " ", "_", false).replace(File.separatorChar, '_');
                        // An empty project name falls back to "Plano".
                        String fileBaseName = safeName.length() == 0 ? "Plano" : safeName;
                        // The millisecond timestamp keeps repeated exports of one project from
                        // sharing a name; the file goes in the app's external cache directory.
                        File file = new File(planoEditorActivity.getExternalCacheDir(), fileBaseName + "_" + System.currentTimeMillis() + ".pdf");
                        // writeTo must run before close, because PdfDocument throws
                        // IllegalStateException when written after closing.
                        pdfDocument.writeTo(new FileOutputStream(file));
                        pdfDocument.close();
                        return file;
                    }
                    // Reached when proyecto was null at the first read.
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                default:
                    nd.l_2.V(result);
                    DwgDocument documentInfo = (DwgDocument) this.input;
                    VisorPlanosDwgListaActivity visorActivity = (VisorPlanosDwgListaActivity) this.activity;
                    // Branch 1: with the flag set, the copy goes through AppUtils.exportCopy with
                    // the type that AppUtils.fileTypeOf derives from the path.
                    if (this.withDraft) {
                        String filePath = documentInfo.filePath;
                        return AppUtils.exportCopy(visorActivity, filePath, documentInfo.name, AppUtils.fileTypeOf(filePath));
                    }
                    String sourcePath = documentInfo.filePath;
                    String nombre = documentInfo.name;
                    Intrinsics.checkNotNullParameter(nombre, "nombre");
                    // Without the flag, the destination is the export directory, named from the
                    // sanitized document name plus the source's extension; the
                    // checkNotNullParameter call above fails fast on a null name.
                    File copy = new File(AppUtils.exportDir(visorActivity), a1.f_2.k(AppUtils.sanitizeFileName(nombre), ".", AppUtils.extensionOf(sourcePath)));
                    // Source and destination Files are handed to ac.d_2.R; the method returns the
                    // destination File, not the value of that call.
                    ac.d_2.R(new File(sourcePath), copy);
                    return copy;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown as it is; the throw keyword only tells
            // the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown without
        // wrapping, and the declared return value is never produced.
        throw (T) thrown;
    }
}
