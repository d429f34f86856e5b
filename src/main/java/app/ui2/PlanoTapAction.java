/*
 * Turns a tap at canvas coordinates (x, y) into an edit of the editor activity's plan project,
 * running one tool chosen by the mode value. Every branch reads the activity's binding and
 * proyecto fields and throws Kotlin's uninitialized-property exception if either is still null, so
 * this action must only run once both are set. Hit tests use a pixel tolerance that grows with the
 * width of the drawn bitmap. The nearest-item searches scan the whole list and keep the first
 * minimum. Erasing strokes and placing objects or openings push an undo step before changing the
 * project, while selection toggles and device-point changes do not.
 */
package app.ui2;

import android.view.View;
import android.graphics.RectF;
import android.widget.TextView;

import app.ui3.DrawingScreenBinding;
import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * Tap handler for the plan canvas. {@code mode} selects the tool: 0 erases the nearest stroke,
 * 1 edits or places objects and openings, 2 toggles stroke selection, any other value places or
 * removes device points.
 */
public final class PlanoTapAction extends Lambda implements Function2 {
    /**
     * Fixed at construction, so one instance always runs the same tool each time it is invoked.
     */
    public final int mode;
    /**
     * The live editor whose fields and helper methods every branch reads and changes; all edits
     * land directly in its project and views.
     */
    public final PlanoEditorActivity activity;

