/*
 * Turns toolbar button clicks in the DWG plan viewer into actions on the activity and on its
 * canvas view, vistaLienzo. Each instance keeps an integer action and the activity, and onClick
 * switches on that action. The branches cover measuring, copying a box selection to
 * AnnotationClipboard relative to its center, pasting, deleting plan entities with a confirmation
 * for very large objects, duplicating and deleting annotations after an undo snapshot, the eraser
 * toggle, tool changes, and color and stroke popups. Copy and delete read the picked lists that
 * the view holds. Most branches need vistaLienzo and binding to be assigned, or they throw.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.ui.ActionLambda;
import app.ui3.DrawingScreenBinding;

import com.example.obbevo.R;
import com.example.obbevo.VisorPlanosDwgActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import uniffi.obbevo_dwg.SegmentoPlano;
import uniffi.obbevo_dwg.TextoPlano;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The only state is the two final fields, so a given instance runs the same branch on every click,
 * and every effect lands on the activity, its binding or its canvas view.
 */
public final class DwgToolbarClickListener implements View.OnClickListener {

    /**
     * Chooses the switch branch: values 0 through 28 have their own cases, and any other value
     * falls to the default branch, which selects the LAPIZ tool.
     */
    public final int action;

    /**
     * Every branch reads or changes this activity, mostly its vistaLienzo canvas, its binding rows
     * and its hint flags, so the listener stays tied to one activity instance.
     */
    public final VisorPlanosDwgActivity activity;

    /**
     * Stores both values without checking them. A null activity is caught by checkNotNullParameter
     * only in the branches that call it; the other branches hit a NullPointerException on their
     * first field access.
     */
    public DwgToolbarClickListener(VisorPlanosDwgActivity visorPlanosDwgActivity, int action) {
        this.action = action;
        this.activity = visorPlanosDwgActivity;
    }

