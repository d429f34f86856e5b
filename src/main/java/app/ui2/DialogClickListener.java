/*
 * Handles dialog button and list clicks for several activities. selector picks the action, and
 * payload and target carry what it needs, usually the activity and the item concerned. The actions
 * are deleting a saved project, opening or sharing a PDF, clearing all points of a plan, choosing
 * a detector type, bulk-deleting plans, saving a sort order, importing a file, jumping to a page
 * and passing a set to a callback. Only selectors 1, 5 and 9 read the clicked index i.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.CuantificadorActivity;
import com.example.obbevo.LectorPdfListaActivity;
import com.example.obbevo.OrganizadorPaginasActivity;
import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.VisorDiagramasActivity;
import com.example.obbevo.VisorPlanosDwgActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object payload;
    public final Object target;
    // Chooses which dialog action this listener performs.
    public final int selector;

    /**
     * Which argument holds the activity depends on the case. Cases 5 and 6 put the data in payload
     * and the activity in target, and the other numbered cases do the reverse.
     */
    public DialogClickListener(int i, Object obj, Object obj2) {
        this.selector = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Fixes selector to 10, which no case names, so onClick falls into the default branch and
     * hands the set to the function.
     */
    public DialogClickListener(kotlin.jvm.functions.Function1 function1, LinkedHashSet linkedHashSet) {
        this.selector = 10;
        this.payload = (kotlin.jvm.internal.Lambda) function1;
        this.target = linkedHashSet;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.selector;
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (i2) {
            case 0:
                CuantificadorActivity this$0 = (CuantificadorActivity) obj2;
                SavedProject project = (SavedProject) obj;
                int i3 = CuantificadorActivity.DEFAULT_INDEX;
                // The list passed to saveProjects is the same one handed to qb.n_2.v0 together
                // with project. renderProjects runs only after the save.
                ArrayList list = qb.h_2.h1((Collection) this$0.loadProjects());
                qb.n_2.v0(list, new app.ui.ActionLambda2(project, 25));
                this$0.saveProjects(list);
                this$0.renderProjects();
                Toast.makeText(this$0, "🗑️ Proyecto \"" + project.title + "\" eliminado", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                LectorPdfListaActivity this$02 = (LectorPdfListaActivity) obj2;
                PdfDocument2 documento = (PdfDocument2) obj;
                int i4 = LectorPdfListaActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(documento, "$documento");
                // Item 0 opens the document, item 1 shares it, and any other index does nothing.
                if (i != 0) {
                    if (i == 1) {
                        this$02.shareDocuments(h6.a_2.E(documento));
                        return;
                    }
                    return;
                }
                LectorPdfListaActivity.openDocument(this$02, documento);
                return;
            case 2:
                OrganizadorPaginasActivity this$03 = (OrganizadorPaginasActivity) obj2;
                int i5 = OrganizadorPaginasActivity.DEFAULT_MODE_VALUE;
                nc.g0_2.u(androidx.lifecycle.a1_2.f(this$03), null, new SharePdfTask(this$03, (List) obj, null, 1), 3);
                return;
            case 3:
                PlanoEditorActivity this$04 = (PlanoEditorActivity) obj2;
                String sustantivo = (String) obj;
                int i6 = PlanoEditorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(sustantivo, "$sustantivo");
                PlanoProyecto proyecto = this$04.proyecto;
                // The project's point list is cleared in place, and that same list object is then
                // passed to setPuntosAp before saving, onPointsChanged and the message naming
                // sustantivo. An unset proyecto or binding throws
                // UninitializedPropertyAccessException.
                if (proyecto != null) {
                    proyecto.puntosAp.clear();
                    app.ui3.DrawingScreenBinding drawingBinding = this$04.binding;
                    if (drawingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PlanoCanvasView planoCanvasView = (PlanoCanvasView) drawingBinding.planoCanvas;
                    PlanoProyecto planoProyecto = this$04.proyecto;
                    if (planoProyecto != null) {
                        planoCanvasView.setPuntosAp(planoProyecto.puntosAp);
                        this$04.saveProject();
                        this$04.onPointsChanged();
                        this$04.showMessage("Se borraron todos los ".concat(sustantivo), false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                throw null;
            case 4:
                PlanoEditorActivity this$05 = (PlanoEditorActivity) obj2;
                ApPoint ap = (ApPoint) obj;
                int i7 = PlanoEditorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(ap, "$ap");
                this$05.requestCameraFor(ap);
                return;
            case 5:
                List tipos = (List) obj2;
                PlanoEditorActivity activity = (PlanoEditorActivity) obj;
                int i8 = PlanoEditorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tipos, "$tipos");
                DetectorType tipo = (DetectorType) tipos.get(i);
                // A heat detector needs the ceiling height first, so the height dialog is shown
                // with an ActionLambda holding the activity and the type. Any other type goes
                // straight to startCoverageCalculation with the radius for the current
                // ceilingHeight, the label "Humo" and the type's example model.
                if (tipo.category == DetectorCategory.CALOR) {
                    activity.showCeilingHeightDialog(new app.core2.ActionLambda(13, activity, tipo));
                    return;
                } else {
                    activity.startCoverageCalculation(DetectorSpacing.coverageRadius(tipo, activity.ceilingHeight), tipo.category == DetectorCategory.CALOR ? "Calor" : "Humo", tipo.exampleBrandModel);
                    return;
                }
            case 6:
                ArrayList vista = (ArrayList) obj2;
                PlanosListaActivity activityContext = (PlanosListaActivity) obj;
                int i9 = PlanosListaActivity.DEFAULT_FLAG;
                Iterator it = vista.iterator();
                while (it.hasNext()) {
                    PlanoProyecto d = (PlanoProyecto) it.next();
                    // For each plan, deletes the image file, then the coverage map only when
                    // mapaCoberturaPath is non-empty, then the stored record by planoId. Selection
                    // mode ends and the list reloads only after every plan is done.
                    new File(d.imagenPath).delete();
                    if (d.mapaCoberturaPath.length() > 0) {
                        new File(d.mapaCoberturaPath).delete();
                    }
                    editor.ProjectStorage.delete(activityContext, d.planoId);
                }
                activityContext.setSelectionMode(false);
                activityContext.loadPlanos();
                return;
            case 7:
                PlanosListaActivity this$06 = (PlanosListaActivity) obj2;
                kotlin.jvm.internal.Ref.IntRef seleccion = (kotlin.jvm.internal.Ref.IntRef) obj;
                int i10 = PlanosListaActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(seleccion, "$seleccion");
                // seleccion.element indexes SORT_OPTIONS and must lie within it. apply writes to
                // disk in the background but updates the in-memory preferences at once, so reading
                // "orden_planos_lista" from "PlanosAP" right afterward gives the new value.
                String orden = this$06.SORT_OPTIONS[seleccion.element];
                Intrinsics.checkNotNullParameter(orden, "orden");
                SharedPreferences sharedPreferences = this$06.getSharedPreferences("PlanosAP", 0);
                Intrinsics.checkNotNull(sharedPreferences);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("orden_planos_lista", orden);
                editor.apply();
                this$06.loadPlanos();
                return;
            case 8:
                VisorDiagramasActivity this$07 = (VisorDiagramasActivity) obj2;
                File file = (File) obj;
                int i11 = VisorDiagramasActivity.DEFAULT_INDEX;
                nc.g0_2.u(androidx.lifecycle.a1_2.f(this$07), null, new DocumentImporter(this$07, file, null), 3);
                return;
            case 9:
                VisorDiagramasActivity this$08 = (VisorDiagramasActivity) obj2;
                List list2 = (List) obj;
                int i12 = VisorDiagramasActivity.DEFAULT_INDEX;
                ViewPager2 viewPager2 = this$08.pageViewPager;
                if (viewPager2 != null) {
                    // Field a of the i-th entry, read as a Number, is the page index, and
                    // setCurrentItem scrolls there with animation. An unset pageViewPager throws
                    // an error naming viewPager.
                    viewPager2.setCurrentItem(((Number) ((pb.g_2) list2.get(i)).a).intValue(), true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
            default:
                kotlin.jvm.internal.Lambda resultado = (kotlin.jvm.internal.Lambda) obj2;
                LinkedHashSet items = (LinkedHashSet) obj;
                int i13 = VisorPlanosDwgActivity.baseValue;
                ((kotlin.jvm.functions.Function1) resultado).invoke(items);
                return;
        }
    }
}
