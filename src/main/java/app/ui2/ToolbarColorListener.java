/*
 * Applies a color chosen in a popup in VisorPlanosDwgActivity, then closes that popup. caseId 0
 * sets the sheet background: the activity's currentColor, the canvas view's hiddenPreviewColor and
 * the canvas container's background. Any other caseId routes the color by the current DrawTool to
 * markerColor, textColor or penColor, or recolors the selected annotations after pushing an undo
 * step. It then tints the toolbar color button unless SELECCIONAR is active.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.ui3.DrawingScreenBinding;

import com.example.obbevo.VisorPlanosDwgActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * listener propio para el cambio de color figuras y texto, dibujo normal, paints de la hoja.
 */
public final class ToolbarColorListener implements android.view.View.OnClickListener {
    /**
     * 0 for the sheet background color; any other value for the tool color.
     */
    public final int caseId;
    public final PopupWindow popup;
    /**
     * Color int used as given, except when recoloring a selection, where its alpha is forced to
     * full.
     */
    public final int color;
    public final VisorPlanosDwgActivity activity;

    /**
     * Constructor order is activity, color, popup, caseId, which differs from the field order.
     */
    public ToolbarColorListener(VisorPlanosDwgActivity visorPlanosDwgActivity, int i, PopupWindow popupWindow, int i2) {
        this.caseId = i2;
        this.activity = visorPlanosDwgActivity;
        this.color = i;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        PopupWindow popupWindow = this.popup;
        int i2 = this.color;
        VisorPlanosDwgActivity visorPlanosDwgActivity = this.activity;
        switch (i) {
            case 0:
                int i3 = VisorPlanosDwgActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popup");
                visorPlanosDwgActivity.currentColor = i2;
                PlanoView planoView = visorPlanosDwgActivity.vistaLienzo;
                if (planoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // The canvas view and its container both receive the same color.
                planoView.hiddenPreviewColor = i2;
                DrawingScreenBinding drawingScreenBinding = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding != null) {
                    ((FrameLayout) drawingScreenBinding.canvasContainer).setBackgroundColor(i2);
                    // The popup closes only after every update; a missing vistaLienzo or binding
                    // throws first and leaves it open.
                    popupWindow.dismiss();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                int i4 = VisorPlanosDwgActivity.CLASS_INIT;
                DrawTool toolMode = visorPlanosDwgActivity.currentTool;
                // This mapping depends on DrawTool declaration order. Ordinal 3 sets the stroke, 4
                // the fill, 5 recolors the selection, and every other ordinal sets the text color.
                // Reordering the enum changes the mapping.
                int ordinal = toolMode.ordinal();
                if (ordinal == 3) {
                    PlanoView planoView2 = visorPlanosDwgActivity.vistaLienzo;
                    if (planoView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                        throw null;
                    }
                    planoView2.markerColor = i2;
                } else if (ordinal == 4) {
                    PlanoView planoView3 = visorPlanosDwgActivity.vistaLienzo;
                    if (planoView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                        throw null;
                    }
                    planoView3.textColor = i2;
                } else if (ordinal != 5) {
                    PlanoView planoView4 = visorPlanosDwgActivity.vistaLienzo;
                    if (planoView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                        throw null;
                    }
                    planoView4.penColor = i2;
                } else {
                    PlanoView planoView5 = visorPlanosDwgActivity.vistaLienzo;
                    if (planoView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                        throw null;
                    }
                    ArrayList arrayList = planoView5.annotations;
                    List list = planoView5.selectedAnnotations();
                    if (list.isEmpty()) {
                        // With nothing selected, only a hint is shown: no undo entry is pushed and
                        // no color changes, but the popup still closes below.
                        visorPlanosDwgActivity.showHint("Primero toca un trazo o texto para seleccionarlo", ButtonTone.AMBAR);
                    } else {
                        // Undo is pushed once before any annotation is replaced, so the whole
                        // recolor is a single undo step.
                        planoView5.pushUndo();
                        // color totalmente opaco
                        int i5 = i2 | 0xff000000;
                        Iterable iterable = (Iterable) list;
                        // Selected ids are collected into a set, so annotations in the full list
                        // are matched by id in one pass instead of a nested search.
                        ArrayList arrayList2 = new ArrayList(qb.j.q0(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList2.add(Long.valueOf(((PlanAnnotation) it.next()).id));
                        }
                        Set set = qb.h_2.k1(arrayList2);
                        // Walks annotations by index and replaces each match through set, so the
                        // list keeps its size and order.
                        int size = arrayList.size();
                        for (int i6 = 0; i6 < size; i6++) {
                            PlanAnnotation planShape = (PlanAnnotation) arrayList.get(i6);
                            if (set.contains(planShape.id)) {
                                // Annotations of type 3 also get every entry of segmentColors and
                                // the color of each of their texts set to the opaque color.
                                if (planShape.type == 3) {
                                    int[] iArr = new int[planShape.segmentColors.length];
                                    for (int i7 = 0; i7 < planShape.segmentColors.length; i7++) {
                                        iArr[i7] = i5;
                                    }
                                    List list2 = planShape.texts;
                                    ArrayList arrayList3 = new ArrayList(qb.j.q0(list2, 10));
                                    Iterator it2 = list2.iterator();
                                    while (it2.hasNext()) {
                                        arrayList3.add(FigureText.copy((FigureText) it2.next(), 0.0, 0.0, 0.0, 0.0, i5, 31));
                                    }
                                    planShape = PlanAnnotation.copy(planShape, 0L, i5, 0.0, null, null, 0.0, 0.0, 0.0, 0.0, iArr, arrayList3, 2043);
                                } else {
                                    planShape = PlanAnnotation.copy(planShape, 0L, i5, 0.0, null, null, 0.0, 0.0, 0.0, 0.0, null, null, 8187);
                                }
                                arrayList.set(i6, planShape);
                            }
                        }
                        // Called once, after every matching annotation has been replaced.
                        planoView5.notifySelection();
                    }
                }
                DrawTool toolMode2 = DrawTool.SELECCIONAR;
                // With SELECCIONAR active, the toolbar color button keeps its current tint; every
                // other tool shows the chosen color on it.
                if (visorPlanosDwgActivity.currentTool != toolMode2) {
                    DrawingScreenBinding drawingScreenBinding2 = visorPlanosDwgActivity.binding;
                    if (drawingScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    drawingScreenBinding2.colorButton.setBackgroundTintList(ColorStateList.valueOf(i2));
                }
                // Reached on every path of this branch that does not throw, including the
                // empty-selection hint.
                popupWindow.dismiss();
                break;
        }
    }
}