    /**
     * super(2) declares the Kotlin lambda arity, matching the two arguments (x, y) that
     * Function2.invoke receives.
     */
    public PlanoTapAction(PlanoEditorActivity activity, int mode) {
        super(2);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Receives the tap position as boxed Numbers and always returns Unit.INSTANCE. A non-Number
     * argument fails with a ClassCastException at the unboxing step.
     */
    @Override
    public final Object invoke(Object xValue, Object yValue) {
        switch (mode) {
            case 0: {
                float x = ((Number) xValue).floatValue();
                float y = ((Number) yValue).floatValue();
                DrawingScreenBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Null bitmap bounds mean there is no laid-out plan image, and the erase tap then
                // does nothing.
                RectF bitmapBounds = ((PlanoCanvasView) binding.planoCanvas).getBitmapBounds();
                if (bitmapBounds != null) {
                    PlanoEditorActivity editor = this.activity;
                    // Tolerance is 1.5% of the bitmap width with a 20 px floor. A 2000 px wide
                    // bitmap gives 30 px, and any bitmap narrower than about 1334 px gets 20 px.
                    float tolerance = Math.max(20.0f, bitmapBounds.width() * 0.015f);
                    PlanoProyecto proyecto = editor.proyecto;
                    if (proyecto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    // Linear minimum search. It starts from the first stroke, or null for an empty
                    // list, and enters the loop only when a second stroke exists, so a single
                    // stroke is taken as nearest without being measured here.
                    Iterator it = proyecto.trazos.iterator();
                    Object nearest = it.hasNext() ? it.next() : null;
                    if (it.hasNext()) {
                        Trazo firstTrazo = (Trazo) nearest;
                        if (editor.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        float bestDistance = PlanoCanvasView.distanceToStroke(firstTrazo, x, y);
                        do {
                            Object candidate = it.next();
                            Trazo candidateTrazo = (Trazo) candidate;
                            if (editor.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            float distance = PlanoCanvasView.distanceToStroke(candidateTrazo, x, y);
                            // Strict comparison keeps the earliest stroke on ties. Distances 5, 3,
                            // 3 select the second stroke.
                            if (Float.compare(bestDistance, distance) > 0) {
                                nearest = candidate;
                                bestDistance = distance;
                            }
                        } while (it.hasNext());
                    }
                    Trazo target = (Trazo) nearest;
                    if (target != null) {
                        if (this.activity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The nearest stroke is erased only if it lies within tolerance. Farther
                        // taps leave the project unchanged and push no undo step.
                        if (PlanoCanvasView.distanceToStroke(target, x, y) <= tolerance) {
                            // pushUndo runs before the removal, so whatever it records predates
                            // the erase.
                            this.activity.pushUndo();
                            PlanoProyecto current = this.activity.proyecto;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            current.trazos.remove(target);
                            DrawingScreenBinding currentBinding = this.activity.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            PlanoCanvasView planoCanvasView = (PlanoCanvasView) currentBinding.planoCanvas;
                            PlanoProyecto updated = this.activity.proyecto;
                            if (updated == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            // Hands the canvas the project's stroke list after the removal. The
                            // removal hook, the canvas refresh and the legend refresh then run in
                            // that order.
                            planoCanvasView.setTrazos(updated.trazos);
                            this.activity.onTrazoRemoved();
                            this.activity.refreshCanvas();
                            this.activity.refreshMaterialLegend();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                float x = ((Number) xValue).floatValue();
                float y = ((Number) yValue).floatValue();
                PlanoEditorActivity editor = this.activity;
                DrawingScreenBinding binding = editor.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Without bitmap bounds the object and opening tool ignores the tap and shows no
                // message.
                RectF bitmapBounds = ((PlanoCanvasView) binding.planoCanvas).getBitmapBounds();
                if (bitmapBounds != null) {
                    PlanoProyecto proyecto = editor.proyecto;
                    if (proyecto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    double escala = proyecto.escalaPxPorCm;
                    // The scale must be positive. A value of 0 or less skips every hit test and
                    // placement and falls through to the calibrate-first message at the end.
                    if (!(escala <= 0.0d)) {
                        // Object and opening sizes are multiplied by this px-per-metre value, so a
                        // scale of 2.5 px/cm gives 250 px/m.
                        double pxPorMetro = escala * 100.0d;
                        // This tool uses a looser tolerance of 2% of the bitmap width, with a 20
                        // px floor. A 1500 px bitmap gives 30 px.
                        float tolerance = Math.max(20.0f, bitmapBounds.width() * 0.02f);
                        PlanoProyecto objetosProyecto = editor.proyecto;
                        if (objetosProyecto == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        }
                        List objetos = objetosProyecto.objetos;
                        // Walks the list from its end backwards, so where footprints overlap, the
                        // object latest in the list wins. New objects are appended at the end
                        // below.
                        ListIterator listIterator = objetos.listIterator(objetos.size());
                        Object hit;
                        // Topmost object whose rotated footprint contains the tap
                        while (true) {
                            if (!listIterator.hasPrevious()) {
                                hit = null;
                                break;
                            }
                            hit = listIterator.previous();
                            PlanObject candidateObject = (PlanObject) hit;
                            double radians = Math.toRadians(candidateObject.angleDegrees);
                            float dx = x - candidateObject.x;
                            float dy = y - candidateObject.y;
                            // Rotates the tap offset into the object's frame. The first term is
                            // the offset along the object's width axis and the second is the
                            // offset along its depth axis. Each offset must be within the larger
                            // of half the real size in px and the tolerance. With 100 px/m and a
                            // 20 px tolerance, a 1 m wide object accepts 50 px either side, and a
                            // 0.2 m object still accepts 20 px.
                            if (Math.abs((Math.cos(radians) * dx) + (Math.sin(radians) * dy)) <= Math.max((candidateObject.width * pxPorMetro) / 2.0d, tolerance) && Math.abs((Math.sin(radians) * (-dx)) + (Math.cos(radians) * dy)) <= Math.max((candidateObject.depth * pxPorMetro) / 2.0d, tolerance)) break;
                        }
                        // hit is null when nothing matched, because the loop sets it to null
                        // before breaking at the start of the list.
                        PlanObject planObject = (PlanObject) hit;
                        if (planObject != null) {
                            // The catalog lookup may return null for an unknown type. The sheet
                            // then falls back to the generic objects icon and the title "Objeto".
                            CatalogItem findById = PresetCatalog.findById(planObject.type);
                            // The same flag holder and sheet reference go to every button
                            // callback. sheetRef is filled only after all buttons are added, just
                            // before show, so the callbacks can reach the dialog that holds them.
                            kotlin.jvm.internal.Ref.BooleanRef mutableHolder = new kotlin.jvm.internal.Ref.BooleanRef();
                            Ref.ObjectRef sheetRef = new Ref.ObjectRef();
                            SheetDialog sheetDialog = new SheetDialog(editor);
                            sheetDialog.setIcon(findById != null ? findById.iconRes : R.drawable.ic_dwg_objetos);
                            sheetDialog.setTitle(findById != null ? findById.label : "Objeto");
                            sheetDialog.setMessage(PlanoEditorActivity.describePlanObject(planObject));
                            ButtonTone buttonTone = ButtonTone.GRIS;
                            // The five adjust buttons share RotateZoomAction and differ only by
                            // its last argument, 0 to 4, and they pass false. The duplicate and
                            // remove buttons below pass true.
                            sheetDialog.addToneButton("Girar a la izquierda (−15°)", buttonTone, false, new RotateZoomAction(planObject, sheetRef, editor, mutableHolder, 0));
                            sheetDialog.addToneButton("Girar a la derecha (+15°)", buttonTone, false, new RotateZoomAction(planObject, sheetRef, editor, mutableHolder, 1));
                            sheetDialog.addToneButton("Girar 90°", buttonTone, false, new RotateZoomAction(planObject, sheetRef, editor, mutableHolder, 2));
                            sheetDialog.addToneButton("Más grande (+10 cm)", buttonTone, false, new RotateZoomAction(planObject, sheetRef, editor, mutableHolder, 3));
                            sheetDialog.addToneButton("Más chico (−10 cm)", buttonTone, false, new RotateZoomAction(planObject, sheetRef, editor, mutableHolder, 4));
                            sheetDialog.addToneButton("Duplicar", ButtonTone.CYAN, true, new PlanoItemAction(planObject, editor, mutableHolder));
                            // Both PlanoItemAction buttons take the same values. Duplicate passes
                            // them as (object, editor, …) and remove as (editor, object, …), so
                            // the argument order picks the constructor.
                            sheetDialog.addToneButton("Quitar", ButtonTone.ROJO, true, new PlanoItemAction(editor, planObject, mutableHolder));
                            SheetDialog.addFooterButton(sheetDialog, "Listo", null, 2);
                            sheetRef.element = sheetDialog;
                            sheetDialog.show();
                            // Returning here means a tap on an object never reaches opening
                            // editing or placement.
                            return Unit.INSTANCE;
                        }
                        PlanoProyecto aberturasProyecto = editor.proyecto;
                        if (aberturasProyecto == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        }
                        // With no object hit, finds the opening nearest to the tap by
                        // straight-line distance, using the same first-minimum rule as the stroke
                        // search.
                        Iterator openingIterator = aberturasProyecto.aberturas.iterator();
                        Object nearestOpening;
                        if (!openingIterator.hasNext()) {
                            nearestOpening = null;
                        } else {
                            nearestOpening = openingIterator.next();
                            if (openingIterator.hasNext()) {
                                Opening firstOpening = (Opening) nearestOpening;
                                double bestDistance = Math.hypot(firstOpening.posX - x, firstOpening.posY - y);
                                do {
                                    Object candidate = openingIterator.next();
                                    Opening candidateOpening = (Opening) candidate;
                                    double distance = Math.hypot(candidateOpening.posX - x, candidateOpening.posY - y);
                                    if (Double.compare(bestDistance, distance) > 0) {
                                        bestDistance = distance;
                                        nearestOpening = candidate;
                                    }
                                } while (openingIterator.hasNext());
                            }
                        }
                        Opening opening = (Opening) nearestOpening;
                        // An opening is hit within the larger of the tolerance and half its width
                        // in px. A 0.9 m door at 200 px/m accepts taps up to 90 px from its
                        // position.
                        if (opening != null && Math.hypot(opening.posX - x, opening.posY - y) <= Math.max(tolerance, (opening.widthM * pxPorMetro) / 2.0d)) {
                            kotlin.jvm.internal.Ref.BooleanRef mutableHolder = new kotlin.jvm.internal.Ref.BooleanRef();
                            Ref.ObjectRef sheetRef = new Ref.ObjectRef();
                            SheetDialog sheetDialog = new SheetDialog(editor);
                            sheetDialog.setIcon(R.drawable.ic_dwg_puerta);
                            // Any type other than "ventana" gets the door title.
                            sheetDialog.setTitle(Intrinsics.areEqual(opening.type, "ventana") ? "Ventana" : "Puerta");
                            sheetDialog.setMessage(PlanoEditorActivity.describeOpening(opening));
                            ButtonTone buttonTone = ButtonTone.GRIS;
                            sheetDialog.addToneButton("Más ancha (+10 cm)", buttonTone, false, new PlanoEditorAction2(opening, sheetRef, editor, mutableHolder, 0));
                            sheetDialog.addToneButton("Más angosta (−10 cm)", buttonTone, false, new PlanoEditorAction2(opening, sheetRef, editor, mutableHolder, 1));
                            // sheetRef is set before the door-only buttons are added, because
                            // those lines reach the dialog through it. Each read rechecks it and
                            // would throw with the name "hoja" if it were null.
                            sheetRef.element = sheetDialog;
                            // Only openings of type "puerta" get the buttons that cycle state and
                            // style. Other types get just the width buttons and the shared buttons
                            // below.
                            if (Intrinsics.areEqual(opening.type, "puerta")) {
                                Object stateSheet = sheetRef.element;
                                if (stateSheet == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("hoja");
                                    throw null;
                                }
                                ((SheetDialog) stateSheet).addToneButton("Cambiar: cerrada / abierta / solo marco", buttonTone, false, new PlanoEditorAction2(opening, sheetRef, editor, mutableHolder, 2));
                                Object styleSheet = sheetRef.element;
                                if (styleSheet == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("hoja");
                                    throw null;
                                }
                                ((SheetDialog) styleSheet).addToneButton("Tipo: 1 hoja / 2 hojas / corrediza", buttonTone, false, new PlanoEditorAction2(opening, sheetRef, editor, mutableHolder, 3));
                            }
                            Object currentSheet = sheetRef.element;
                            if (currentSheet == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hoja");
                                throw null;
                            }
                            SheetDialog hoja = (SheetDialog) currentSheet;
                            // The type switch, duplicate and remove buttons use PlanoActionLambda.
                            // The first two are told apart by the last argument, 0 or 1, and
                            // remove by the (editor, opening, …) argument order.
                            hoja.addToneButton(Intrinsics.areEqual(opening.type, "ventana") ? "Cambiar a puerta" : "Cambiar a ventana", buttonTone, true, new PlanoActionLambda(opening, editor, mutableHolder, 0));
                            hoja.addToneButton("Duplicar", ButtonTone.CYAN, true, new PlanoActionLambda(opening, editor, mutableHolder, 1));
                            hoja.addToneButton("Quitar", ButtonTone.ROJO, true, new PlanoActionLambda(editor, opening, mutableHolder));
                            SheetDialog.addFooterButton(hoja, "Listo", null, 2);
                            Object shownSheet = sheetRef.element;
                            if (shownSheet == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hoja");
                                throw null;
                            }
                            ((SheetDialog) shownSheet).show();
                            return Unit.INSTANCE;
                        }
                        // Nothing was hit. If the active tool key names a catalog item, an object
                        // with that item's type and size is placed at the tap, and this takes
                        // precedence over opening placement.
                        CatalogItem toolItem = PresetCatalog.findById(editor.toolKey);
                        if (toolItem != null) {
                            editor.pushUndo();
                            PlanoProyecto objectTarget = editor.proyecto;
                            if (objectTarget == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            // Appending puts the new object at the end of the list, where the
                            // reverse hit test above checks it first.
                            objectTarget.objetos.add(new PlanObject(x, y, 0.0f, toolItem.type, toolItem.width, toolItem.depth, toolItem.height));
                            editor.onObjectAdded();
                            editor.showMessage(toolItem.label.concat(" puesto. Tócalo para girarlo o cambiar su tamaño; arrástralo para moverlo."), false);
                            return Unit.INSTANCE;
                        }
                        // Otherwise the tool is treated as an opening tool and needs a wall point
                        // within tolerance. A null result or a farther point falls through to the
                        // tap-on-a-wall hint.
                        HitResult findWallHit = editor.findNearestWallPoint(x, y);
                        if (findWallHit != null && !(findWallHit.distance > tolerance)) {
                            float hitX = findWallHit.posX;
                            float hitY = findWallHit.posY;
                            float angleDeg = findWallHit.angleDeg;
                            String toolKey = editor.toolKey;
                            // Picks the Opening arguments by tool key. "puerta_doble",
                            // "corrediza", "marco", "ventana" and "ventana_grande" each have their
                            // own type, size and style values. Any other key, null included, gets
                            // a plain "puerta" with the same values as "marco" except the last
                            // int.
                            Opening newOpening = Intrinsics.areEqual(toolKey, "puerta_doble") ? new Opening(hitX, hitY, angleDeg, "puerta", 1.8d, 0.0d, 2.1d, "doble", 128) : Intrinsics.areEqual(toolKey, "corrediza") ? new Opening(hitX, hitY, angleDeg, "puerta", 2.0d, 0.0d, 2.2d, "corrediza", 128) : Intrinsics.areEqual(toolKey, "marco") ? new Opening(hitX, hitY, angleDeg, "puerta", 0.9d, 0.0d, 2.1d, null, 256) : Intrinsics.areEqual(toolKey, "ventana") ? new Opening(hitX, hitY, angleDeg, "ventana", 1.2d, 0.9d, 1.2d, null, 384) : Intrinsics.areEqual(toolKey, "ventana_grande") ? new Opening(hitX, hitY, angleDeg, "ventana", 2.0d, 0.9d, 1.2d, null, 384) : new Opening(hitX, hitY, angleDeg, "puerta", 0.9d, 0.0d, 2.1d, null, 384);
                            // Undo is pushed only once a wall hit is confirmed and the opening is
                            // built, so a missed tap leaves no undo step.
                            editor.pushUndo();
                            PlanoProyecto openingTarget = editor.proyecto;
                            if (openingTarget == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            openingTarget.aberturas.add(newOpening);
                            editor.onOpeningAdded();
                            // The message is chosen from the built opening's own fields, not from
                            // the tool key, checking type, then style, then state.
                            editor.showMessage(Intrinsics.areEqual(newOpening.type, "ventana") ? "Ventana puesta. Tócala para cambiar su ancho; arrástrala para moverla."
                                    : Intrinsics.areEqual(newOpening.style, "corrediza") ? "Puerta corrediza puesta (se abre hacia los lados). Tócala para cambiar su ancho; arrástrala para moverla."
                                    : Intrinsics.areEqual(newOpening.style, "doble") ? "Puerta de 2 hojas puesta. Tócala para cambiar su ancho o si está cerrada; arrástrala para moverla."
                                    : Intrinsics.areEqual(newOpening.state, "sin_hoja") ? "Marco de puerta puesto. Tócalo para cambiar su ancho; arrástralo para moverlo."
                                    : "Puerta puesta. Tócala para cambiar su ancho o si está cerrada; arrástrala para moverla.", false);
                            return Unit.INSTANCE;
                        }
                        editor.showMessage("Toca justo sobre un muro trazado (acércate con zoom si hace falta).", false);
                        return Unit.INSTANCE;
                    }
                    // Reached only when the scale is not positive. It is shown with true as the
                    // second argument, unlike the placement messages.
                    editor.showMessage("Primero calibra la escala con la herramienta Regla, para que la puerta salga de su medida real.", true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                float x = ((Number) xValue).floatValue();
                float y = ((Number) yValue).floatValue();
                // The activity's set of selected strokes is changed in place, so the selection
                // persists across taps.
                Set set = this.activity.trazosSeleccionados;
                DrawingScreenBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RectF bitmapBounds = ((PlanoCanvasView) binding.planoCanvas).getBitmapBounds();
                if (bitmapBounds != null) {
                    PlanoEditorActivity editor = this.activity;
                    // Uses the same 1.5% width and 20 px floor tolerance as the erase tool, with
                    // the same first-minimum stroke search.
                    float tolerance = Math.max(20.0f, bitmapBounds.width() * 0.015f);
                    PlanoProyecto proyecto = editor.proyecto;
                    if (proyecto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    Iterator it = proyecto.trazos.iterator();
                    Object nearest = it.hasNext() ? it.next() : null;
                    if (it.hasNext()) {
                        Trazo firstTrazo = (Trazo) nearest;
                        if (editor.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        float bestDistance = PlanoCanvasView.distanceToStroke(firstTrazo, x, y);
                        do {
                            Object candidate = it.next();
                            Trazo candidateTrazo = (Trazo) candidate;
                            if (editor.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            float distance = PlanoCanvasView.distanceToStroke(candidateTrazo, x, y);
                            if (Float.compare(bestDistance, distance) > 0) {
                                nearest = candidate;
                                bestDistance = distance;
                            }
                        } while (it.hasNext());
                    }
                    Trazo target = (Trazo) nearest;
                    if (target != null) {
                        if (this.activity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (PlanoCanvasView.distanceToStroke(target, x, y) <= tolerance) {
                            // Toggle step. remove returns true if the stroke was already selected;
                            // otherwise the stroke is added. A second tap on the same stroke
                            // therefore deselects it.
                            if (!set.remove(target)) {
                                set.add(target);
                            }
                            DrawingScreenBinding canvasBinding = this.activity.binding;
                            if (canvasBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((PlanoCanvasView) canvasBinding.planoCanvas).setTrazosSeleccionados(qb.h_2.k1(set));
                            // The selection bar is hidden once the set empties. Otherwise it shows
                            // a count, such as "1 seleccionado" for one stroke or "3
                            // seleccionados" for three.
                            if (set.isEmpty()) {
                                DrawingScreenBinding barBinding = this.activity.binding;
                                if (barBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                barBinding.selectionBar.setVisibility(View.GONE);
                            } else {
                                DrawingScreenBinding barBinding = this.activity.binding;
                                if (barBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                barBinding.selectionBar.setVisibility(View.VISIBLE);
                                String suffix = set.size() == 1 ? "seleccionado" : "seleccionados";
                                DrawingScreenBinding labelBinding = this.activity.binding;
                                if (labelBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) labelBinding.selectionLabel).setText(set.size() + " " + suffix);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                float x = ((Number) xValue).floatValue();
                float y = ((Number) yValue).floatValue();
                DrawingScreenBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RectF bitmapBounds = ((PlanoCanvasView) binding.planoCanvas).getBitmapBounds();
                // Unlike the other tools, this one also works without bitmap bounds and then uses
                // a fixed 30 px tolerance. With bounds it is 2% of the width with a 20 px floor.
                float tolerance = bitmapBounds != null ? Math.max(20.0f, bitmapBounds.width() * 0.02f) : 30.0f;
                PlanoProyecto proyecto = this.activity.proyecto;
                if (proyecto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // Finds the nearest device point by straight-line distance. Ties keep the earliest
                // point, and an empty list leaves nearest as null.
                Iterator it = proyecto.puntosAp.iterator();
                Object nearest;
                if (!it.hasNext()) {
                    nearest = null;
                } else {
                    nearest = it.next();
                    if (it.hasNext()) {
                        ApPoint firstPoint = (ApPoint) nearest;
                        double bestDistance = Math.hypot(firstPoint.posX - x, firstPoint.posY - y);
                        do {
                            Object candidate = it.next();
                            ApPoint candidatePoint = (ApPoint) candidate;
                            double distance = Math.hypot(candidatePoint.posX - x, candidatePoint.posY - y);
                            if (Double.compare(bestDistance, distance) > 0) {
                                nearest = candidate;
                                bestDistance = distance;
                            }
                        } while (it.hasNext());
                    }
                }
                ApPoint apPoint = (ApPoint) nearest;
                double nearestDistance = apPoint != null ? Math.hypot(apPoint.posX - x, apPoint.posY - y) : Double.MAX_VALUE;
                // Tapping close to an existing point removes it; otherwise a new point is placed
                boolean removed = apPoint != null && !(nearestDistance > tolerance);
                if (removed) {
                    PlanoProyecto removeTarget = this.activity.proyecto;
                    if (removeTarget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    TypeIntrinsics.asMutableCollection(removeTarget.puntosAp).remove(apPoint);
                } else {
                    String model;
                    // Model text depends on the device kind. Detectors use the example model of
                    // "calor_fijo" when the selected device is "Calor" and of "humo_generico"
                    // otherwise. Cameras use the chosen brand, and any other device gets an empty
                    // string.
                    if (this.activity.isDetector()) {
                        model = DetectorSpacing.findByKey(Intrinsics.areEqual(this.activity.getSelectedDevice(), "Calor") ? "calor_fijo" : "humo_generico").exampleBrandModel;
                    } else {
                        model = this.activity.isCamera() ? this.activity.marcaSeleccionada : "";
                    }
                    PlanoProyecto addTarget = this.activity.proyecto;
                    if (addTarget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    // The new point stores the selected device's radius and a kind label of
                    // "detector", "camara" or "wifi". Cameras get 90 and a vision angle from
                    // calcularAnguloVision in the two angle-like slots, while other devices get 0
                    // and 90.
                    addTarget.puntosAp.add(new ApPoint(x, y, this.activity.radiusFor(this.activity.getSelectedDevice()), this.activity.getSelectedDevice(), this.activity.isDetector() ? "detector" : this.activity.isCamera() ? "camara" : "wifi", model, this.activity.isCamera() ? 90.0f : 0.0f, this.activity.isCamera() ? this.activity.calcularAnguloVision(this.activity.getSelectedDevice(), this.activity.marcaSeleccionada) : 90.0f, this.activity.selectedResolution, this.activity.ceilingHeight, 59136));
                }
                // Runs whether a point was added or removed, so the canvas always receives the
                // current point list.
                this.activity.refreshCanvas();
                DrawingScreenBinding canvasBinding = this.activity.binding;
                if (canvasBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlanoCanvasView planoCanvasView = (PlanoCanvasView) canvasBinding.planoCanvas;
                PlanoProyecto pointsProyecto = this.activity.proyecto;
                if (pointsProyecto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                planoCanvasView.setPuntosAp(pointsProyecto.puntosAp);
                // The radius of the change is the selected device's radius for an add, or the
                // removed point's radiusM for a removal. A radius of 0 or less skips all coverage
                // work below.
                double radius = !removed ? this.activity.radiusFor(this.activity.getSelectedDevice()) : apPoint != null ? apPoint.radiusM : 0.0d;
                if (!(radius <= 0.0d)) {
                    PlanoProyecto emptyCheck = this.activity.proyecto;
                    if (emptyCheck == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    // When the last point has just been removed, the coverage map is cleared
                    // rather than recalculated.
                    if (emptyCheck.puntosAp.isEmpty()) {
                        this.activity.clearCoverageMap();
                        this.activity.refreshCanvas();
                    } else {
                        PlanoProyecto wallsCheck = this.activity.proyecto;
                        if (wallsCheck == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        }
                        // Coverage is recalculated only with at least one stroke and a positive
                        // scale. The recalculation is given an AffectedRegion built around the
                        // changed point, and the early return skips the clear below.
                        if (!wallsCheck.trazos.isEmpty()) {
                            PlanoProyecto scaleCheck = this.activity.proyecto;
                            if (scaleCheck == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            if (!(scaleCheck.escalaPxPorCm <= 0.0d)) {
                                AffectedRegion affectedRegion;
                                if (!removed) {
                                    double newRadius = this.activity.radiusFor(this.activity.getSelectedDevice());
                                    affectedRegion = new AffectedRegion(newRadius, x, y);
                                } else {
                                    // apPoint is non-null here, because removed is true only when
                                    // apPoint is non-null.
                                    affectedRegion = new AffectedRegion(apPoint.radiusM, apPoint.posX, apPoint.posY);
                                }
                                this.activity.recalculateCoverage(h6.a_2.E(affectedRegion));
                                return Unit.INSTANCE;
                            }
                        }
                        // Missing walls or scale clear the map instead. The one-time hint appears
                        // only after an add, and setting hintShown stops it from repeating while
                        // the flag stays true.
                        this.activity.clearCoverageMap();
                        this.activity.refreshCanvas();
                        if (!removed && !this.activity.hintShown) {
                            this.activity.hintShown = true;
                            // The hint names the device kind, checking detector first, then
                            // camera, and otherwise an access point.
                            String deviceLabel = this.activity.isDetector() ? "este detector" : this.activity.isCamera() ? "esta cámara" : "este AP";
                            this.activity.showMessage("Para ver el mapa de cobertura de " + deviceLabel + ", primero traza los muros y calibra la escala del plano.", true);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
