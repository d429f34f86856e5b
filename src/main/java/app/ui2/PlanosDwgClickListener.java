/*
 * Handles taps on the DWG plan viewer, running one of several actions picked by the integer code
 * given when the listener is built. Codes 0 and 1 set the canvas straight-line flag, 3 and 4 undo
 * or save a measurement, 5 copies the selected annotations to AnnotationClipboard, and 6 hands the
 * canvas its own segments and texts again. Codes 2, 7 and 8 build popups for layers, background
 * colour and the overflow menu, 9 switches the toolbars to brush mode, and any other code starts a
 * measurement. Every branch reads the activity's vistaLienzo or binding field and throws an
 * uninitialized-property exception if the one it uses is still null, so a tap must only reach it
 * after the activity has set them up.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.ui3.DrawingScreenBinding;
import com.example.obbevo.R;
import com.example.obbevo.VisorPlanosDwgActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PlanosDwgClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 have their own cases, and every other value, negatives
     * included, falls to the default branch that starts a measurement.
     */
    public final int action;
    public final VisorPlanosDwgActivity activity;

    public PlanosDwgClickListener(VisorPlanosDwgActivity visorPlanosDwgActivity, int action) {
        this.action = action;
        this.activity = visorPlanosDwgActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Stays 0 unless case 5 copies a non-empty selection with non-null bounds, and the paste
        // row and confirmation hint depend on it being non-zero.
        int copiedCount = 0;
        VisorPlanosDwgActivity visorPlanosDwgActivity = this.activity;
        switch (action) {
            case 0: {
                int base = VisorPlanosDwgActivity.baseValue;
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView = visorPlanosDwgActivity.vistaLienzo;
                if (planoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // The hint is refreshed after the flag changes so it describes the mode now set on
                // the canvas; case 1 is the same with the flag set to true.
                planoView.straightLines = false;
                visorPlanosDwgActivity.updateHintText();
                return;
            }
            case 1: {
                int base = VisorPlanosDwgActivity.baseValue;
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView2 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                planoView2.straightLines = true;
                visorPlanosDwgActivity.updateHintText();
                return;
            }
            case 2: {
                int base = VisorPlanosDwgActivity.baseValue;
                // The layout is inflated with no parent, and its two required children are looked
                // up in turn. missingId always holds the ID being looked up, so if either lookup
                // returns null the exception after the nested ifs names that exact resource.
                View viewInflate = visorPlanosDwgActivity.getLayoutInflater().inflate(R.layout.layout_popup_capas_dwg, (ViewGroup) null, false);
                int missingId = R.id.btnAplicarCapasDwg;
                Button button = (Button) b0.e_2.z(viewInflate, R.id.btnAplicarCapasDwg);
                if (button != null) {
                    missingId = R.id.contenedorCapasDwg;
                    LinearLayout linearLayout = (LinearLayout) b0.e_2.z(viewInflate, R.id.contenedorCapasDwg);
                    if (linearLayout != null) {
                        LinearLayout linearLayout2 = (LinearLayout) viewInflate;
                        float density = visorPlanosDwgActivity.getResources().getDisplayMetrics().density;
                        // Both -2 sizes are WRAP_CONTENT and the final true makes the popup
                        // focusable; with the transparent background and
                        // setOutsideTouchable(true), a touch outside the popup dismisses it.
                        final PopupWindow popupWindow = new PopupWindow(linearLayout2, -2, -2, true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        // Elevation is 16 dp converted to pixels, for example 32 px at density
                        // 2.0.
                        popupWindow.setElevation(16 * density);
                        popupWindow.setOutsideTouchable(true);
                        final VisorPlanosDwgActivity visorPlanosDwgActivity2 = visorPlanosDwgActivity;
                        // One checkbox per layer of the plan
                        for (Map.Entry entry : ((Map<?, ?>) visorPlanosDwgActivity2.layerVisibility).entrySet()) {
                            String layerName = (String) entry.getKey();
                            // The casts and unboxing require String keys and non-null Boolean
                            // values in layerVisibility.
                            boolean visible = ((Boolean) entry.getValue()).booleanValue();
                            CheckBox checkBox = new CheckBox(visorPlanosDwgActivity2);
                            checkBox.setText(layerName);
                            // A colour of -1 is opaque white (0xFFFFFFFF).
                            checkBox.setTextColor(-1);
                            checkBox.setChecked(visible);
                            // Each checkbox's listener is built with code 3 and its own layer
                            // name, so a toggle is tied to that entry; rows appear in the map's
                            // iteration order.
                            checkBox.setOnCheckedChangeListener(new LayerCheckedListener(3, visorPlanosDwgActivity2, layerName));
                            linearLayout.addView(checkBox);
                        }
                        button.setText("Cerrar");
                        // The button is relabelled and given the popup through
                        // PopupDismissListener with code 2; no layer data is passed to it, so the
                        // checkbox listeners are the only path for layer changes.
                        button.setOnClickListener(new PopupDismissListener(popupWindow, 2));
                        DrawingScreenBinding drawingScreenBinding = visorPlanosDwgActivity2.binding;
                        if (drawingScreenBinding != null) {
                            // Gravity 17 is CENTER, so with zero offsets the popup is centred in
                            // the window of canvasContainer.
                            popupWindow.showAtLocation(drawingScreenBinding.canvasContainer, 17, 0, 0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Reached only when a lookup failed. If the button is found but the container is
                // not, missingId has already moved on and the message names contenedorCapasDwg.
                String resourceName = viewInflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                int base = VisorPlanosDwgActivity.baseValue;
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView3 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView3 != null) {
                    planoView3.undoMeasurePoint();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
            }
            case 4: {
                int base = VisorPlanosDwgActivity.baseValue;
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView4 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // When saveMeasureAsAnnotation returns true the click ends silently; on false the
                // amber hint asks for at least two fixed points.
                if (planoView4.saveMeasureAsAnnotation(true)) {
                    return;
                }
                visorPlanosDwgActivity.showHint("Fija al menos dos puntos: arrastra la cruceta y toca para fijar cada uno", ButtonTone.AMBAR);
                return;
            }
            case 5: {
                int base = VisorPlanosDwgActivity.baseValue;
                PlanoView planoView5 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView5 != null) {
                    // An empty selection skips copying entirely and leaves copiedCount at 0, so
                    // the click shows nothing.
                    List<PlanAnnotation> listSelectedShapes = planoView5.selectedAnnotations();
                    if (!listSelectedShapes.isEmpty()) {
                        // A null bounds result is treated like an empty selection: the clipboard
                        // is not touched.
                        OrientedBox shapeBounds = planoView5.boundsOf(listSelectedShapes);
                        if (shapeBounds != null) {
                            // Shapes are stored relative to the anchor of their bounds so they can be pasted elsewhere
                            double anchorX = shapeBounds.worldX((shapeBounds.minU + shapeBounds.maxU) / 2, (shapeBounds.minV + shapeBounds.maxV) / 2);
                            double anchorY = shapeBounds.worldY((shapeBounds.minU + shapeBounds.maxU) / 2, (shapeBounds.minV + shapeBounds.maxV) / 2);
                            // figure is nulled before the new list is stored so a value left by an
                            // earlier copy does not sit alongside these annotations.
                            AnnotationClipboard.figure = null;
                            ArrayList arrayList2 = new ArrayList(qb.j.q0(listSelectedShapes, 10));
                            Iterator<PlanAnnotation> it2 = listSelectedShapes.iterator();
                            while (it2.hasNext()) {
                                // The negated anchor goes in as the offset, so with anchor (100,
                                // 50) a point at (105, 52) is stored as (5, 2); the last two
                                // arguments are fixed at 0.0 and 1.0.
                                arrayList2.add(planoView5.transform(it2.next(), -anchorX, -anchorY, 0.0d, 1.0d));
                            }
                            AnnotationClipboard.annotations = arrayList2;
                            ArrayList textShapes = new ArrayList();
                            // Only annotations whose type is 2 contribute text; their text values,
                            // in selection order, are passed to copyTexts apart from the shifted
                            // copies.
                            for (Object next : listSelectedShapes) {
                                if (((PlanAnnotation) next).type == 2) {
                                    textShapes.add(next);
                                }
                            }
                            ArrayList arrayList = new ArrayList(qb.j.q0(textShapes, 10));
                            Iterator<Object> it = textShapes.iterator();
                            while (it.hasNext()) {
                                arrayList.add(((PlanAnnotation) it.next()).text);
                            }
                            planoView5.copyTexts(arrayList);
                            // Counts every selected annotation, not just text ones, so copying
                            // only shapes still shows the confirmation.
                            copiedCount = listSelectedShapes.size();
                        }
                    }
                    if (copiedCount != 0) {
                        DrawingScreenBinding drawingScreenBinding2 = visorPlanosDwgActivity.binding;
                        if (drawingScreenBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) drawingScreenBinding2.pasteRow).setAlpha(1.0f);
                        visorPlanosDwgActivity.showHint("Copiado. Toca Pegar para ponerlo en el centro de la pantalla (también sirve en otro plano)", ButtonTone.VERDE);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                throw null;
            }
            case 6: {
                int base = VisorPlanosDwgActivity.baseValue;
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView6 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView6 != null) {
                    // The canvas is given back its own segments and texts, so setPlan runs again
                    // on the current data without loading anything new.
                    planoView6.setPlan(planoView6.segments, planoView6.texts);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
            }
            case 7: {
                int base = VisorPlanosDwgActivity.baseValue;
                float density = visorPlanosDwgActivity.getResources().getDisplayMetrics().density;
                final LinearLayout linearLayout3 = new LinearLayout(visorPlanosDwgActivity);
                // Orientation 1 is VERTICAL, stacking the title above the colour rows.
                linearLayout3.setOrientation(1);
                linearLayout3.setBackgroundResource(R.drawable.bg_barra_dwg);
                // Sizes are dp multiplied by density and truncated: at density 2.75, 14 dp gives
                // 38 px (from 38.5) and 8 dp gives 22 px; verticalPadding is reused for each row.
                int horizontalPadding = (int) (14 * density);
                int verticalPadding = (int) (8 * density);
                linearLayout3.setPadding(horizontalPadding, (int) (12 * density), horizontalPadding, verticalPadding);
                TextView textView = new TextView(visorPlanosDwgActivity);
                textView.setText("Fondo del plano");
                textView.setTextColor(-1);
                textView.setTextSize(14.0f);
                // Style 1 is BOLD, applied on top of the TextView's current typeface.
                textView.setTypeface(textView.getTypeface(), 1);
                textView.setPadding(0, 0, 0, (int) (6 * density));
                linearLayout3.addView(textView);
                final PopupWindow popupWindow2 = new PopupWindow(linearLayout3, -2, -2, true);
                popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow2.setElevation(16 * density);
                popupWindow2.setOutsideTouchable(true);
                // -16777216 is opaque black (0xFF000000), -1 is opaque white and the third colour
                // is parsed from its hex string; list order sets the row order in the popup.
                List<kotlin.Pair> backgroundOptions = qb.i.l0(new kotlin.Pair[]{new kotlin.Pair("Negro", -16777216), new kotlin.Pair("Blanco", -1), new kotlin.Pair("Azul marino", Integer.valueOf(Color.parseColor("#0D1B3E")))});
                final VisorPlanosDwgActivity visorPlanosDwgActivity3 = visorPlanosDwgActivity;
                for (kotlin.Pair option : backgroundOptions) {
                    String label = (String) option.getFirst();
                    int color = ((Number) option.getSecond()).intValue();
                    LinearLayout linearLayout4 = new LinearLayout(visorPlanosDwgActivity3);
                    linearLayout4.setOrientation(0);
                    // Orientation 0 is HORIZONTAL and gravity 16 is CENTER_VERTICAL, lining the
                    // swatch and label up on one row.
                    linearLayout4.setGravity(16);
                    linearLayout4.setPadding((int) (2 * density), verticalPadding, (int) (16 * density), verticalPadding);
                    linearLayout4.setClickable(true);
                    View view2 = new View(visorPlanosDwgActivity3);
                    // The swatch is a 22 dp square, 66 px at density 3.0, and one circle drawable
                    // is tinted per option instead of using a drawable for each colour.
                    int swatchSize = (int) (22 * density);
                    view2.setLayoutParams(new LinearLayout.LayoutParams(swatchSize, swatchSize));
                    view2.setBackgroundResource(R.drawable.bg_color_swatch_circle);
                    view2.setBackgroundTintList(ColorStateList.valueOf(color));
                    TextView textView2 = new TextView(visorPlanosDwgActivity3);
                    textView2.setText(label);
                    textView2.setTextColor(-1);
                    textView2.setTextSize(13.0f);
                    textView2.setPadding((int) (10 * density), 0, 0, 0);
                    linearLayout4.addView(view2);
                    linearLayout4.addView(textView2);
                    // The colour is fixed per row when the row is built and handed with the popup
                    // to ToolbarColorListener using code 0.
                    linearLayout4.setOnClickListener(new ToolbarColorListener(visorPlanosDwgActivity3, color, popupWindow2, 0));
                    linearLayout3.addView(linearLayout4);
                }
                DrawingScreenBinding drawingScreenBinding3 = visorPlanosDwgActivity3.binding;
                if (drawingScreenBinding3 != null) {
                    popupWindow2.showAtLocation(drawingScreenBinding3.canvasContainer, 17, 0, 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 8: {
                int base = VisorPlanosDwgActivity.baseValue;
                VisorPlanosDwgActivity visorPlanosDwgActivity4 = this.activity;
                float density = visorPlanosDwgActivity4.getResources().getDisplayMetrics().density;
                LinearLayout linearLayout5 = new LinearLayout(visorPlanosDwgActivity4);
                linearLayout5.setOrientation(1);
                linearLayout5.setBackgroundResource(R.drawable.bg_menu_dwg);
                int padding = (int) (6 * density);
                linearLayout5.setPadding(padding, padding, padding, padding);
                PopupWindow popupWindow3 = new PopupWindow(linearLayout5, -2, -2, true);
                popupWindow3.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow3.setElevation(16 * density);
                popupWindow3.setOutsideTouchable(true);
                // Unlike the layer and colour popups, this menu sets a custom animation style.
                popupWindow3.setAnimationStyle(R.style.Obbevo_AnimacionPopupSuave);
                PlanoView planoView7 = visorPlanosDwgActivity4.vistaLienzo;
                if (planoView7 != null) {
                    // The label embeds describeTouchMode of the current inputSource, so it
                    // reflects the mode at the moment the menu opens and is not updated while it
                    // stays open.
                    VisorPlanosDwgActivity.addMenuItem(linearLayout5, visorPlanosDwgActivity4, density, popupWindow3, R.drawable.ic_dwg_lapiz, "Modo de dibujo: ".concat(VisorPlanosDwgActivity.describeTouchMode(planoView7.inputSource)), false, new PlanoActionsLambda(visorPlanosDwgActivity4, 2));
                    VisorPlanosDwgActivity.addMenuItem(linearLayout5, visorPlanosDwgActivity4, density, popupWindow3, R.drawable.ic_dwg_compartir, "Compartir con mis cambios", false, new PlanoActionsLambda(visorPlanosDwgActivity4, 3));
                    VisorPlanosDwgActivity.addMenuItem(linearLayout5, visorPlanosDwgActivity4, density, popupWindow3, R.drawable.ic_dwg_deshacer, "Restaurar lo borrado del plano", false, new PlanoActionsLambda(visorPlanosDwgActivity4, 4));
                    VisorPlanosDwgActivity.addMenuItem(linearLayout5, visorPlanosDwgActivity4, density, popupWindow3, R.drawable.ic_dwg_enviar, "Abrir en una herramienta", false, new PlanoActionsLambda(visorPlanosDwgActivity4, 5));
                    // Of the five items, only this one passes true as addMenuItem's flag argument.
                    VisorPlanosDwgActivity.addMenuItem(linearLayout5, visorPlanosDwgActivity4, density, popupWindow3, R.drawable.ic_dwg_borrar, "Borrar todas las anotaciones", true, new PlanoActionsLambda(visorPlanosDwgActivity4, 6));
                    // Called after all five items are added so the recursive pass reaches every
                    // row; items added later would be missed.
                    visorPlanosDwgActivity4.applyRippleRecursive(linearLayout5);
                    DrawingScreenBinding drawingScreenBinding4 = visorPlanosDwgActivity4.binding;
                    if (drawingScreenBinding4 != null) {
                        // The menu drops below eraseButton with an 8 px vertical offset instead of
                        // being centred like the other popups.
                        popupWindow3.showAsDropDown(drawingScreenBinding4.eraseButton, 0, 8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                throw null;
            }
            case 9: {
                int base = VisorPlanosDwgActivity.baseValue;
                // Selection mode is left first, then the eraser row and edit tools are hidden
                // while the brush and measure rows are shown and the value label is hidden.
                visorPlanosDwgActivity.clearSelectionMode();
                DrawingScreenBinding drawingScreenBinding5 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // brushRow is made visible before animateFadeIn runs on it.
                drawingScreenBinding5.eraserRow.setVisibility(View.GONE);
                DrawingScreenBinding drawingScreenBinding6 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding6.brushRow.setVisibility(View.VISIBLE);
                DrawingScreenBinding drawingScreenBinding7 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                visorPlanosDwgActivity.animateFadeIn(drawingScreenBinding7.brushRow);
                DrawingScreenBinding drawingScreenBinding8 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) drawingScreenBinding8.measureToolsRow).setVisibility(View.VISIBLE);
                DrawingScreenBinding drawingScreenBinding9 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) drawingScreenBinding9.editToolsRow).setVisibility(View.GONE);
                DrawingScreenBinding drawingScreenBinding10 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding10.valueLabel.setVisibility(View.GONE);
                // The calibration tip is only shown once
                if (visorPlanosDwgActivity.drawingEnabled) {
                    return;
                }
                // The flag is set before the toast.
                visorPlanosDwgActivity.drawingEnabled = true;
                // The tip uses Toast.LENGTH_LONG, and drawingEnabled is the only condition that
                // gates it.
                Toast.makeText(visorPlanosDwgActivity, "Si una medida no coincide con la realidad, usa \"Calibrar\" para corregirla", Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                int base = VisorPlanosDwgActivity.baseValue;
                Intrinsics.checkNotNullParameter(visorPlanosDwgActivity, "this$0");
                PlanoView planoView8 = visorPlanosDwgActivity.vistaLienzo;
                if (planoView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Reached for every code not listed above; startMeasure is called with false,
                // valueLabel gets the instruction, and showEditBars runs last, after the label
                // text is set.
                planoView8.startMeasure(false);
                DrawingScreenBinding drawingScreenBinding11 = visorPlanosDwgActivity.binding;
                if (drawingScreenBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding11.valueLabel.setText("Toca y arrastra para medir");
                visorPlanosDwgActivity.showEditBars();
                return;
            }
        }
    }
}
