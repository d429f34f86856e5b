/*
 * Runnable that installs newly loaded drawing data into VisorPlanosDwgActivity. It stores the
 * segments and texts on the activity, then replaces the PlanoView's annotations and hidden
 * entities from the diff pair. It also clears undo, redo and selection and resets the scale. It
 * then rebuilds the layer visibility map from layerNames, using the hidden-layer set saved under
 * layerPrefsKey in the VisorPlanosDwgCapas preferences, and finishes with exportWallLayers.
 */
package app.ui2;

import android.content.SharedPreferences;

import com.example.obbevo.VisorPlanosDwgActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public final class LayerApplyTask implements Runnable {
    public final VisorPlanosDwgActivity activity;
    public final List segmentos;
    public final List textos;
    /**
     * First holds the collection of annotations to show and second the list of entities to hide,
     * both copied into the view in run.
     */
    public final Pair diff;
    public final String layerPrefsKey;
    public final TreeSet layerNames;

    public LayerApplyTask(VisorPlanosDwgActivity activity, List segmentos, List textos, Pair diff, String layerPrefsKey, TreeSet layerNames) {
        this.activity = activity;
        this.segmentos = segmentos;
        this.textos = textos;
        this.diff = diff;
        this.layerPrefsKey = layerPrefsKey;
        this.layerNames = layerNames;
    }

    @Override
    public final void run() {
        int i = VisorPlanosDwgActivity.INIT_TRIGGER;
        VisorPlanosDwgActivity activity = this.activity;
        LinkedHashMap layerVisibility = activity.layerVisibility;
        List segmentos = this.segmentos;
        Intrinsics.checkNotNullParameter(segmentos, "$segmentos");
        List textos = this.textos;
        Intrinsics.checkNotNullParameter(textos, "$textos");
        activity.layers = segmentos;
        activity.layerItems = textos;
        PlanoView vistaLienzo = activity.vistaLienzo;
        if (vistaLienzo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
            throw null;
        }
        Pair diffWrapper = this.diff;
        Object first = diffWrapper.getFirst();
        List second = (List) diffWrapper.getSecond();
        // The view's own collections are cleared and refilled rather than replaced, so the view
        // keeps its references to them.
        ArrayList formas = vistaLienzo.annotations;
        formas.clear();
        formas.addAll((Collection) first);
        HashSet ocultas = vistaLienzo.hiddenEntities;
        ocultas.clear();
        ocultas.addAll(second);
        // Undo, redo and selection refer to the drawing being replaced, so they are emptied.
        // updateUndoRedoAlpha then lets the undo and redo controls reflect the empty stacks.
        vistaLienzo.undoStack.clear();
        vistaLienzo.redoStack.clear();
        vistaLienzo.selectedIds.clear();
        vistaLienzo.invalidate();
        activity.updateUndoRedoAlpha();
        PlanoView vistaLienzo2 = activity.vistaLienzo;
        if (vistaLienzo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
            throw null;
        }
        // The scale goes back to one meter per drawing unit for each newly loaded plan.
        vistaLienzo2.metersPerUnit = 1.0d;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("VisorPlanosDwgCapas", 0);
        // The saved set holds the names of hidden layers. Null means nothing was saved for this
        // plan's key, which triggers the default rules below.
        Set<String> stringSet = sharedPreferences.getStringSet(this.layerPrefsKey, null);
        layerVisibility.clear();
        // TreeSet iteration yields names in sorted order, and the LinkedHashMap keeps that
        // insertion order for later listing.
        Iterator it = this.layerNames.iterator();
        while (it.hasNext()) {
            String layerName = (String) it.next();
            Intrinsics.checkNotNull(layerName);
            boolean visible = true;
            if (stringSet != null) {
                // A layer is visible unless its name is in the saved set. For example, a saved set
                // {"Cotas"} hides "Cotas" and shows "Muros".
                visible = true ^ stringSet.contains(layerName);
            } else {
                // Without saved preferences, "edges" and PDF layers start hidden
                String lowerCase = layerName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // The check ignores case: "Edges" and "PDF_Import" both lowercase to a match and
                // start hidden, while "Muros" stays visible.
                if (lowerCase.equals("edges") || StringsKt.startsWith(lowerCase, "pdf", false)) {
                    visible = false;
                }
            }
            layerVisibility.put(layerName, Boolean.valueOf(visible));
        }
        // Runs only after the visibility map has been fully rebuilt for the new layers.
        activity.exportWallLayers();
    }
}
