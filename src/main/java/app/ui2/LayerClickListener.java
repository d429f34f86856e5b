/*
 * One click listener class serves three buttons of a layer row, chosen by an action code: 0
 * toggles the layer's lock, 1 makes it the active layer, and any other value deletes it. Delete
 * asks for confirmation first when strokes would be lost. Each handler edits layer state held on
 * VisorDiagramasActivity (activeLayerId and the PageItem's locked and visible flags). The lock and
 * select handlers then call pushStateToPageView and renderLayerList so the page view and the list
 * reflect the change.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import com.example.obbevo.VisorDiagramasActivity;

import eg.StringConcat;

import t7.DiagramBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LayerClickListener implements View.OnClickListener {
    public final int action;
    public final VisorDiagramasActivity activity;
    public final PageItem capa;
    public final DiagramBinding binding;

    public LayerClickListener(VisorDiagramasActivity visorDiagramasActivity, PageItem pageItem, DiagramBinding diagramBinding) {
        // This constructor always yields the delete action.
        this.action = 2;
        this.activity = visorDiagramasActivity;
        this.capa = pageItem;
        this.binding = diagramBinding;
    }

    public LayerClickListener(PageItem pageItem, VisorDiagramasActivity visorDiagramasActivity, DiagramBinding diagramBinding, int i) {
        this.action = i;
        this.capa = pageItem;
        this.activity = visorDiagramasActivity;
        this.binding = diagramBinding;
    }

    public static final void selectLayer(PageItem capa, VisorDiagramasActivity this$0, DiagramBinding binding, View view) {
        Intrinsics.checkNotNullParameter(capa, "$capa");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // A locked layer cannot become active; the toast explains why and nothing else changes.
        if (capa.locked) {
            Toast.makeText(this$0, "Esta capa está bloqueada — desbloquéala para dibujar en ella", Toast.LENGTH_SHORT).show();
            return;
        }
        this$0.activeLayerId = capa.layerId;
        // Selecting a hidden layer also shows it, and saveAnnotations runs only in that case.
        if (!capa.visible) {
            capa.visible = true;
            this$0.saveAnnotations();
        }
        this$0.pushStateToPageView();
        VisorDiagramasActivity.renderLayerList(binding, this$0);
    }

    public static final void toggleLock(PageItem capa, VisorDiagramasActivity this$0, DiagramBinding binding, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        boolean z = !capa.locked;
        capa.locked = z;
        // A freshly locked active layer hands the focus to the first other unlocked layer
        if (z && Intrinsics.areEqual(this$0.activeLayerId, capa.layerId)) {
            PageItem next2 = null;
            Iterator it = this$0.layers.iterator();
            while (it.hasNext()) {
                PageItem candidato = (PageItem) it.next();
                if (!candidato.locked && !Intrinsics.areEqual(candidato.layerId, capa.layerId)) {
                    next2 = candidato;
                    break;
                }
            }
            // If every other layer is locked, activeLayerId keeps pointing at the now-locked
            // layer.
            if (next2 != null) {
                this$0.activeLayerId = next2.layerId;
            }
        }
        // Lock changes are always saved, unlike a plain selection.
        this$0.pushStateToPageView();
        this$0.saveAnnotations();
        VisorDiagramasActivity.renderLayerList(binding, this$0);
    }

    public static final void confirmDelete(PageItem capa, VisorDiagramasActivity this$0, DiagramBinding binding, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Built once and handed to both the confirmed and the direct deletion path.
        DiagramViewerInvoker layerChangeCallback = new DiagramViewerInvoker(binding, this$0, 1);
        Iterable iterableValues = (Iterable) this$0.baseAnnotations.values();
        // Ask for confirmation only when some page has strokes on this layer
        if (!(iterableValues instanceof Collection) || !((Collection) iterableValues).isEmpty()) {
            for (List it : (Iterable<List>) iterableValues) {
                Iterable trazos = (Iterable) it;
                // Pages with no strokes are skipped without iterating them.
                if (trazos instanceof Collection && ((Collection) trazos).isEmpty()) {
                    continue;
                }
                Iterator it2 = trazos.iterator();
                while (it2.hasNext()) {
                    if (Intrinsics.areEqual(((TrazoAnotacion) it2.next()).capaId, capa.layerId)) {
                        h7.b_2 alertDialogBuilder = new h7.b_2(this$0);
                        h.b_2 alertParams = (h.b_2) alertDialogBuilder.c;
                        alertParams.d = StringConcat.h("¿Borrar \"", capa.name, "\"?");
                        alertParams.f = "Se va a borrar también todo lo que dibujaste en esta capa, en todas las páginas. No se puede deshacer.";
                        alertDialogBuilder.p("Borrar", new DialogClickListener4(this$0, capa, layerChangeCallback, 8));
                        alertDialogBuilder.o("Cancelar", null);
                        alertDialogBuilder.l();
                        // Returns at the first matching stroke, so one match on any page is enough
                        // and the direct deletion below is not reached. Deletion is then left to
                        // the DialogClickListener4 registered with "Borrar".
                        return;
                    }
                }
            }
        }
        // Reached only when no page holds a stroke with this layer's id, including when
        // baseAnnotations is empty.
        VisorDiagramasActivity.deleteLayer(this$0, capa, layerChangeCallback);
    }

    /**
     * Dispatches on the code fixed at construction; every value other than 0 and 1 falls to
     * confirmDelete.
     */
    @Override
    public final void onClick(View view) {
        VisorDiagramasActivity visorDiagramasActivity = this.activity;
        PageItem pageItem = this.capa;
        DiagramBinding diagramBinding = this.binding;
        switch (this.action) {
            case 0:
                toggleLock(pageItem, visorDiagramasActivity, diagramBinding, view);
                break;
            case 1:
                selectLayer(pageItem, visorDiagramasActivity, diagramBinding, view);
                break;
            default:
                confirmDelete(pageItem, visorDiagramasActivity, diagramBinding, view);
                break;
        }
    }
}
