/*
 * Dispatches every button of the plan editor through one View.OnClickListener, where the action
 * number fixed at construction picks a branch of onClick and each branch reads or changes state
 * held by PlanoEditorActivity. Most branches first read activity.binding or activity.proyecto and
 * throw UninitializedPropertyAccessException if that property is still null, so these listeners
 * must only receive clicks after the activity has set both up. Branches fall into a few groups:
 * drawing-mode and tool switches on the canvas, device presets per layer, confirmation dialogs
 * whose positive choice is handled by another listener class, popup menus built in code, and undo
 * and redo over the activity's two stacks. The 3D branch launches its background work only after
 * three checks on the project pass, and any action number without its own case loads the project's
 * DWG source if a path is set.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui3.DrawingScreenBinding;
import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.R;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Listener compartido por los botones del editor de planos; action elige la accion. */
public final class PlanoEditorClickListener implements View.OnClickListener { public final int action;
/**
 * The editor whose binding, proyecto, stacks and helper methods the branches use; set once with
 * action in the constructor and never changed.
 */
public final PlanoEditorActivity activity;
/**
 * Each button gets its own instance, so the same class serves many buttons; actions 0 to 27 have
 * their own branches, and any other value runs the default branch.
 */
public PlanoEditorClickListener(PlanoEditorActivity activity, int action) { this.action = action; this.activity = activity; }
@Override
public final void onClick(View view) {
// Branches end in break, except 16, whose last statement throws when a required view is missing.
switch (action) {
    case 0:
        // Throws at once if the listener was built with a null activity, before finish can be
        // called on it.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only finishes the activity; this branch saves nothing itself.
        activity.finish();
        break;
    case 1:
        DrawingScreenBinding drawingScreenBinding = activity.binding;
        if (drawingScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Si ya se esta en modo AP, el toque abre la paleta o las opciones del punto;
        // si no, se cambia a modo AP.
        DrawMode modo = ((PlanoCanvasView) drawingScreenBinding.dividerA0).getModo();
        DrawMode modoAp = DrawMode.AP;
        if (modo == modoAp) {
            // Outside the detector and camera layers the palette row is shown and the frequency
            // buttons are refreshed; on either of those two layers the device selector opens
            // instead, called with null.
            if (!activity.isDetectorLayer() && !activity.isCameraLayer()) {
                DrawingScreenBinding drawingScreenBinding2 = activity.binding;
                if (drawingScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingScreenBinding2.paletteRow.setVisibility(View.VISIBLE);
                activity.updateFrequencyButtons();
            } else {
                activity.mostrarSelectorDispositivo(null);
            }
        } else {
            // The first tap only switches the canvas to AP mode; the palette or selector appears
            // on a later tap, once getModo already returns AP.
            activity.changeMode(modoAp);
        }
        break;
    case 2:
        // The field starts with the current plan name so the user edits it rather than retyping
        // it; a null proyecto throws before any dialog is built.
        EditText input = activity.createInputField("Nombre del plano", false);
        PlanoProyecto proyecto = activity.proyecto;
        if (proyecto == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
            throw null;
        }
        input.setText(proyecto.nombre);
        h7.b_2 alertDialogBuilder = new h7.b_2(activity);
        h.b_2 alertController = (h.b_2) alertDialogBuilder.c;
        alertController.d = "Renombrar plano";
        alertController.r = activity.wrapInput(input);
        // DialogClickListener3 is handed the same EditText, so the text it reads is whatever the
        // user left in the field when choosing Guardar.
        alertDialogBuilder.p("Guardar", new DialogClickListener3(input, activity, 0));
        alertDialogBuilder.o("Cancelar", null);
        alertDialogBuilder.l();
        break;
    case 3:
        // Picks the first preset of the current layer: "Humo" for detectors, "2.8mm" for cameras,
        // otherwise "2.4GHz"; the detector test runs first, so it wins if both layer checks were
        // true.
        activity.setSelectedDevice(activity.isDetectorLayer() ? "Humo" : activity.isCameraLayer() ? "2.8mm" : "2.4GHz");
        // Runs after setSelectedDevice so the buttons are refreshed from the new selection, not
        // the old one.
        activity.updateFrequencyButtons();
        break;
    case 4:
        // On the detector layer this second button does not pick a device; it opens the ceiling
        // height dialog, passing PlanoEditorHandler with action 5 as the callback.
        if (activity.isDetectorLayer()) {
            activity.showCeilingHeightDialog((kotlin.jvm.functions.Function1) new PlanoEditorHandler(activity, 5));
        } else {
            // Second preset per layer, with the same camera-then-Wi-Fi order as action 3: "4mm" on
            // the camera layer, otherwise "5GHz".
            activity.setSelectedDevice(activity.isCameraLayer() ? "4mm" : "5GHz");
            activity.updateFrequencyButtons();
        }
        break;
    case 5:
        // Opens the device selector directly, with no mode or layer checks, unlike action 1.
        activity.mostrarSelectorDispositivo(null);
        break;
    case 6:
        // Menu de objetos: aberturas sobre un muro y muebles del catalogo.
        Integer ventanaIcon = Integer.valueOf((int) R.drawable.ic_obj_ventana);
        // Every size in this menu is a dp value times density; at density 2.0, 14dp becomes 28px
        // and 10dp becomes 20px.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout linearLayout = new LinearLayout(activity);
        // Orientation 1 is vertical, so labels, grids and the optional stop row stack top to
        // bottom.
        linearLayout.setOrientation(1);
        linearLayout.setBackgroundResource(R.drawable.bg_menu_dwg);
        int sidePadding = (int) (14 * density);
        int bottomPadding = (int) (10 * density);
        linearLayout.setPadding(sidePadding, sidePadding, sidePadding, bottomPadding);
        // Both -2 values are WRAP_CONTENT, so the popup takes the measured size of linearLayout;
        // true makes it focusable so it takes key events such as back.
        PopupWindow popupWindow = new PopupWindow(linearLayout, -2, -2, true);
        // A background drawable is set so outside touches can dismiss the popup on older Android
        // versions; color 0 is fully transparent, leaving bg_menu_dwg as the visible background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setElevation(16 * density);
        popupWindow.setOutsideTouchable(true);

        DrawingScreenBinding drawingScreenBinding3 = activity.binding;
        if (drawingScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // activo is true only when the canvas is already in ABERTURA mode; both grids receive it,
        // and it also decides whether the stop row is added below.
        boolean activo = ((PlanoCanvasView) drawingScreenBinding3.dividerA0).getModo() == DrawMode.ABERTURA;
        linearLayout.addView(PlanoEditorActivity.createLabel(activity, density, "Sobre un muro", 0));
        // Each fixed opening is Triple(id, label, Pair(icon, null)); catalog entries below use the
        // same shape but put a parsed color where these have null.
        linearLayout.addView(PlanoEditorActivity.objectGrid(activity, activo, density, popupWindow, qb.i.l0(new kotlin.Triple[] {
            new kotlin.Triple("puerta", "Puerta", new kotlin.Pair(Integer.valueOf(R.drawable.ic_dwg_puerta), null)),
            new kotlin.Triple("puerta_doble", "Puerta doble", new kotlin.Pair(Integer.valueOf(R.drawable.ic_obj_puerta_doble), null)),
            new kotlin.Triple("corrediza", "Puerta corrediza", new kotlin.Pair(Integer.valueOf(R.drawable.ic_obj_corrediza), null)),
            new kotlin.Triple("marco", "Marco de puerta", new kotlin.Pair(Integer.valueOf(R.drawable.ic_obj_marco), null)),
            new kotlin.Triple("ventana", "Ventana", new kotlin.Pair(ventanaIcon, null)),
            new kotlin.Triple("ventana_grande", "Ventana grande", new kotlin.Pair(ventanaIcon, null))})));

        // The header's padding uses the dp values already derived: at density 2.0 it is left 12px,
        // top 20px, right 0 and bottom 16px.
        TextView header = PlanoEditorActivity.createLabel(activity, density, "Muebles y objetos", 0);
        int smallPadding = (int) (6 * density);
        int margin = (int) (8 * density);
        header.setPadding(smallPadding, bottomPadding, 0, margin);
        linearLayout.addView(header);

        // Each catalog preset is turned into the same Triple shape as the fixed openings, in
        // catalog order.
        Iterable<CatalogItem> iterable = (Iterable<CatalogItem>) PresetCatalog.PRESETS;
        int expectedSize = qb.j.q0(iterable, 10);
        ArrayList arrayList = new ArrayList(expectedSize);
        for (CatalogItem item : iterable) {
            // Color.parseColor throws IllegalArgumentException for a colorHex it cannot parse, so
            // one such entry stops the whole menu from opening.
            arrayList.add(new kotlin.Triple(item.id, item.nombre, new kotlin.Pair(item.icono, Integer.valueOf(Color.parseColor(item.colorHex)))));
        }
        linearLayout.addView(PlanoEditorActivity.objectGrid(activity, activo, density, popupWindow, arrayList));

        // The stop row appears only while objects are being placed; it passes the popup and action
        // 0 to PlanoMenuClickListener.
        if (activo) {
            TextView textView = new TextView(activity);
            textView.setText("Dejar de poner objetos");
            textView.setTextColor(Color.parseColor("#00E5FF"));
            textView.setTextSize(13);
            // Gravity 17 is CENTER, centering the text in both directions.
            textView.setGravity(17);
            textView.setPadding(0, bottomPadding, 0, smallPadding);
            textView.setOnClickListener(new PlanoMenuClickListener(popupWindow, activity, 0));
            linearLayout.addView(textView);
        }

        // Se mide el menu para dejar su borde inferior justo encima de layerRow.
        linearLayout.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED for both sides, so mh and mw are the menu's natural
        // size, read before the popup is shown.
        int mh = linearLayout.getMeasuredHeight();
        int mw = linearLayout.getMeasuredWidth();
        int[] loc = new int[2];
        DrawingScreenBinding drawingScreenBinding4 = activity.binding;
        if (drawingScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        drawingScreenBinding4.layerRow.getLocationOnScreen(loc);
        int maxW = activity.getResources().getDisplayMetrics().widthPixels;
        // Clamp horizontal: si alinear al borde izquierdo del icono se
        // saldria de la pantalla, lo recolocamos para caber, con margen
        // a ambos lados.
        int left = loc[0];
        // Clamps x to the range from margin to maxW - mw - margin. Example: screen 1080px, menu
        // 600px, margin 16px: left 700 gives min(700, 464) = 464; left 5 gives max(16, 5) = 16. If
        // the menu is wider than the screen minus both margins, the outer max wins and it starts
        // at margin.
        int sx = Math.max(margin, Math.min(left, maxW - mw - margin));
        DrawingScreenBinding drawingScreenBinding16 = activity.binding;
        if (drawingScreenBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout anchor = drawingScreenBinding16.layerRow;
        // Borde inferior = borde superior del icono - margen; si no cabe
        // arriba, se acota al margen superior.
        int top = loc[1] - mh - margin;
        // Gravity 0 with showAtLocation places the popup at absolute screen coordinates. Example:
        // layerRow top 1800, menu height 900, margin 16 gives y = 884; a 1900px menu gives -116,
        // clamped to 16.
        popupWindow.showAtLocation(anchor, 0, sx, Math.max(margin, top));
        break;
    case 7:
// ── 3D ──────────────────────────────────────────────
        PlanoEditorActivity planoEditorActivity = activity;
        PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
        if (planoProyecto == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
            throw null;
        }
        // A scale of zero or less means the ruler was never calibrated; the 3D view is refused
        // before anything else is checked.
        if (planoProyecto.escalaPxPorCm <= 0.0d) {
            planoEditorActivity.showMessage("Primero calibra la escala con la herramienta Regla: el 3D necesita las medidas reales.", true);
        } else if (planoProyecto.trazos.isEmpty()) {
            planoEditorActivity.showMessage("Traza los muros primero: el 3D los levanta.", true);
        } else {
            PlanoProyecto planoProyecto2 = planoEditorActivity.proyecto;
            if (planoProyecto2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                throw null;
            }
            // Searches puntosAp for any point whose category is exactly "camara"; an empty
            // collection skips the loop and leaves hasCamera false.
            Iterable puntosAp = (Iterable) planoProyecto2.puntosAp;
            boolean isCollection = puntosAp instanceof Collection;
            boolean hasCamera = false;
            if (!isCollection || !((Collection) puntosAp).isEmpty()) {
                Iterator iterator = puntosAp.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(((ApPoint) iterator.next()).category, "camara")) {
                        hasCamera = true;
                        break;
                    }
                }
            }
            // All three checks (scale, walls, at least one camera) must pass before the 3D task is
            // started.
            if (!hasCamera) {
                planoEditorActivity.showMessage("Coloca al menos una c\u00e1mara para verla en 3D.", true);
            } else {
                PlanoProyecto planoProyecto3 = planoEditorActivity.proyecto;
                if (planoProyecto3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // Each project list goes through qb.h_2.f1 and then h1 before being handed to
                // copyWithLists; the same two-step pattern repeats for every list below.
                ArrayList trazos = qb.h_2.h1((Collection) qb.h_2.f1((Iterable) planoProyecto3.trazos));
                PlanoProyecto planoProyecto4 = planoEditorActivity.proyecto;
                if (planoProyecto4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                ArrayList puntos = qb.h_2.h1((Collection) qb.h_2.f1((Iterable) planoProyecto4.puntosAp));
                PlanoProyecto planoProyecto5 = planoEditorActivity.proyecto;
                if (planoProyecto5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                ArrayList leyenda = qb.h_2.h1((Collection) qb.h_2.f1((Iterable) planoProyecto5.leyenda));
                PlanoProyecto planoProyecto6 = planoEditorActivity.proyecto;
                if (planoProyecto6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                ArrayList aberturas = qb.h_2.h1((Collection) qb.h_2.f1((Iterable) planoProyecto6.aberturas));
                PlanoProyecto planoProyecto7 = planoEditorActivity.proyecto;
                if (planoProyecto7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // copyWithLists takes the lists in the order leyenda, trazos, puntos, aberturas,
                // objetos, which differs from the order they are read above, so any edit to either
                // side must follow the method's parameter order.
                PlanoProyecto proyectoCopia = PlanoProyecto.copyWithLists(planoProyecto3, leyenda, trazos, puntos, aberturas,
                        qb.h_2.h1((Collection) qb.h_2.f1((Iterable) planoProyecto7.objetos)));
                // The application context is what is passed to the task here, along with the
                // activity and proyectoCopia.
                Context applicationContext = planoEditorActivity.getApplicationContext();
                nc.g0_2.u(androidx.lifecycle.a1_2.f(planoEditorActivity), null,
                        new androidx.lifecycle.s0_2(planoEditorActivity, applicationContext, proyectoCopia, null, 12), 3);
            }
        }
        break;
    case 8:
        DrawingScreenBinding drawingScreenBinding5 = activity.binding;
        if (drawingScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PlanoCanvasView planoCanvasView = (PlanoCanvasView) drawingScreenBinding5.dividerA0;
        // Flips the straightening flag on the canvas.
        planoCanvasView.setEnderezarActivo(!planoCanvasView.getEnderezarActivo());
        DrawingScreenBinding drawingScreenBinding6 = activity.binding;
        if (drawingScreenBinding6 != null) {
            ((MaterialSwitch) drawingScreenBinding6.overlayG0).setChecked(((PlanoCanvasView) drawingScreenBinding6.dividerA0).getEnderezarActivo());
            break;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    case 9:
        PlanoProyecto proyecto2 = activity.proyecto;
        if (proyecto2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
            throw null;
        }
        // With no strokes, only a short message is shown and no dialog is built.
        if (proyecto2.trazos.isEmpty()) {
            activity.showMessage("No hay trazos que limpiar", false);
        } else {
            h7.b_2 alertDialogBuilder2 = new h7.b_2(activity);
            h.b_2 alertController2 = (h.b_2) alertDialogBuilder2.c;
            alertController2.d = "Limpiar todos los trazos";
            PlanoProyecto proyecto3 = activity.proyecto;
            if (proyecto3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                throw null;
            }
            // The dialog states how many strokes will be removed, counted when the dialog is
            // built.
            alertController2.f = u.o_2.c(proyecto3.trazos.size(), "Se van a borrar los ", " trazo(s) de muro de este plano. Puedes deshacerlo con el bot\u00f3n de deshacer.");
            // The removal itself happens in PlanoEditorDialogListener with action 1, and only if
            // the user confirms.
            alertDialogBuilder2.p("Limpiar todo", new PlanoEditorDialogListener(activity, 1));
            alertDialogBuilder2.o("Cancelar", null);
            alertDialogBuilder2.l();
        }
        break;
    case 10:
        String str;
        // Names the points by layer, with the same detector-first priority as the presets; the
        // label feeds the empty message, the dialog title and the confirm listener.
        if (activity.isDetectorLayer()) {
            str = "detectores";
        } else if (activity.isCameraLayer()) {
            str = "c\u00e1maras";
        } else {
            str = "AP";
        }
        PlanoProyecto proyecto4 = activity.proyecto;
        if (proyecto4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
            throw null;
        }
        // All three layers test the same puntosAp list, so the emptiness check and the count do
        // not depend on the layer.
        if (proyecto4.puntosAp.isEmpty()) {
            activity.showMessage("No hay " + str + " que borrar", false);
        } else {
            h7.b_2 alertDialogBuilder3 = new h7.b_2(activity);
            h.b_2 alertController3 = (h.b_2) alertDialogBuilder3.c;
            alertController3.d = "Borrar todos los ".concat(str);
            PlanoProyecto proyecto5 = activity.proyecto;
            if (proyecto5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                throw null;
            }
            // Example: two points on the camera layer give "Se van a quitar los 2 cámara(s) de
            // este plano."
            alertController3.f = "Se van a quitar los " + proyecto5.puntosAp.size() + " " + (activity.isDetectorLayer() ? "detector(es)" : activity.isCameraLayer() ? "c\u00e1mara(s)" : "punto(s) de acceso") + " de este plano.";
            // DialogClickListener with action 3 also gets the layer label, so whatever it shows
            // afterwards can name the right kind of point.
            alertDialogBuilder3.p("Borrar todo", new DialogClickListener(3, activity, str));
            alertDialogBuilder3.o("Cancelar", null);
            alertDialogBuilder3.l();
        }
        break;
    case 11:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DrawingScreenBinding drawingScreenBinding7 = activity.binding;
        if (drawingScreenBinding7 != null) {
            // Hides the second slider row; action 20 toggles that same row.
            drawingScreenBinding7.sliderRowB.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        break;
    case 12:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Actions 12 and 13 pass opposite flags to setDottedTrace: false here, true in 13.
        activity.setDottedTrace(false);
        break;
    case 13:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setDottedTrace(true);
        break;
    case 14:
        ArrayList arrayList2 = activity.undoStack;
        if (arrayList2.isEmpty()) {
            activity.showMessage("Nada que deshacer", false);
        } else {
            // The current state is pushed onto redoStack before restoring, so redo can return to
            // it. Example: undoStack [A, B] with current C leaves redoStack ending in C, restores
            // B, and undoStack becomes [A].
            activity.redoStack.add(activity.takeSnapshot());
            // Removing the last index makes undoStack last-in first-out.
            activity.restoreState((editor.EditorState) arrayList2.remove(arrayList2.size() - 1));
        }
        break;
    case 15:
        ArrayList arrayList3 = activity.redoStack;
        if (arrayList3.isEmpty()) {
            activity.showMessage("Nada que rehacer", false);
        } else {
            // Mirror of undo: the current state goes to undoStack and the newest redo entry is
            // restored, so undo and redo can alternate without losing a state.
            activity.undoStack.add(activity.takeSnapshot());
            activity.restoreState((editor.EditorState) arrayList3.remove(arrayList3.size() - 1));
        }
        break;
    case 16:
// Menu "mas": infla layout_menu_mas_editor y lo muestra como popup
//      bajo penButton, mostrando "Sugerir Detectores" segun el tipo de capa.
        View inflate = activity.getLayoutInflater().inflate(R.layout.layout_menu_mas_editor, null, false);
        // missingId always holds the id of the view about to be looked up, so the exception at the
        // end names the first one that was missing.
        int missingId = R.id.ivIconoSugerirAp;
        ImageView imageView = (ImageView) b0.e_2.z(inflate, R.id.ivIconoSugerirAp);
        if (imageView != null) {
            missingId = R.id.rowCalcularCobertura;
            LinearLayout rowCalcularCobertura = (LinearLayout) b0.e_2.z(inflate, R.id.rowCalcularCobertura);
            if (rowCalcularCobertura != null) {
                missingId = R.id.rowCompartir;
                LinearLayout rowCompartir = (LinearLayout) b0.e_2.z(inflate, R.id.rowCompartir);
                if (rowCompartir != null) {
                    missingId = R.id.rowEliminarPlano;
                    LinearLayout rowEliminarPlano = (LinearLayout) b0.e_2.z(inflate, R.id.rowEliminarPlano);
                    if (rowEliminarPlano != null) {
                        missingId = R.id.rowModoEntrada;
                        LinearLayout rowModoEntrada = (LinearLayout) b0.e_2.z(inflate, R.id.rowModoEntrada);
                        if (rowModoEntrada != null) {
                            missingId = R.id.rowSugerirAp;
                            LinearLayout rowSugerirAp = (LinearLayout) b0.e_2.z(inflate, R.id.rowSugerirAp);
                            if (rowSugerirAp != null) {
                                missingId = R.id.tvTextoSugerirAp;
                                TextView tvTextoSugerirAp = (TextView) b0.e_2.z(inflate, R.id.tvTextoSugerirAp);
                                if (tvTextoSugerirAp != null) {
                                    LinearLayout root = (LinearLayout) inflate;
                                    // Only the detector layer relabels the suggest row and swaps
                                    // its icon and tint; other layers keep the text and icon from
                                    // the layout.
                                    if (activity.isDetectorLayer()) {
                                        tvTextoSugerirAp.setText("Sugerir Detectores");
                                        imageView.setImageResource(R.drawable.ic_flame);
                                        imageView.setColorFilter(Color.parseColor("#FF7043"));
                                    }
                                    // The suggest row is hidden only on the camera layer.
                                    rowSugerirAp.setVisibility(activity.isCameraLayer() ? View.GONE : View.VISIBLE);
                                    // Popup estilo tarjeta de 270dp de ancho.
                                    float menuDensity = activity.getResources().getDisplayMetrics().density;
                                    // 270dp in pixels; at density 3.0 the popup is 810px wide.
                                    int menuWidth = (int) (270 * menuDensity);
                                    PopupWindow popupWindow2 = new PopupWindow(root, menuWidth, -2, true);
                                    popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                                    popupWindow2.setElevation(16 * menuDensity);
                                    popupWindow2.setOutsideTouchable(true);
                                    // Each of the five rows gets the popup and its own action
                                    // number (1 to 5) for PlanoMenuClickListener; the object
                                    // menu's stop row uses action 0.
                                    rowSugerirAp.setOnClickListener(new PlanoMenuClickListener(popupWindow2, activity, 1));
                                    rowCalcularCobertura.setOnClickListener(new PlanoMenuClickListener(popupWindow2, activity, 2));
                                    rowCompartir.setOnClickListener(new PlanoMenuClickListener(popupWindow2, activity, 3));
                                    rowModoEntrada.setOnClickListener(new PlanoMenuClickListener(popupWindow2, activity, 4));
                                    rowEliminarPlano.setOnClickListener(new PlanoMenuClickListener(popupWindow2, activity, 5));
                                    DrawingScreenBinding drawingScreenBinding8 = activity.binding;
                                    if (drawingScreenBinding8 != null) {
                                        View penButton = drawingScreenBinding8.penButton;
                                        // An x offset of button width minus menu width lines up
                                        // the popup's right edge with the button's right edge.
                                        // Example: button 120px, menu 540px gives -420. The y
                                        // offset of 8 is raw pixels, not dp.
                                        popupWindow2.showAsDropDown(penButton, penButton.getWidth() - menuWidth, 8);
                                        break;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, because the success path leaves the
        // switch through the break after showAsDropDown.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    case 17:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DrawingScreenBinding drawingScreenBinding9 = activity.binding;
        if (drawingScreenBinding9 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        // Like action 1 for AP: a first tap switches to DIBUJAR, and a tap while already drawing
        // shows sliderRowA and refreshes the stroke controls.
        if (((PlanoCanvasView)drawingScreenBinding9.dividerA0).getModo() == DrawMode.DIBUJAR) {
            DrawingScreenBinding drawingScreenBinding10 = activity.binding;
            if (drawingScreenBinding10 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            drawingScreenBinding10.sliderRowA.setVisibility(View.VISIBLE);
            activity.updateStrokeControls();
        } else {
            activity.changeMode(DrawMode.DIBUJAR);
        }
        break;
    case 18:
        DrawingScreenBinding drawingScreenBinding11 = activity.binding;
        if (drawingScreenBinding11 != null) {
            // exportRow is the walls' legend button and sliderRowC its panel: while the panel is
            // shown, a tap cancels any runningJob and hides it; otherwise refreshMaterialLegend
            // fills the panel and shows it.
            if (drawingScreenBinding11.sliderRowC.getVisibility() == View.VISIBLE) {
                // Any running job is cancelled before the panel is hidden; a null job means none
                // is running.
                kotlinx.coroutines.Job job = activity.getScanJob();
                if (job != null) {
                    job.cancel(null);
                }
                DrawingScreenBinding drawingScreenBinding12 = activity.binding;
                if (drawingScreenBinding12 != null) {
                    drawingScreenBinding12.sliderRowC.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // refreshMaterialLegend fills the panel and shows it.
                activity.refreshMaterialLegend();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        break;
    case 19:
        // Cancela la tarea en curso, si hay, y oculta las filas.
        kotlinx.coroutines.Job job2 = activity.getScanJob();
        if (job2 != null) {
            job2.cancel(null);
        }
        DrawingScreenBinding drawingScreenBinding13 = activity.binding;
        if (drawingScreenBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Unlike action 18, this hides exportRow as well as sliderRowC, after cancelling the same
        // job.
        drawingScreenBinding13.exportRow.setVisibility(View.GONE);
        DrawingScreenBinding drawingScreenBinding14 = activity.binding;
        if (drawingScreenBinding14 != null) {
            drawingScreenBinding14.sliderRowC.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        break;
    case 20:
        // Alterna la visibilidad de sliderRowB.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DrawingScreenBinding drawingScreenBinding15 = activity.binding;
        if (drawingScreenBinding15 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        View sliderRow = drawingScreenBinding15.sliderRowB;
        // Only VISIBLE goes to GONE. INVISIBLE counts as hidden and becomes visible.
        sliderRow.setVisibility(sliderRow.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        break;
    case 21:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Tools are chosen through selectTool here, whereas actions 1 and 17 call changeMode.
        activity.selectTool(DrawMode.BORRAR);
        break;
    case 22:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.selectTool(DrawMode.SELECCIONAR);
        break;
    case 23:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Clears the current selection through the activity.
        activity.clearSelection();
        break;
    case 24:
        // Confirma y muestra el numero exacto de trazos a borrar.
        Set set2 = activity.trazosSeleccionados;
        // With nothing selected this does nothing at all, not even a message, unlike action 9.
        if (!set2.isEmpty()) {
            // The count is taken once and handed to DeleteStrokesClickListener, so the listener
            // gets the same number the dialog shows.
            int size4 = set2.size();
            h7.b_2 alertDialogBuilder4 = new h7.b_2(activity);
            h.b_2 alertController4 = (h.b_2) alertDialogBuilder4.c;
            alertController4.d = "Borrar trazos seleccionados";
            alertController4.f = u.o_2.c(size4, "Se van a borrar ", " trazo(s). Puedes deshacerlo con el bot\u00f3n de deshacer.");
            alertDialogBuilder4.p("Borrar", new DeleteStrokesClickListener(activity, size4));
            alertDialogBuilder4.o("Cancelar", null);
            alertDialogBuilder4.l();
        }
        break;
    case 25:
        Set set3 = activity.trazosSeleccionados;
        if (!set3.isEmpty()) {
            int size5 = set3.size();
            // Does nothing on an empty selection; otherwise the dialog title includes the count,
            // and MaterialUpdateLambda with action 1 receives the same count.
            activity.showWallMaterialDialog(u.o_2.c(size5, "Cambiar material (", " trazo(s))"), "Aplicar", new MaterialUpdateLambda(activity, size5, 1));
        }
        break;
    case 26:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.selectTool(DrawMode.CALIBRAR);
        break;
    case 27:
        // Dialogo con la lista editable de materiales (tipos de muro).
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout linearLayout2 = new LinearLayout(activity);
        linearLayout2.setOrientation(1);
        // These padding values are raw pixels, not scaled by density like the popup menus.
        linearLayout2.setPadding(24, 16, 24, 8);
        scrollView.addView(linearLayout2);
        // Rows are filled before the dialog exists, so the list is already populated when the
        // dialog first shows.
        PlanoEditorActivity.fillMaterialRows(activity, linearLayout2);
        h7.b_2 alertDialogBuilder5 = new h7.b_2(activity);
        h.b_2 alertController5 = (h.b_2) alertDialogBuilder5.c;
        alertController5.d = "Materiales (tipos de muro)";
        alertController5.r = scrollView;
        alertDialogBuilder5.p("Agregar tipo", null);
        alertDialogBuilder5.o("Cerrar", null);
        // The dialog is created first and its listeners are attached before show(), so the show
        // listener is in place for the first showing.
        h.f_2 dialog = alertDialogBuilder5.d();
        dialog.setOnDismissListener(new DismissHandler(activity, 1));
        dialog.setOnShowListener(new PlanoEditorShowListener(dialog, activity, linearLayout2));
        dialog.show();
        break;
    default:
        PlanoProyecto proyecto7 = activity.proyecto;
        if (proyecto7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
            throw null;
        }
        // Reached for any action number from 28 upward or below 0.
        String str2 = proyecto7.origenDwgRuta;
        // A blank path (empty or only whitespace) means there is no DWG source, and the click does
        // nothing; otherwise PlanoDwgLoader receives the activity and the path.
        if (!StringsKt.isBlank(str2)) {
            nc.g0_2.u(androidx.lifecycle.a1_2.f(activity), null, new PlanoDwgLoader(activity, str2, null, 0), 3);
        }
        break;
}
}}
