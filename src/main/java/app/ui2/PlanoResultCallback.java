/*
 * Receives results returned to PlanoEditorActivity and applies them, with kind choosing one of
 * three paths in k. Kind 0 takes a camera-permission answer and either opens the camera or shows a
 * toast. Kind 1 takes a photo result and attaches its path to the point the activity left pending.
 * Any other kind takes the 3D view's result and applies its three JSON extras in order: openings,
 * then furniture objects, then cameras. Each 3D section edits the activity's proyecto in place,
 * and notifies the activity and shows a message only when something changed.
 */
package app.ui2;

import android.content.Intent;
import android.widget.Toast;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui3.DrawingScreenBinding;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class PlanoResultCallback implements e.b_2 {
    /**
     * Set by the creator: 0 for the permission answer, 1 for the photo result, and any other value
     * for the 3D view result.
     */
    public final int kind;
    public final PlanoEditorActivity activity;

    public PlanoResultCallback(PlanoEditorActivity planoEditorActivity, int i) {
        kind = i;
        activity = planoEditorActivity;
    }

    @Override
    public final void k(Object obj) {
        int callbackKind = kind;
        PlanoEditorActivity planoEditorActivity = activity;
        switch (callbackKind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = PlanoEditorActivity.clinitMarker;
                Intrinsics.checkNotNullParameter(planoEditorActivity, "this$0");
                // A null answer throws here rather than counting as a denial.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    planoEditorActivity.openCamera();
                    return;
                } else {
                    // A denial only shows a toast; the camera is not opened.
                    Toast.makeText(planoEditorActivity, "Se necesita permiso de cámara para verificar en sitio", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                e.a_2 photoResult = (e.a_2) obj;
                int i2 = PlanoEditorActivity.clinitMarker;
                // The pending point is read and cleared before the result is checked, so a result
                // other than -1 also discards it and a later result cannot attach to that point.
                ApPoint apPoint = planoEditorActivity.getCameraList();
                planoEditorActivity.setCameraList(null);
                // Continues only when field a is -1, the value of Activity.RESULT_OK, and a point
                // was pending.
                if (photoResult.a != -1 || apPoint == null) {
                    return;
                }
                Intent intent = photoResult.b;
                String stringExtra = intent != null ? intent.getStringExtra("foto_path") : null;
                // A missing or empty foto_path extra leaves the point unchanged.
                if (stringExtra == null || stringExtra.length() == 0) {
                    return;
                }
                // The path is stored before onPointsChanged so the notification sees it. The
                // canvas held in binding.dividerA0 is then redrawn, and an unset binding throws.
                apPoint.photoPath = stringExtra;
                planoEditorActivity.onPointsChanged();
                DrawingScreenBinding drawingScreenBinding = planoEditorActivity.binding;
                if (drawingScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PlanoCanvasView) drawingScreenBinding.dividerA0).invalidate();
                planoEditorActivity.showMessage("Foto de verificación guardada", false);
                return;
            default:
                e.a_2 viewResult = (e.a_2) obj;
                int i3 = PlanoEditorActivity.clinitMarker;
                Intent intent2 = viewResult.b;
                int i4 = viewResult.a;
                // The three extras are handled independently: an absent, empty or unparseable one
                // skips only its own section, and none is applied unless field a is -1.
                String stringExtra2 = intent2 != null ? intent2.getStringExtra("cambios_3d") : null;
                String stringExtra3 = intent2 != null ? intent2.getStringExtra("cambios_aberturas_3d") : null;
                String stringExtra4 = intent2 != null ? intent2.getStringExtra("cambios_objetos_3d") : null;
                openings:
                if (i4 == -1 && stringExtra3 != null && stringExtra3.length() != 0) {
                    JSONArray jSONArray;
                    try {
                        jSONArray = new JSONArray(stringExtra3);
                    } catch (Exception unused) {
                        // Leaving the labelled block moves on to the furniture section instead of
                        // returning.
                        break openings;
                    }
                    // The snapshot is taken before any edit, so pushUndo restores the plan as it
                    // was before this whole batch; it is pushed only when z becomes true.
                    editor.EditorState snapshot = planoEditorActivity.buildSnapshot();
                    PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                    if (planoProyecto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    // d is pixels per metre: an escalaPxPorCm of 2 gives 200, so an x of 1.5 m
                    // becomes 300 px. A scale of zero or less blocks adding openings but not
                    // editing them.
                    double d = planoProyecto.escalaPxPorCm * 100.0;
                    boolean z = false;
                    // size is the count before any change. Removals and additions are collected in
                    // arrayList2 and arrayList3 and applied after the loop, so every "i" keeps
                    // referring to the list as it was received.
                    int size = planoProyecto.aberturas.size();
                    kotlin.ranges.IntProgression range = nd.d_2.Q(0, jSONArray.length());
                    ArrayList arrayList = new ArrayList();
                    kotlin.collections.IntIterator it = range.iterator();
                    while (it.hasNext()) {
                        // Entries that are not JSON objects are dropped.
                        JSONObject optJSONObject = jSONArray.optJSONObject(it.nextInt());
                        if (optJSONObject != null) {
                            arrayList.add(optJSONObject);
                        }
                    }
                    List sorted = qb.h_2.Z0(new SortComparator(14), arrayList);
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it2 = sorted.iterator();
                    while (it2.hasNext()) {
                        JSONObject jSONObject = (JSONObject) it2.next();
                        // An "i" inside the current list edits or deletes that opening; one at or
                        // past size adds a new opening; a missing or negative "i" (default -1) is
                        // ignored.
                        int optInt = jSONObject.optInt("i", -1);
                        if (optInt >= 0 && optInt < size) {
                            PlanoProyecto planoProyecto2 = planoEditorActivity.proyecto;
                            if (planoProyecto2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            Opening abertura = (Opening) planoProyecto2.aberturas.get(optInt);
                            if (jSONObject.optBoolean("del", false)) {
                                arrayList2.add(abertura);
                                z = true;
                            } else {
                                // Each value defaults to the opening's current one and goes
                                // through nd.d_2.g with its limits: width 0.3 and 4.0, height 0.3
                                // and 3.0, sill 0.0 and 2.5.
                                double g_1 = nd.d_2.g(jSONObject.optDouble("w", abertura.widthM), 0.3d, 4.0d);
                                double g_2 = nd.d_2.g(jSONObject.optDouble("a", abertura.heightM), 0.3d, 3.0d);
                                double g_3 = nd.d_2.g(jSONObject.optDouble("s", abertura.sillM), 0.0d, 2.5d);
                                String optString = jSONObject.optString("est", abertura.state);
                                // A state or style outside the allowed sets keeps the current
                                // value.
                                if (!Opening.STATES.contains(optString)) {
                                    optString = abertura.state;
                                }
                                String optString2 = jSONObject.optString("es", abertura.style);
                                if (!Opening.STYLES.contains(optString2)) {
                                    optString2 = abertura.style;
                                }
                                // Fields count as unchanged within 1e-6, so an opening returned
                                // untouched from the 3D view is neither rewritten nor the cause of
                                // an undo entry or message.
                                boolean z2 = Math.abs(g_1 - abertura.widthM) < 1.0E-6d && Math.abs(g_2 - abertura.heightM) < 1.0E-6d && Math.abs(g_3 - abertura.sillM) < 1.0E-6d && Intrinsics.areEqual(optString, abertura.state) && Intrinsics.areEqual(optString2, abertura.style);
                                if (!z2) {
                                    abertura.widthM = g_1;
                                    abertura.heightM = g_2;
                                    abertura.sillM = g_3;
                                    Intrinsics.checkNotNull(optString);
                                    abertura.state = optString;
                                    Intrinsics.checkNotNull(optString2);
                                    abertura.style = optString2;
                                    z = true;
                                }
                            }
                        } else if (optInt >= size && !jSONObject.optBoolean("del", false) && d > 0.0d) {
                            // x and z, given in metres, are scaled by d into plan pixels.
                            float optDouble = (float) (jSONObject.optDouble("x", 0.0d) * d);
                            float optDouble2 = (float) (jSONObject.optDouble("z", 0.0d) * d);
                            float optDouble3 = (float) jSONObject.optDouble("ang", 0.0d);
                            String optString3 = jSONObject.optString("t", "p");
                            String optString4 = jSONObject.optString("est", "adentro");
                            String optString5 = jSONObject.optString("es", "simple");
                            // Type "v" makes a ventana and any other value a puerta. Defaults are
                            // width 0.9, sill 0.0 and height 2.1, with the same limits as edits,
                            // and sill is passed before height. An invalid state or style falls
                            // back to adentro or simple.
                            arrayList3.add(new Opening(optDouble, optDouble2, optDouble3, Intrinsics.areEqual(optString3, "v") ? "ventana" : "puerta", nd.d_2.g(jSONObject.optDouble("w", 0.9d), 0.3d, 4.0d), nd.d_2.g(jSONObject.optDouble("s", 0.0d), 0.0d, 2.5d), nd.d_2.g(jSONObject.optDouble("a", 2.1d), 0.3d, 3.0d), Opening.STATES.contains(optString4) ? optString4 : "adentro", Opening.STYLES.contains(optString5) ? optString5 : "simple"));
                            z = true;
                        }
                    }
                    PlanoProyecto planoProyecto3 = planoEditorActivity.proyecto;
                    if (planoProyecto3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    // Removals run before additions, once, after every index has been read.
                    planoProyecto3.aberturas.removeAll(arrayList2);
                    PlanoProyecto planoProyecto4 = planoEditorActivity.proyecto;
                    if (planoProyecto4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    planoProyecto4.aberturas.addAll(arrayList3);
                    // Each section produces at most one undo entry, one change notification and
                    // one message.
                    if (z) {
                        planoEditorActivity.pushUndo(snapshot);
                        planoEditorActivity.onOpeningsChanged();
                        planoEditorActivity.showMessage("Puertas y ventanas actualizadas desde el 3D", false);
                    }
                }
                objects:
                if (i4 == -1 && stringExtra4 != null && stringExtra4.length() != 0) {
                    JSONArray jSONArray2;
                    try {
                        jSONArray2 = new JSONArray(stringExtra4);
                    } catch (Exception unused2) {
                        break objects;
                    }
                    // Furniture follows the same steps as openings: a snapshot first, the same
                    // index rules, removals and additions deferred until after the loop, and one
                    // undo entry when z3 is set.
                    editor.EditorState snapshot2 = planoEditorActivity.buildSnapshot();
                    PlanoProyecto planoProyecto5 = planoEditorActivity.proyecto;
                    if (planoProyecto5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    double d2 = planoProyecto5.escalaPxPorCm * 100.0;
                    boolean z3 = false;
                    int size2 = planoProyecto5.objetos.size();
                    kotlin.ranges.IntProgression range2 = nd.d_2.Q(0, jSONArray2.length());
                    ArrayList arrayList4 = new ArrayList();
                    kotlin.collections.IntIterator it3 = range2.iterator();
                    while (it3.hasNext()) {
                        JSONObject optJSONObject2 = jSONArray2.optJSONObject(it3.nextInt());
                        if (optJSONObject2 != null) {
                            arrayList4.add(optJSONObject2);
                        }
                    }
                    List sorted2 = qb.h_2.Z0(new SortComparator(15), arrayList4);
                    ArrayList arrayList5 = new ArrayList();
                    ArrayList arrayList6 = new ArrayList();
                    Iterator it4 = sorted2.iterator();
                    while (it4.hasNext()) {
                        JSONObject jSONObject2 = (JSONObject) it4.next();
                        int optInt2 = jSONObject2.optInt("i", -1);
                        if (optInt2 >= 0 && optInt2 < size2) {
                            PlanoProyecto planoProyecto6 = planoEditorActivity.proyecto;
                            if (planoProyecto6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            PlanObject planObject = (PlanObject) planoProyecto6.objetos.get(optInt2);
                            if (jSONObject2.optBoolean("del", false)) {
                                arrayList5.add(planObject);
                                z3 = true;
                            } else {
                                // Angles are brought into [0, 360): -30 gives 330 and 370 gives
                                // 10. A value counts as unchanged within 0.01 degrees for the
                                // angle and 1e-6 for sizes.
                                float f2 = (float) (((jSONObject2.optDouble("ang", planObject.angleDegrees) % 360.0d) + 360.0d) % 360.0d);
                                // Width and depth go through nd.d_2.g with 0.1 and 6.0, and height
                                // with 0.1 and 3.0.
                                double g_4 = nd.d_2.g(jSONObject2.optDouble("w", planObject.width), 0.1d, 6.0d);
                                double g_5 = nd.d_2.g(jSONObject2.optDouble("d", planObject.depth), 0.1d, 6.0d);
                                double g_6 = nd.d_2.g(jSONObject2.optDouble("h", planObject.height), 0.1d, 3.0d);
                                boolean z4 = Math.abs(f2 - planObject.angleDegrees) < 0.01f && Math.abs(g_4 - planObject.width) < 1.0E-6d && Math.abs(g_5 - planObject.depth) < 1.0E-6d && Math.abs(g_6 - planObject.height) < 1.0E-6d;
                                if (!z4) {
                                    planObject.angleDegrees = f2;
                                    planObject.width = g_4;
                                    planObject.depth = g_5;
                                    planObject.height = g_6;
                                    z3 = true;
                                }
                            }
                        } else if (optInt2 >= size2 && !jSONObject2.optBoolean("del", false) && d2 > 0.0d) {
                            // A new object needs a "t" id that PresetCatalog.findById resolves; an
                            // empty or unknown id skips the entry without setting z3.
                            String optString6 = jSONObject2.optString("t", "");
                            List presets = PresetCatalog.PRESETS;
                            Intrinsics.checkNotNull(optString6);
                            if (PresetCatalog.findById(optString6) != null) {
                                float optDouble4 = (float) (jSONObject2.optDouble("x", 0.0d) * d2);
                                float optDouble5 = (float) (jSONObject2.optDouble("z", 0.0d) * d2);
                                float optDouble7 = (float) (((jSONObject2.optDouble("ang", 0.0d) % 360.0d) + 360.0d) % 360.0d);
                                // Size defaults are 0.5 by 0.5 by 0.8, with the same limits as
                                // edits.
                                double optDouble8 = jSONObject2.optDouble("w", 0.5d);
                                arrayList6.add(new PlanObject(optDouble4, optDouble5, optDouble7, optString6, nd.d_2.g(optDouble8, 0.1d, 6.0d), nd.d_2.g(jSONObject2.optDouble("d", 0.5d), 0.1d, 6.0d), nd.d_2.g(jSONObject2.optDouble("h", 0.8d), 0.1d, 3.0d)));
                                z3 = true;
                            }
                        }
                    }
                    PlanoProyecto planoProyecto7 = planoEditorActivity.proyecto;
                    if (planoProyecto7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    planoProyecto7.objetos.removeAll(arrayList5);
                    PlanoProyecto planoProyecto8 = planoEditorActivity.proyecto;
                    if (planoProyecto8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    planoProyecto8.objetos.addAll(arrayList6);
                    if (z3) {
                        planoEditorActivity.pushUndo(snapshot2);
                        planoEditorActivity.onObjectsChanged();
                        planoEditorActivity.showMessage("Muebles actualizados desde el 3D", false);
                    }
                }
                // The camera section runs last, so any failure here can simply return.
                if (i4 != -1 || stringExtra2 == null || stringExtra2.length() == 0) {
                    return;
                }
                JSONArray jSONArray3;
                try {
                    jSONArray3 = new JSONArray(stringExtra2);
                } catch (Exception unused3) {
                    return;
                }
                ArrayList arrayList7 = new ArrayList();
                int length = jSONArray3.length();
                for (int i5 = 0; i5 < length; i5++) {
                    JSONObject optJSONObject3 = jSONArray3.optJSONObject(i5);
                    if (optJSONObject3 != null) {
                        PlanoProyecto planoProyecto9 = planoEditorActivity.proyecto;
                        if (planoProyecto9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        }
                        // The "idx" value is looked up in puntosAp through qb.h_2.J0, and only a
                        // non-null point whose category is camara is edited.
                        ApPoint apPoint2 = (ApPoint) qb.h_2.J0(optJSONObject3.optInt("idx", -1), planoProyecto9.puntosAp);
                        if (apPoint2 != null && Intrinsics.areEqual(apPoint2.category, "camara")) {
                            // Direction wraps into [0, 360) like object angles. Height goes
                            // through nd.d_2.g with 0.5 and 20.0, field of view with 5 and 175,
                            // and range with 1 and 200.
                            float f3 = (float) (((optJSONObject3.optDouble("dir", apPoint2.directionDeg) % 360.0d) + 360.0d) % 360.0d);
                            double optDouble11 = optJSONObject3.optDouble("h", apPoint2.mountHeightM);
                            double g_7 = nd.d_2.g(optDouble11, 0.5d, 20.0d);
                            double optDouble12 = optJSONObject3.optDouble("tilt", apPoint2.tiltDeg);
                            // Any negative tilt is stored as -1.0; other values go through
                            // nd.d_2.g with 0 and 85.
                            float f4 = (float) (optDouble12 < 0.0d ? -1.0d : nd.d_2.g(optDouble12, 0.0d, 85.0d));
                            float f5 = (float) nd.d_2.g(optJSONObject3.optDouble("hfov", apPoint2.apertureDeg), 5.0d, 175.0d);
                            double optDouble13 = nd.d_2.g(optJSONObject3.optDouble("alc", apPoint2.radiusM), 1.0d, 200.0d);
                            String optString7 = optJSONObject3.optString("rt", apPoint2.cameraResolution);
                            // A resolution not offered by getResolutions keeps the current one.
                            if (!planoEditorActivity.getResolutions().contains(optString7)) {
                                optString7 = apPoint2.cameraResolution;
                            }
                            PlanoProyecto planoProyecto10 = planoEditorActivity.proyecto;
                            if (planoProyecto10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            double d3 = planoProyecto10.escalaPxPorCm * 100.0;
                            // A coordinate is replaced only when its key exists and the scale is
                            // positive; otherwise the current pixel value stays.
                            float optDouble14 = optJSONObject3.has("x") && d3 > 0.0d ? (float) (optJSONObject3.optDouble("x") * d3) : apPoint2.posX;
                            float optDouble15 = optJSONObject3.has("z") && d3 > 0.0d ? (float) (optJSONObject3.optDouble("z") * d3) : apPoint2.posY;
                            // A move counts only beyond 2 cm: at 200 px per metre the threshold is
                            // 4 px, and smaller position differences are not applied.
                            boolean z6 = Math.hypot((double) (optDouble14 - apPoint2.posX), (double) (optDouble15 - apPoint2.posY)) > 0.02d * d3;
                            if (z6 || !(Math.abs(f3 - apPoint2.directionDeg) < 0.01f) || !(Math.abs(g_7 - apPoint2.mountHeightM) < 0.001d) || !(Math.abs(f4 - apPoint2.tiltDeg) < 0.01f) || !(Math.abs(f5 - apPoint2.apertureDeg) < 0.01f) || !(Math.abs(optDouble13 - apPoint2.radiusM) < 0.001d) || !Intrinsics.areEqual(optString7, apPoint2.cameraResolution)) {
                                // The old radius is kept so each region covers the larger of the
                                // old and new radius. A moved camera first adds a region at its
                                // old position, then one at its new position. For example, moving
                                // from (100, 100) to (300, 100) while the radius goes from 5 to 8
                                // adds regions at both points, each with radius 8.
                                double d4 = apPoint2.radiusM;
                                if (z6) {
                                    arrayList7.add(new AffectedRegion(Math.max(d4, optDouble13), apPoint2.posX, apPoint2.posY));
                                    apPoint2.posX = optDouble14;
                                    apPoint2.posY = optDouble15;
                                }
                                apPoint2.directionDeg = f3;
                                apPoint2.mountHeightM = g_7;
                                apPoint2.tiltDeg = f4;
                                apPoint2.apertureDeg = f5;
                                apPoint2.radiusM = optDouble13;
                                Intrinsics.checkNotNull(optString7);
                                apPoint2.cameraResolution = optString7;
                                arrayList7.add(new AffectedRegion(Math.max(d4, optDouble13), apPoint2.posX, apPoint2.posY));
                            }
                        }
                    }
                }
                // When no camera changed, nothing is redrawn and no message appears.
                if (arrayList7.isEmpty()) {
                    return;
                }
                planoEditorActivity.onPointsChanged();
                DrawingScreenBinding drawingScreenBinding2 = planoEditorActivity.binding;
                if (drawingScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PlanoCanvasView) drawingScreenBinding2.dividerA0).invalidate();
                // refreshRegions receives every collected region, old positions included.
                planoEditorActivity.refreshRegions(arrayList7);
                planoEditorActivity.showMessage("Cambios de la vista 3D aplicados", false);
                return;
        }
    }
}