    /**
     * The clicked view is never read; only the stored action decides what happens, and every case
     * ends with its own return, so no branch falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        // Declared for the whole switch but only case 18 assigns it, where it counts the deleted
        // annotations that gate the confirmation hint.
        int removedCount = 0;
        final VisorPlanosDwgActivity visorPlanosDwgActivity = this.activity;
        switch (this.action) {
            case 0:
                // Throws NullPointerException before finish() runs if the listener was built with
                // a null activity.
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                visorPlanosDwgActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView = visorPlanosDwgActivity.vistaLienzo;
                // This check repeats before each use of vistaLienzo or binding: an unassigned
                // field makes Intrinsics throw UninitializedPropertyAccessException, so the branch
                // stops before any change is made to the screen.
                if (planoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    // Never reached, because the call on the line above throws.
                    throw null;
                }
                // Starts a measurement with true as its argument, and the label is set afterwards
                // so the prompt replaces whatever text the bar showed before.
                planoView.startMeasure(true);
                DrawingScreenBinding drawingScreenBinding = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding.valueLabelP.setText("Toca y arrastra para medir");
                visorPlanosDwgActivity.showEditBars();
                return;
            case 2:
                PlanoView planoView2 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Reference measuring sets the view's fields directly instead of calling
                // startMeasure: measuring on, polyline off, referenceMeasure on. It then clears
                // points, undone points, cursor and snap state so nothing from an earlier
                // measurement is carried over, and invalidates the view to redraw.
                planoView2.measuring = true;
                planoView2.measurePolyline = false;
                planoView2.referenceMeasure = true;
                planoView2.measurePoints.clear();
                planoView2.undoneMeasurePoints.clear();
                planoView2.measureCursor = null;
                planoView2.snapPoint = null;
                planoView2.snapFeedback = false;
                planoView2.orthoFeedback = false;
                planoView2.measureTouch = false;
                planoView2.invalidate();
                DrawingScreenBinding drawingScreenBinding2 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding2.valueLabelP.setText("Arrastra sobre una medida conocida");
                visorPlanosDwgActivity.showEditBars();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView3 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Ends the measurement on the view first and then swaps the edit bars back to the
                // normal bar, so the bar change reflects a stopped measurement.
                planoView3.stopMeasure();
                visorPlanosDwgActivity.showNormalBar();
                return;
            case 4:
                // Entering copy selection starts by clearing any earlier selection mode, then
                // hides the layer, eraser, brush and top bars and the value label before showing
                // the color row.
                visorPlanosDwgActivity.clearSelectionMode();
                DrawingScreenBinding drawingScreenBinding3 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding3.layerRow.setVisibility(View.GONE);
                PlanoView planoView4 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                planoView4.stopMeasure();
                DrawingScreenBinding drawingScreenBinding4 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding4.eraserRow.setVisibility(View.GONE);
                DrawingScreenBinding drawingScreenBinding5 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding5.brushRow.setVisibility(View.GONE);
                DrawingScreenBinding drawingScreenBinding6 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding6.topBarRow.setVisibility(View.GONE);
                DrawingScreenBinding drawingScreenBinding7 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding7.valueLabelP.setVisibility(View.GONE);
                DrawingScreenBinding drawingScreenBinding8 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // colorRow is made visible before animateFadeIn runs on it.
                drawingScreenBinding8.colorRow.setVisibility(View.VISIBLE);
                DrawingScreenBinding drawingScreenBinding9 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                visorPlanosDwgActivity.animateFadeIn(drawingScreenBinding9.colorRow);
                PlanoView planoView5 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // With the tool set to NINGUNO and the old plan selection cleared,
                // planSelectEnabled is switched on, and invalidate redraws the cleared state.
                planoView5.setTool(DrawTool.NINGUNO);
                planoView5.stopMeasure();
                planoView5.clearPlanSelection();
                planoView5.planSelectEnabled = true;
                planoView5.invalidate();
                // Resets the selection summary to an empty one with zero counts, since
                // clearPlanSelection has just emptied the picked lists.
                visorPlanosDwgActivity.updateSelectionSummary(false, 0, 0, 0);
                visorPlanosDwgActivity.updateSelectionAlpha();
                // extraFlag makes the box-drag hint appear only the first time per activity
                // instance. It is set before showHint, so later entries into this mode skip the
                // hint.
                if (!visorPlanosDwgActivity.extraFlag) {
                    visorPlanosDwgActivity.extraFlag = true;
                    visorPlanosDwgActivity.showHint("Arrastra un recuadro para encerrar lo que quieres copiar. De izquierda a derecha toma lo que quede completo adentro; de derecha a izquierda, todo lo que toque el recuadro.", ButtonTone.CYAN);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView6 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Drops the last measure point; case 14 moves points back from
                // undoneMeasurePoints.
                planoView6.undoMeasurePoint();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                // Hands cancellation to the activity; no view state is touched here.
                visorPlanosDwgActivity.cancelEditing();
                return;
            case 7:
                final PlanoView planoView7 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // The view's own text paint is reused to measure copied texts, so its text size is
                // left at the value set for the last text measured.
                final Paint paint = planoView7.textPaint;
                final List<SegmentoPlano> list = (List<SegmentoPlano>) planoView7.pickedSegments;
                final List<TextoPlano> list2 = (List<TextoPlano>) planoView7.pickedTexts;
                final List<PlanAnnotation> shapesSel = (List<PlanAnnotation>) planoView7.pickedAnnotations;
                pb.l_2 copiedCounts;
                // With no picked segments, texts or annotations the result stays null and the hint
                // at the end asks for a box selection; AnnotationClipboard is not touched in that
                // case.
                if (list.isEmpty() && list2.isEmpty() && shapesSel.isEmpty()) {
                    copiedCounts = null;
                } else {
                    // Bounding box of everything selected; the copy is stored relative to its center.
                    kotlin.jvm.internal.Ref.DoubleRef minX = new kotlin.jvm.internal.Ref.DoubleRef();
                    // The min values start at Double.MAX_VALUE and the max values at
                    // -Double.MAX_VALUE, so the first point passed to extendBounds sets them.
                    minX.element = Double.MAX_VALUE;
                    kotlin.jvm.internal.Ref.DoubleRef maxX = new kotlin.jvm.internal.Ref.DoubleRef();
                    maxX.element = -Double.MAX_VALUE;
                    kotlin.jvm.internal.Ref.DoubleRef minY = new kotlin.jvm.internal.Ref.DoubleRef();
                    minY.element = Double.MAX_VALUE;
                    kotlin.jvm.internal.Ref.DoubleRef maxY = new kotlin.jvm.internal.Ref.DoubleRef();
                    maxY.element = -Double.MAX_VALUE;
                    // Both endpoints of every picked segment go into the bounds.
                    for (SegmentoPlano segmento : list) {
                        PlanoView.extendBounds(minX, maxX, minY, maxY, segmento.getX1(), segmento.getY1());
                        PlanoView.extendBounds(minX, maxX, minY, maxY, segmento.getX2(), segmento.getY2());
                    }
                    // A text adds only its insertion point, not its measured width or height.
                    for (TextoPlano texto : list2) {
                        PlanoView.extendBounds(minX, maxX, minY, maxY, texto.getX(), texto.getY());
                    }
                    // boundsOf may return null; in that case the annotations add nothing to the
                    // bounds.
                    OrientedBox frame = planoView7.boundsOf(shapesSel);
                    if (frame != null) {
                        // Only the two opposite corners (minU,minV) and (maxU,maxV) of the
                        // oriented box are turned into world coordinates through worldX and worldY
                        // and added; the other two corners are not.
                        pb.g_2[] corners = new pb.g_2[2];
                        corners[0] = new pb.g_2(frame.minU, frame.minV);
                        corners[1] = new pb.g_2(frame.maxU, frame.maxV);
                        for (pb.g_2 corner : (List<pb.g_2>) qb.i.l0(corners)) {
                            double localX = ((Number) corner.a).doubleValue();
                            double localY = ((Number) corner.b).doubleValue();
                            PlanoView.extendBounds(minX, maxX, minY, maxY, frame.worldX(localX, localY),
                                    frame.worldY(localX, localY));
                        }
                    }
                    // Example: a single segment from (10,0) to (30,20) gives bounds 10..30 and
                    // 0..20, a center of (20,10), and stored coordinates of (-10,-10) and (10,10).
                    double centerX = (minX.element + maxX.element) / 2;
                    double centerY = (minY.element + maxY.element) / 2;
                    // When only annotations are picked, figure is set to null so a figure from an
                    // earlier copy can't be pasted along with them.
                    if (list.isEmpty() && list2.isEmpty()) {
                        AnnotationClipboard.figure = null;
                    } else {
                        // Segments are ordered with PlanComparator(11) before packing, so coords
                        // and colors follow that order. Each segment takes four doubles and one
                        // color entry at the same index.
                        List sorted = qb.h_2.Z0(new PlanComparator(11), list);
                        double[] coords = new double[sorted.size() * 4];
                        int[] colors = new int[sorted.size()];
                        int index = 0;
                        for (SegmentoPlano segmento : (List<SegmentoPlano>) sorted) {
                            // Example: the third segment (index 2) fills coords[8] to coords[11],
                            // and its color goes to colors[2].
                            int offset = index * 4;
                            coords[offset] = segmento.getX1() - centerX;
                            coords[offset + 1] = segmento.getY1() - centerY;
                            coords[offset + 2] = segmento.getX2() - centerX;
                            coords[offset + 3] = segmento.getY2() - centerY;
                            // Each channel is masked to its low 8 bits before Color.rgb builds an
                            // opaque color.
                            colors[index] = Color.rgb(segmento.getR_w2LRezQ() & 0xff, segmento.getG_w2LRezQ() & 0xff,
                                    segmento.getB_w2LRezQ() & 0xff);
                            index++;
                        }
                        // Plan height times zoom gives the paint size in pixels, and measured
                        // pixel widths are divided by the same zoom to get back to plan units.
                        float zoom = planoView7.screenScale();
                        ArrayList copiedTexts = new ArrayList<>(qb.j.q0(list2, 10));
                        for (TextoPlano texto : list2) {
                            double altura = texto.getAltura();
                            // Multi-line texts are split on newline, and the widest line sets the
                            // block width.
                            List lines = StringsKt.split(texto.getTexto(), new String[]{"\n"}, false, 0);
                            double zoomValue = zoom;
                            float textSize = (float) (altura * zoomValue);
                            // The paint size is kept at least 1, so very small heights or zooms
                            // still measure with size 1.
                            if (textSize < 1.0F) {
                                textSize = 1.0F;
                            }
                            paint.setTextSize(textSize);
                            double width = 0.0;
                            for (String line : (List<String>) lines) {
                                // Example: altura 2 and zoom 3 give paint size 6; a line measuring
                                // 30 px gives a width of 10 plan units.
                                width = Math.max(width, paint.measureText(line) / zoomValue);
                            }
                            int alineacionH = texto.getAlineacionH();
                            // alineacionH 1 gives anchor 0.5, 2 gives 1.0, and any other value
                            // gives 0, so shiftX moves the start left by none, half or all of the
                            // width.
                            double anchorX = alineacionH != 1 ? alineacionH != 2 ? 0.0 : 1.0 : 0.5;
                            int alineacionV = texto.getAlineacionV();
                            double anchorY;
                            // Vertical anchor: alineacionV 0 gives 0.8*altura, 1 gives 0.8*altura
                            // minus half the block height (1.2*altura per line), and any other
                            // value gives 0. For example, 3 lines with altura 2 give 1.6 - 3*2.4/2
                            // = -2.0.
                            if (alineacionV != 0) {
                                if (alineacionV != 1) {
                                    anchorY = 0.0;
                                } else {
                                    anchorY = 0.8 * altura - lines.size() * (1.2 * altura) / 2;
                                }
                            } else {
                                anchorY = 0.8 * altura;
                            }
                            // The offset (shiftX, -anchorY) is rotated by the text rotation and
                            // added to the insertion point. Example at rotation 0: centered text
                            // of width 10 and alineacionV 0 with altura 2 lands at (x-5, y-1.6).
                            double cos = Math.cos(texto.getRotacion());
                            double sin = Math.sin(texto.getRotacion());
                            double x = texto.getX();
                            double shiftX = -width * anchorX;
                            double y = sin * shiftX + texto.getY() - cos * anchorY;
                            // The copy keeps the full string, the center-relative position, the
                            // height, the rotation and the masked color.
                            copiedTexts.add(new FigureText(texto.getTexto(), sin * anchorY + (cos * shiftX + x) - centerX,
                                    y - centerY, altura, texto.getRotacion(),
                                    Color.rgb(texto.getR_w2LRezQ() & 0xff, texto.getG_w2LRezQ() & 0xff,
                                            texto.getB_w2LRezQ() & 0xff)));
                        }
                        // The new figure replaces whatever AnnotationClipboard held from an
                        // earlier copy.
                        AnnotationClipboard.figure = new figures.CopiedFigure(coords, colors, copiedTexts);
                    }
                    ArrayList copiedShapes;
                    if (shapesSel.isEmpty()) {
                        copiedShapes = null;
                    } else {
                        copiedShapes = new ArrayList<>(qb.j.q0(shapesSel, 10));
                        for (PlanAnnotation shape : shapesSel) {
                            // Each annotation is passed to transform with minus the center and
                            // with 0.0 and 1.0, so it shares the center-relative frame used by the
                            // figure coordinates.
                            copiedShapes.add(planoView7.transform(shape, -centerX, -centerY, 0.0, 1.0));
                        }
                    }
                    // Set to null when no annotations are picked, which clears annotations left
                    // from an earlier copy.
                    AnnotationClipboard.annotations = copiedShapes;
                    // The plan-text strings are collected in selection order, ahead of the
                    // annotation texts.
                    ArrayList textValues = new ArrayList<>(qb.j.q0(list2, 10));
                    for (TextoPlano texto : list2) {
                        textValues.add(texto.getTexto());
                    }
                    ArrayList textShapes = new ArrayList<>();
                    for (PlanAnnotation shape : shapesSel) {
                        // Only annotations whose type is 2 contribute their text field.
                        if (shape.type == 2) {
                            textShapes.add(shape);
                        }
                    }
                    ArrayList shapeTexts = new ArrayList<>(qb.j.q0(textShapes, 10));
                    for (Object shape : textShapes) {
                        shapeTexts.add(((PlanAnnotation) shape).text);
                    }
                    // Both text lists go to copyTexts together, so plan texts and type-2
                    // annotation texts are handed over in one call.
                    planoView7.copyTexts(new ArrayList(qb.h_2.U0(textValues, shapeTexts)));
                    // The three sizes are taken from the picked lists and read back below to build
                    // the success message.
                    copiedCounts = new pb.l_2(list.size(), list2.size(), shapesSel.size());
                }
                if (copiedCounts == null) {
                    visorPlanosDwgActivity.showHint("Primero encierra algo con el recuadro", ButtonTone.AMBAR);
                    return;
                }
                // The selection alpha is refreshed only after a copy that succeeded.
                visorPlanosDwgActivity.updateSelectionAlpha();
                int intValue = ((Number) copiedCounts.a).intValue();
                int intValue2 = ((Number) copiedCounts.b).intValue();
                int intValue3 = ((Number) copiedCounts.c).intValue();
                ArrayList arrayList = new ArrayList();
                // Only non-zero counts are added, so a category with nothing copied is left out of
                // the message.
                if (intValue > 0) {
                    arrayList.add(intValue + " líneas");
                }
                if (intValue2 > 0) {
                    arrayList.add(intValue2 + " textos");
                }
                if (intValue3 > 0) {
                    arrayList.add(intValue3 + " anotaciones");
                }
                // The note about the phone clipboard is added only when plan texts were copied;
                // type-2 annotation texts alone do not add it.
                visorPlanosDwgActivity.showHint("Copiado: " + qb.h_2.N0(arrayList, ", ", null, null, null, 62) + ". Toca Pegar para ponerlo en el plano" + (intValue2 > 0 ? " (el texto también quedó en el portapapeles del teléfono)." : "."), ButtonTone.VERDE);
                return;
            case 8:
                PlanoView planoView8 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // pasteClipboard returns the ids of what it inserted, and an empty list is read as
                // nothing having been copied yet.
                List<Long> importPendingShapes = planoView8.pasteClipboard();
                if (importPendingShapes.isEmpty()) {
                    visorPlanosDwgActivity.showHint("Aún no has copiado nada", ButtonTone.AMBAR);
                    return;
                }
                // Editing is cancelled and view mode with the SELECCIONAR tool is set before the
                // selection is changed, so the pasted ids are what is left selected after the
                // switch.
                visorPlanosDwgActivity.cancelEditing();
                visorPlanosDwgActivity.showViewMode();
                visorPlanosDwgActivity.setTool(DrawTool.SELECCIONAR);
                PlanoView planoView9 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // The old selection is cleared before the pasted ids are added, and
                // notifySelection runs after invalidate.
                planoView9.selectedIds.clear();
                planoView9.selectedIds.addAll(importPendingShapes);
                planoView9.invalidate();
                planoView9.notifySelection();
                visorPlanosDwgActivity.showHint("Pegado en el centro de la pantalla. Arrástralo para moverlo; la bolita de arriba lo gira y el cuadrito de la esquina lo agranda o achica.", ButtonTone.VERDE);
                return;
            case 9:
                PlanoView planoView10 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Each click flips the erase state, and largeErasePrompted is reset on every
                // toggle, on or off.
                boolean eraseOn = !planoView10.eraseEnabled;
                planoView10.eraseEnabled = eraseOn;
                planoView10.largeErasePrompted = false;
                planoView10.invalidate();
                DrawingScreenBinding drawingScreenBinding10 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The erase button's active look follows the new state.
                VisorPlanosDwgActivity.setToggleActive(drawingScreenBinding10.eraseButton, eraseOn);
                // initialized limits the erase hint to the first time eraser mode is turned on for
                // this activity instance.
                if (eraseOn && !visorPlanosDwgActivity.initialized) {
                    visorPlanosDwgActivity.initialized = true;
                    visorPlanosDwgActivity.showHint("Toca o arrastra sobre lo que quieras borrar: una línea, un símbolo, un texto o una anotación. Si te equivocas, usa las flechas de deshacer de la izquierda.", ButtonTone.CYAN);
                    return;
                }
                return;
            case 10:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView11 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Cases 10, 12 and 27 all call undo on the view, and cases 11 and 28 call redo.
                planoView11.undo();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView12 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                planoView12.redo();
                return;
            case 12:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView13 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                planoView13.undo();
                return;
            case 13:
                final PlanoView planoView14 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // One boxed zero is reused as the default count for entities that are missing from
                // the maps.
                Integer zero = 0;
                final List<SegmentoPlano> list3 = (List<SegmentoPlano>) planoView14.pickedSegments;
                final List<TextoPlano> list4 = (List<TextoPlano>) planoView14.pickedTexts;
                // Only the number of picked annotations is needed here; the annotations themselves
                // are not read in this branch.
                final int size = ((List) planoView14.pickedAnnotations).size();
                SelectionResult selection;
                if (list3.isEmpty() && list4.isEmpty() && size == 0) {
                    selection = null;
                } else if (planoView14.planSelectionPending) {
                    selection = new SelectionResult(qb.s_2.a, 0, 0, 0, true, size);
                } else {
                    // Plan entities touched by the selection
                    LinkedHashSet<Long> entityIds = new LinkedHashSet<>();
                    for (SegmentoPlano segmento : list3) {
                        long entidad = segmento.getEntidad_s_VKNKU();
                        if (entidad != 0L) {
                            entityIds.add(entidad);
                        }
                    }
                    for (TextoPlano texto : list4) {
                        long entidad = texto.getEntidad_s_VKNKU();
                        if (entidad != 0L) {
                            entityIds.add(entidad);
                        }
                    }
                    // Line count of each entity in the whole plan
                    HashMap<Long, Integer> totalLines = new HashMap<>();
                    for (SegmentoPlano segmento : (List<SegmentoPlano>) planoView14.segments) {
                        long entidad = segmento.getEntidad_s_VKNKU();
                        if (entityIds.contains(entidad)) {
                            Integer count = totalLines.get(entidad);
                            if (count == null) {
                                count = zero;
                            }
                            totalLines.put(entidad, count.intValue() + 1);
                        }
                    }
                    // Line count of each entity inside the selection
                    HashMap<Long, Integer> selectedLines = new HashMap<>();
                    // Counts picked segments per entity, entity 0 included, though only ids in
                    // entityIds are compared later.
                    for (SegmentoPlano segmento : list3) {
                        long entidad = segmento.getEntidad_s_VKNKU();
                        Integer count = selectedLines.get(entidad);
                        if (count == null) {
                            count = zero;
                        }
                        selectedLines.put(entidad, count.intValue() + 1);
                    }
                    // Unless crossing, only entities lying completely inside the box are taken
                    LinkedHashSet<Long> complete = new LinkedHashSet<>();
                    int skipped = 0;
                    for (Long entidad : entityIds) {
                        // In crossing mode every touched entity is kept. Otherwise an entity is
                        // kept only when its picked line count equals its total line count, so an
                        // entity with 5 lines and 3 picked is skipped.
                        if (!planoView14.planBoxCrossing) {
                            Integer total = totalLines.get(entidad);
                            if (total == null) {
                                total = zero;
                            }
                            Integer selected = selectedLines.get(entidad);
                            if (selected == null) {
                                selected = zero;
                            }
                            // Texts-only entities have total 0 and picked 0, which are equal, so
                            // they are kept.
                            if (!total.equals(selected)) {
                                skipped++;
                                continue;
                            }
                        }
                        complete.add(entidad);
                    }
                    // lineTotal adds up the full line counts of the kept entities.
                    int lineTotal = 0;
                    for (Long entidad : complete) {
                        Integer count = totalLines.get(entidad);
                        if (count == null) {
                            count = zero;
                        }
                        lineTotal = count.intValue() + lineTotal;
                    }
                    // largest is the biggest line count among the kept entities, or null when none
                    // are kept, which makes maxLines 0.
                    Iterator<Long> iterator = complete.iterator();
                    Integer largest;
                    if (!iterator.hasNext()) {
                        largest = null;
                    } else {
                        Integer first = totalLines.get(iterator.next());
                        largest = (first == null ? zero : first).intValue();
                        while (iterator.hasNext()) {
                            Integer next = totalLines.get(iterator.next());
                            if (next == null) {
                                next = zero;
                            }
                            if (largest.compareTo(next) < 0) {
                                largest = next;
                            }
                        }
                    }
                    int maxLines = largest != null ? largest.intValue() : 0;
                    selection = new SelectionResult(complete, lineTotal, maxLines, skipped, false, size);
                }
                if (selection == null) {
                    visorPlanosDwgActivity.showHint("Primero encierra algo con el recuadro", ButtonTone.AMBAR);
                    return;
                }
                final Set<Long> set = selection.entities;
                // The tooMany case ends here with a warning, before any deletion.
                if (selection.tooMany) {
                    visorPlanosDwgActivity.showHint("El recuadro tomó demasiadas líneas (más de 60,000). Hazlo más chico para poder borrar con seguridad.", ButtonTone.AMBAR);
                    return;
                }
                // Reached when no whole entity was kept and no annotation was picked, which
                // happens in window mode when only parts of entities were inside the box.
                if (set.isEmpty() && selection.shapeCount == 0) {
                    visorPlanosDwgActivity.showHint("Lo encerrado son solo partes de objetos más grandes (como bloques). De izquierda a derecha solo se borran objetos completos; arrastra de derecha a izquierda para borrar todo lo que toque el recuadro.", ButtonTone.AMBAR);
                    return;
                }
                // The action carries the whole selection result, and it runs either right away or
                // only after confirmation.
                ActionLambda deleteAction = new ActionLambda(14, visorPlanosDwgActivity, selection);
                int largestObject = selection.maxLines;
                // Example: window mode with entity A (4 lines, all picked) and entity B (3000
                // lines, 10 picked) keeps only A, so maxLines is 4 and deletion runs at once;
                // crossing mode keeps both, maxLines becomes 3000, and the dialog appears.
                if (largestObject > 2500) {
                    // The prompt shows the largest object's line count and the number of kept
                    // entities; SIN_ACCION_5 is passed as the dialog's other action.
                    visorPlanosDwgActivity.confirmDeletePlan("Entre lo que vas a borrar hay un objeto de " + largestObject + " líneas: parece un bloque grande del plano, no una línea suelta. " + ("Se borrarían " + set.size() + " objetos del plano en total. ") + "¿Continuar?", deleteAction, ValorLazyGemini.SIN_ACCION_5);
                    return;
                } else {
                    deleteAction.invoke();
                    return;
                }
            case 14:
                PlanoView planoView15 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Measure redo moves the last undone point back onto measurePoints, and then
                // notifies and redraws; with nothing undone it does nothing.
                ArrayList arrayList2 = planoView15.undoneMeasurePoints;
                if (!arrayList2.isEmpty()) {
                    planoView15.measurePoints.add(arrayList2.remove(arrayList2.size() - 1));
                    planoView15.notifyMeasure();
                    planoView15.invalidate();
                    return;
                }
                return;
            case 15:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                // Only switches the activity to view mode.
                visorPlanosDwgActivity.showViewMode();
                return;
            case 16:
                PlanoView planoView16 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // selectedIds is cleared and refilled in place further down, so it keeps referring
                // to the view's own set.
                AbstractCollection selectedIds = planoView16.selectedIds;
                List<PlanAnnotation> planShapeListSelectedShapes = planoView16.selectedAnnotations();
                if (!planShapeListSelectedShapes.isEmpty()) {
                    // The undo snapshot is taken before any copy is added, so undo returns to the
                    // list without the duplicates.
                    planoView16.pushUndo();
                    // Duplicates are shifted by a fixed on-screen distance
                    float offsetPixels = planoView16.density * 24.0f;
                    double offset = offsetPixels / planoView16.screenScale();
                    ArrayList arrayList3 = new ArrayList(qb.j.q0(planShapeListSelectedShapes, 10));
                    for (PlanAnnotation planShape : planShapeListSelectedShapes) {
                        // Each copy gets a fresh id from newId before it is shifted.
                        arrayList3.add(planoView16.transform(PlanAnnotation.copy(planShape, planoView16.newId(), 0, 0.0d, null, null, 0.0d, 0.0d, 0.0d, 0.0d, null, null, 8190), offset, -offset, 0.0d, 1.0d));
                    }
                    // The copies are added to the annotations, and the selection is then replaced
                    // by their ids, so the duplicates are selected and the originals are not.
                    planoView16.annotations.addAll(arrayList3);
                    selectedIds.clear();
                    ArrayList arrayList4 = new ArrayList(qb.j.q0(arrayList3, 10));
                    Iterator shapeIterator = arrayList3.iterator();
                    while (shapeIterator.hasNext()) {
                        arrayList4.add(Long.valueOf(((PlanAnnotation) shapeIterator.next()).id));
                    }
                    selectedIds.addAll(arrayList4);
                    planoView16.notifySelection();
                    visorPlanosDwgActivity.showHint("Duplicado. Arrástralo para ponerlo donde quieras", ButtonTone.VERDE);
                    return;
                }
                return;
            case 17:
                PlanoView planoView17 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Case 17 pastes like case 8 but keeps the current mode and tool, changing only
                // the selection.
                List<Long> importPendingShapes2 = planoView17.pasteClipboard();
                if (importPendingShapes2.isEmpty()) {
                    visorPlanosDwgActivity.showHint("Aún no has copiado nada", ButtonTone.AMBAR);
                    return;
                }
                PlanoView planoView18 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                planoView18.selectedIds.clear();
                planoView18.selectedIds.addAll(importPendingShapes2);
                planoView18.invalidate();
                planoView18.notifySelection();
                visorPlanosDwgActivity.showHint("Pegado en el centro de la pantalla. Arrástralo para moverlo", ButtonTone.VERDE);
                return;
            case 18:
                PlanoView planoView19 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                List<PlanAnnotation> planShapeListSelectedShapes2 = planoView19.selectedAnnotations();
                if (!planShapeListSelectedShapes2.isEmpty()) {
                    // The snapshot is taken before the annotations are removed, which is what lets
                    // the hint offer undo.
                    planoView19.pushUndo();
                    ArrayList arrayList5 = new ArrayList(qb.j.q0(planShapeListSelectedShapes2, 10));
                    Iterator removeIterator = planShapeListSelectedShapes2.iterator();
                    while (removeIterator.hasNext()) {
                        arrayList5.add(Long.valueOf(((PlanAnnotation) removeIterator.next()).id));
                    }
                    // The ids of the selected annotations become the set that IdSetFilter uses
                    // against the view's annotation list.
                    Set idSet = qb.h_2.k1(arrayList5);
                    qb.n_2.v0(planoView19.annotations, new IdSetFilter(idSet, 1));
                    planoView19.selectedIds.clear();
                    planoView19.notifySelection();
                    // removedCount is the number of selected annotations, and it is only above
                    // zero when there was a selection to delete.
                    removedCount = planShapeListSelectedShapes2.size();
                }
                if (removedCount > 0) {
                    visorPlanosDwgActivity.showHint("Borrado. Puedes deshacerlo con la flecha de la izquierda", ButtonTone.VERDE);
                    return;
                }
                return;
            case 19:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                // Cases 19, 20, 22, 23 and the default branch only call setTool on the activity,
                // each with its own DrawTool.
                visorPlanosDwgActivity.setTool(DrawTool.MARCADOR);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                visorPlanosDwgActivity.setTool(DrawTool.TEXTO);
                return;
            case 21:
                PlanoView planoView20 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Clears the measurement points, undo history, cursor and snap feedback without
                // changing the measuring flags, so measuring mode stays on with an empty
                // measurement.
                planoView20.measurePoints.clear();
                planoView20.undoneMeasurePoints.clear();
                planoView20.measureCursor = null;
                planoView20.snapPoint = null;
                planoView20.snapFeedback = false;
                planoView20.orthoFeedback = false;
                planoView20.notifyMeasure();
                planoView20.invalidate();
                DrawingScreenBinding drawingScreenBinding11 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding11.valueLabelP.setText("Toca y arrastra para medir");
                return;
            case 22:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                visorPlanosDwgActivity.setTool(DrawTool.SELECCIONAR);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                visorPlanosDwgActivity.setTool(DrawTool.BORRADOR);
                return;
            case 24:
                // The color popup is not opened while the eraser tool is active.
                if (visorPlanosDwgActivity.currentTool != DrawTool.BORRADOR) {
                    float density = visorPlanosDwgActivity.getResources().getDisplayMetrics().density;
                    LinearLayout linearLayout = new LinearLayout(visorPlanosDwgActivity);
                    linearLayout.setOrientation(0);
                    linearLayout.setBackgroundResource(R.drawable.bg_barra_dwg);
                    // Padding, swatch size, margins and elevation are given in dp and multiplied
                    // by the display density, then truncated to whole pixels.
                    int padding = (int) (10 * density);
                    linearLayout.setPadding(padding, padding, padding, padding);
                    // The popup wraps its content (-2 is WRAP_CONTENT) and is focusable; with
                    // outside touch enabled, a tap outside it closes it.
                    PopupWindow popupWindow = new PopupWindow((View) linearLayout, -2, -2, true);
                    // A transparent ColorDrawable lets the bg_barra_dwg background of the layout
                    // show.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    popupWindow.setElevation(16 * density);
                    popupWindow.setOutsideTouchable(true);
                    // ORing with -16777216 (0xFF000000) makes the current color fully opaque, so
                    // it can match a parsed palette color that has no alpha.
                    int selectedColor = visorPlanosDwgActivity.currentColor() | (-16777216);
                    for (final String str : visorPlanosDwgActivity.palette) {
                        // Color.parseColor throws IllegalArgumentException for a palette string it
                        // cannot parse, which stops the popup from being built.
                        final int color = Color.parseColor(str);
                        View swatch = new View(visorPlanosDwgActivity);
                        swatch.setBackgroundResource(R.drawable.bg_color_swatch_circle);
                        swatch.setBackgroundTintList(ColorStateList.valueOf(color));
                        // The swatch matching the current color is drawn at 1.25 times size, and
                        // the Y scale copies the X scale.
                        swatch.setScaleX(color == selectedColor ? 1.25f : 1.0f);
                        swatch.setScaleY(swatch.getScaleX());
                        int swatchSize = (int) (30 * density);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(swatchSize, swatchSize);
                        int margin = (int) (4 * density);
                        layoutParams.setMarginStart(margin);
                        layoutParams.setMarginEnd(margin);
                        swatch.setLayoutParams(layoutParams);
                        // Each swatch listener receives the popup along with its color, so
                        // choosing a color has the popup at hand.
                        swatch.setOnClickListener(new ToolbarColorListener(visorPlanosDwgActivity, color, popupWindow, 1));
                        linearLayout.addView(swatch);
                    }
                    DrawingScreenBinding drawingScreenBinding12 = visorPlanosDwgActivity.binding;
                    if (drawingScreenBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shown with gravity 81 (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL) relative
                    // to canvasContainer, 96 dp above the bottom.
                    popupWindow.showAtLocation(drawingScreenBinding12.canvasContainer, 81, 0, (int) (96 * density));
                    return;
                }
                return;
            case 25:
                DrawTool tool = visorPlanosDwgActivity.currentTool;
                // The stroke popup is skipped for the eraser and select tools, which have no
                // stroke settings here.
                if (tool != DrawTool.BORRADOR && tool != DrawTool.SELECCIONAR) {
                    float density = visorPlanosDwgActivity.getResources().getDisplayMetrics().density;
                    LinearLayout linearLayout2 = new LinearLayout(visorPlanosDwgActivity);
                    linearLayout2.setOrientation(1);
                    linearLayout2.setBackgroundResource(R.drawable.bg_barra_dwg);
                    // The 16 dp elevation also serves, truncated, as the horizontal padding.
                    float elevation = 16 * density;
                    int horizontalPadding = (int) elevation;
                    int verticalPadding = (int) (12 * density);
                    linearLayout2.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    linearLayout2.setMinimumWidth((int) (280 * density));
                    // The panel chosen here depends on DrawTool ordinals: 3 gets the marker
                    // sliders, 4 the text-size slider, and every other tool the line sliders.
                    // Reordering the enum changes which panel appears.
                    int toolOrdinal = visorPlanosDwgActivity.currentTool.ordinal();
                    if (toolOrdinal != 3) {
                        if (toolOrdinal != 4) {
                            PlanoView planoView21 = visorPlanosDwgActivity.vistaLienzo;
                            if (planoView21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                                throw null;
                            }
                            // Line sliders: width from 1 to 12 and transparency from 0 to 90
                            // percent. Each opens at the view's current value, with the width
                            // truncated to an int, so 3.7 shows as 3.
                            linearLayout2.addView(visorPlanosDwgActivity.createSliderRow("Grosor", 1, 12, (int) planoView21.penWidth, 1, "", new DwgVisorLambda(visorPlanosDwgActivity, 4)));
                            PlanoView planoView22 = visorPlanosDwgActivity.vistaLienzo;
                            if (planoView22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                                throw null;
                            }
                            // Transparency is stored as a fraction and shown as a rounded percent,
                            // so 0.35 opens the slider at 35.
                            linearLayout2.addView(visorPlanosDwgActivity.createSliderRow("Transparencia", 0, 90, (int) Math.round(planoView22.penTransparency * 100), 5, "%", new DwgVisorLambda(visorPlanosDwgActivity, 5)));
                        } else {
                            PlanoView planoView25 = visorPlanosDwgActivity.vistaLienzo;
                            if (planoView25 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                                throw null;
                            }
                            // Text size runs from 8 to 48, starting from the view's current
                            // textSize truncated to an int.
                            linearLayout2.addView(visorPlanosDwgActivity.createSliderRow("Tamaño del texto", 8, 48, (int) planoView25.textSize, 1, "", new DwgVisorLambda(visorPlanosDwgActivity, 3)));
                        }
                    } else {
                        PlanoView planoView23 = visorPlanosDwgActivity.vistaLienzo;
                        if (planoView23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                            throw null;
                        }
                        // Marker width runs from 6 to 40, so the marker panel uses a different
                        // range than the line panel.
                        linearLayout2.addView(visorPlanosDwgActivity.createSliderRow("Grosor", 6, 40, (int) planoView23.markerWidth, 1, "", new DwgVisorLambda(visorPlanosDwgActivity, 1)));
                        PlanoView planoView24 = visorPlanosDwgActivity.vistaLienzo;
                        if (planoView24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                            throw null;
                        }
                        linearLayout2.addView(visorPlanosDwgActivity.createSliderRow("Transparencia", 0, 90, (int) Math.round(planoView24.markerTransparency * 100), 5, "%", new DwgVisorLambda(visorPlanosDwgActivity, 2)));
                    }
                    // Built like the color popup: wrap-content, focusable, transparent background
                    // and dismissed by an outside touch, shown at the same bottom offset.
                    PopupWindow popupWindow2 = new PopupWindow((View) linearLayout2, -2, -2, true);
                    popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                    popupWindow2.setElevation(elevation);
                    popupWindow2.setOutsideTouchable(true);
                    DrawingScreenBinding drawingScreenBinding13 = visorPlanosDwgActivity.binding;
                    if (drawingScreenBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    popupWindow2.showAtLocation(drawingScreenBinding13.canvasContainer, 81, 0, (int) (96 * density));
                    return;
                }
                return;
            case 26:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView26 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // The measurement is saved as an annotation, with false as the argument, before
                // the rows are hidden and the tool is reset.
                planoView26.saveMeasureAsAnnotation(false);
                DrawingScreenBinding drawingScreenBinding14 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding14.layerRow.setVisibility(View.GONE);
                PlanoView planoView27 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Setting the tool to NINGUNO leaves no drawing tool active once the normal bar is
                // back.
                planoView27.setTool(DrawTool.NINGUNO);
                DrawingScreenBinding drawingScreenBinding15 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding15.topBarRow.setVisibility(View.GONE);
                visorPlanosDwgActivity.showNormalBar();
                return;
            case 27:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView28 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                planoView28.undo();
                return;
            case 28:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView29 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                planoView29.redo();
                return;
            default:
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                // Any action value without its own case selects the LAPIZ tool.
                visorPlanosDwgActivity.setTool(DrawTool.LAPIZ);
                return;
        }
    }
}
