/*
 * One OnClickListener serves several dialogs. kind picks the case in onClick, and first, second
 * and extra hold that case's objects, which onClick casts back to the types the case expects. The
 * typed constructors fix kind 2 (manual scale), 3 (wall thickness) and 1 (saved project), and the
 * four-argument constructor takes any kind with its objects in first, second, extra order. Objects
 * of the wrong type for a kind fail with ClassCastException only when the dialog is clicked.
 */
package app.ui2;

import android.content.DialogInterface;
import android.graphics.pdf.PdfRenderer;
import android.widget.EditText;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.CalcBalanceCargasActivity;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.VisorDiagramasActivity;
import app.ui.ActionLambda2;
import u3.HashUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 7 select their own case; 8 and any other value run the default layer removal.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object extra;

    public DialogClickListener4(EditText editText, PlanoEditorActivity planoEditorActivity, kotlin.jvm.functions.Function1 function1) {
        this.kind = 2;
        this.first = editText;
        this.second = planoEditorActivity;
        this.extra = function1;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Double dX = null;
        int i2 = this.kind;
        Object obj = this.extra;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i2) {
            case 0:
                CircuitLoad circuitLoad = (CircuitLoad) obj3;
                ArrayList arrayList = (ArrayList) obj2;
                CalcBalanceCargasActivity calcBalanceCargasActivity = (CalcBalanceCargasActivity) obj;
                int i3 = CalcBalanceCargasActivity.$stable;
                // i is the index of the tapped item, so the list must line up with the dialog's
                // items. For example, i = 1 over [1, 4, 7] sets startSlot to 4, and then the
                // circuits are redrawn.
                circuitLoad.startSlot = ((Number) arrayList.get(i)).intValue();
                calcBalanceCargasActivity.renderCircuits();
                return;
            case 1:
                CalcBalanceCargasActivity calcBalanceCargasActivity2 = (CalcBalanceCargasActivity) obj;
                String str2 = (String) obj3;
                SavedBalanceProject savedBalanceProject = (SavedBalanceProject) obj2;
                int i4 = CalcBalanceCargasActivity.$stable;
                Intrinsics.checkNotNullParameter(str2, "$titulo");
                // Passes the loadProjects result through qb.h_2.h1, hands that list and an
                // ActionLambda2 built from this project to qb.n_2.v0, then saves and re-renders
                // that same list before the toast names the title.
                ArrayList arrayListH1 = qb.h_2.h1((Collection) calcBalanceCargasActivity2.loadProjects());
                qb.n_2.v0(arrayListH1, new ActionLambda2(savedBalanceProject, 19));
                calcBalanceCargasActivity2.saveProjects(arrayListH1);
                calcBalanceCargasActivity2.renderProjects();
                Toast.makeText(calcBalanceCargasActivity2, "\ud83d\uddd1\ufe0f \"" + str2 + "\" eliminado", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                EditText editText = (EditText) obj3;
                PlanoEditorActivity planoEditorActivity = (PlanoEditorActivity) obj2;
                kotlin.jvm.internal.Lambda lambda = (kotlin.jvm.internal.Lambda) obj;
                int i5 = PlanoEditorActivity.$stable;
                Double dX2 = StringsKt.toDoubleOrNull(editText.getText().toString());
                // Blank or non-numeric text parses to null, and zero or negative numbers are
                // turned into null too. So '0' and '-2' get the same message as 'abc', while '2.5'
                // is accepted.
                if (dX2 != null && dX2.doubleValue() <= 0.0d) {
                    dX2 = null;
                }
                if (dX2 != null) {
                    // manualScale is written before the callback runs, so anything the callback
                    // reads from the activity already holds the new value.
                    planoEditorActivity.manualScale = dX2;
                    ((kotlin.jvm.functions.Function1) lambda).invoke(dX2);
                    return;
                }
                planoEditorActivity.showMessage("Ingresa un n\u00famero v\u00e1lido", false);
                return;
            case 3:
                EditText editText2 = (EditText) obj3;
                kotlin.jvm.internal.Ref.ObjectRef mutableHolder = (kotlin.jvm.internal.Ref.ObjectRef) obj2;
                kotlin.jvm.internal.Lambda lambda2 = (kotlin.jvm.internal.Lambda) obj;
                int i6 = PlanoEditorActivity.$stable;
                Double dX3 = StringsKt.toDoubleOrNull(editText2.getText().toString());
                double d;
                // Keeps the material's default thickness unless a positive value was entered
                if (dX3 != null) {
                    // For example, '', 'abc' or '0' send the material's own thicknessCm, while
                    // '12' sends 12.0; either way the material currently in mutableHolder goes
                    // with it.
                    if (dX3.doubleValue() > 0.0d) {
                        dX = dX3;
                    }
                    if (dX != null) {
                        d = dX;
                    } else {
                        d = ((WallMaterial) mutableHolder.element).thicknessCm;
                    }
                } else {
                    d = ((WallMaterial) mutableHolder.element).thicknessCm;
                }
                ((kotlin.jvm.functions.Function2) lambda2).invoke(mutableHolder.element, d);
                return;
            case 4:
                PlanoEditorActivity planoEditorActivity2 = (PlanoEditorActivity) obj3;
                String str3 = (String) obj2;
                Set set = (Set) obj;
                int i7 = PlanoEditorActivity.$stable;
                // The activity, the set and the string, wrapped in androidx.lifecycle.s0_2 with
                // 13, go to nc.g0_2.u together with androidx.lifecycle.a1_2.f of the activity.
                nc.g0_2.u(androidx.lifecycle.a1_2.f(planoEditorActivity2), null, new androidx.lifecycle.s0_2(planoEditorActivity2, set, str3, null, 13), 3);
                return;
            case 5:
                EditText editText3 = (EditText) obj3;
                PlanoProyecto planoProyecto = (PlanoProyecto) obj2;
                PlanosListaActivity planosListaActivity = (PlanosListaActivity) obj;
                int i8 = PlanosListaActivity.$stable;
                Intrinsics.checkNotNullParameter(planoProyecto, "$plano");
                // A name that is empty after trimming leaves the project untouched, and nothing is
                // saved or reloaded.
                String string = StringsKt.trim(editText3.getText().toString()).toString();
                if (string.length() > 0) {
                    // The name and fechaModificacion (milliseconds since the epoch) are set before
                    // ProjectStorage.save so the stored copy carries both, and loadPlanos runs
                    // afterwards so the list reflects them.
                    planoProyecto.nombre = string;
                    planoProyecto.fechaModificacion = System.currentTimeMillis();
                    editor.ProjectStorage.save(planosListaActivity, planoProyecto);
                    planosListaActivity.loadPlanos();
                    return;
                }
                return;
            case 6:
                EditText editText4 = (EditText) obj3;
                VisorDiagramasActivity visorDiagramasActivity = (VisorDiagramasActivity) obj2;
                File file = (File) obj;
                int i9 = VisorDiagramasActivity.$stable;
                String strL = HashUtils.textOf(editText4);
                // Only non-empty text from HashUtils.textOf reaches NoteTextTask, together with
                // the activity and the file.
                if (strL.length() > 0) {
                    nc.g0_2.u(androidx.lifecycle.a1_2.f(visorDiagramasActivity), null, new NoteTextTask(visorDiagramasActivity, strL, file, null, 0), 3);
                    return;
                }
                return;
            case 7:
                EditText editText5 = (EditText) obj3;
                PdfRenderer pdfRenderer = (PdfRenderer) obj2;
                VisorDiagramasActivity visorDiagramasActivity2 = (VisorDiagramasActivity) obj;
                int i10 = VisorDiagramasActivity.$stable;
                Intrinsics.checkNotNullParameter(pdfRenderer, "$renderer");
                Integer numZ = StringsKt.toIntOrNull(editText5.getText().toString());
                if (numZ != null) {
                    // The typed page is 1-based while the pager is 0-based. With a 10-page PDF,
                    // '3' selects pager item 2 with smooth scrolling, while '0', '11' or 'abc'
                    // give the toast; a document with 0 pages rejects every number.
                    kotlin.ranges.IntProgression pages = new kotlin.ranges.IntRange(1, pdfRenderer.getPageCount());
                    int page = numZ;
                    if (1 <= page && page <= pages.getLast()) {
                        ViewPager2 viewPager2 = visorDiagramasActivity2.pageViewPager;
                        if (viewPager2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                            throw null;
                        }
                        viewPager2.setCurrentItem(numZ.intValue() - 1, true);
                        return;
                    }
                }
                Toast.makeText(visorDiagramasActivity2, "P\u00e1gina inv\u00e1lida", Toast.LENGTH_SHORT).show();
                return;
            default:
                VisorDiagramasActivity visorDiagramasActivity3 = (VisorDiagramasActivity) obj3;
                PageItem pageItem = (PageItem) obj2;
                DiagramViewerInvoker diagramViewerInvoker = (DiagramViewerInvoker) obj;
                int i11 = VisorDiagramasActivity.$stable;
                Intrinsics.checkNotNullParameter(visorDiagramasActivity3, "this$0");
                // Kind 8 and any unlisted kind end here and pass the activity, page item and
                // invoker to VisorDiagramasActivity.removeLayer.
                VisorDiagramasActivity.removeLayer(visorDiagramasActivity3, pageItem, diagramViewerInvoker);
                return;
        }
    }

    public DialogClickListener4(EditText editText, kotlin.jvm.internal.Ref.ObjectRef mutableHolder, kotlin.jvm.functions.Function2 function2) {
        this.kind = 3;
        this.first = editText;
        this.second = mutableHolder;
        this.extra = function2;
    }

    public DialogClickListener4(CalcBalanceCargasActivity calcBalanceCargasActivity, String str, SavedBalanceProject savedBalanceProject) {
        this.kind = 1;
        this.extra = calcBalanceCargasActivity;
        this.first = str;
        this.second = savedBalanceProject;
    }

    public DialogClickListener4(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.extra = obj3;
    }
}
