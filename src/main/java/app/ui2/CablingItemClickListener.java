/*
 * Handles picks in the dropdowns of the fire cabling calculator, one instance per control, told
 * apart by selector. A brand pick narrows the panel list to that brand and resets the panel and
 * annunciator fields. A panel pick finds the panel by name, relabels the cabling inputs with that
 * panel's terms and fills the annunciator and NAC model lists. Selector 2, and any value above it,
 * shows as many rows as the picked position asks for. All state lives in the
 * CalcFireCablingActivity, in its binding views and its panels list, so binding must be set before
 * any pick arrives.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.obbevo.CalcFireCablingActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CablingItemClickListener implements AdapterView.OnItemClickListener {
    public final CalcFireCablingActivity activity;
    // Chooses which dropdown or spinner this listener serves.
    public final int selector;

    public CablingItemClickListener(CalcFireCablingActivity calcFireCablingActivity, int i) {
        this.selector = i;
        this.activity = calcFireCablingActivity;
    }

    /**
     * Only selector 2 and the default branch read the clicked position i. The brand and panel
     * cases read the field text instead, so they act on whatever the field shows after the click.
     * The adapter view, view and row id arguments are not used.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.selector;
        CalcFireCablingActivity this$0 = this.activity;
        switch (i2) {
            case 0:
                int i3 = CalcFireCablingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                app.ui3.FireSystemViews peticionGradoAlImpermeable = this$0.binding;
                // binding is filled in by the activity. A click that arrives before that throws
                // UninitializedPropertyAccessException naming binding, and the same check is
                // repeated before each later use.
                if (peticionGradoAlImpermeable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Keeps only the panels whose brand equals the text now shown in
                // dropdownU. The comparison is exact and case-sensitive.
                String textoDelInicializador = peticionGradoAlImpermeable.dropdownU.getText().toString();
                Iterable suscribirConNodoSiguiente = (Iterable)this$0.panels;
                ArrayList destino = new ArrayList();
                Iterator it = suscribirConNodoSiguiente.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((PanelModel)next).brand, textoDelInicializador)) {
                        destino.add(next);
                    }
                }
                Iterable PasarTodosLosPaneles = destino;
                // Maps the matching panels to their names in the same order. Two panels of that
                // brand give two names, and a brand with no panels gives an empty list.
                ArrayList donde = new ArrayList(qb.j.q0(destino, 10));
                Iterator it2 = PasarTodosLosPaneles.iterator();
                while (it2.hasNext()) {
                    donde.add(((PanelModel)it2.next()).name);
                }
                app.ui3.FireSystemViews peticionGradoAlImpermeable2 = this$0.binding;
                if (peticionGradoAlImpermeable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The panel field is cleared before its list is swapped, so a name from the old
                // brand cannot stay shown.
                peticionGradoAlImpermeable2.dropdownE0.setText("");
                app.ui3.FireSystemViews dropdownU = this$0.binding;
                if (dropdownU == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dropdownU.dropdownE0.setAdapter(new ArrayAdapter(this$0, android.R.layout.simple_dropdown_item_1line, donde));
                app.ui3.FireSystemViews dropdownE0 = this$0.binding;
                if (dropdownE0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dropdownE0.dropdownT.setText("");
                app.ui3.FireSystemViews dropdownT = this$0.binding;
                if (dropdownT == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The annunciator field is emptied and its adapter removed. Only a later panel
                // pick (selector 1) fills it again.
                dropdownT.dropdownT.setAdapter(null);
                break;
            case 1:
                int i4 = CalcFireCablingActivity.DEFAULT_INDEX;
                // Linear search for the first panel whose name equals the dropdownE0 text exactly.
                // With duplicate names, the earlier entry in panels wins. If the loop runs out
                // without a match, next is reset to null.
                Iterator it3 = ((Iterable)this$0.panels).iterator();
                Object next;
                while (true) {
                    if (!it3.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it3.next();
                    String nombrePanel = ((PanelModel)next).name;
                    app.ui3.FireSystemViews vistasPanel = this$0.binding;
                    if (vistasPanel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (nombrePanel.equals(vistasPanel.dropdownE0.getText().toString())) {
                        break;
                    }
                }
                // With no matching panel, for example after the text was edited by hand, every
                // label, hint and list stays as it was.
                if (next != null) {
                    PanelModel sucesoEthernetModelo = (PanelModel) next;
                    app.ui3.FireSystemViews vistasE0 = this$0.binding;
                    if (vistasE0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView etiquetaLazo = vistasE0.labelE0;
                    String DirecDeEthernet = sucesoEthernetModelo.slcTerm;
                    String DireccionMac = sucesoEthernetModelo.nacTerm;
                    String IpDirec = sucesoEthernetModelo.annTerm;
                    // slcTerm fills the loop label. detTerm, monTerm, ctrlTerm and isoTerm become
                    // hints as they are. annTerm names the annunciator bus and model, and nacTerm
                    // the circuit label and the quantity hint.
                    StringBuilder Iid2 = new StringBuilder("Lazo ");
                    Iid2.append(DirecDeEthernet)
                            .append(" / Bus de Datos");
                    etiquetaLazo.setText(Iid2.toString());
                    app.ui3.FireSystemViews vistasT0 = this$0.binding;
                    if (vistasT0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    vistasT0.layoutT0.setHint(sucesoEthernetModelo.detTerm);
                    app.ui3.FireSystemViews vistasV0 = this$0.binding;
                    if (vistasV0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    vistasV0.layoutV0.setHint(sucesoEthernetModelo.monTerm);
                    app.ui3.FireSystemViews vistasS0 = this$0.binding;
                    if (vistasS0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    vistasS0.layoutS0.setHint(sucesoEthernetModelo.ctrlTerm);
                    app.ui3.FireSystemViews vistasU0 = this$0.binding;
                    if (vistasU0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    vistasU0.layoutU0.setHint(sucesoEthernetModelo.isoTerm);
                    app.ui3.FireSystemViews vistasZ0 = this$0.binding;
                    if (vistasZ0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The plural is formed by appending s, so an annTerm of "Anunciador" reads
                    // "Bus de Anunciadors".
                    vistasZ0.labelZ0.setText("Bus de " + IpDirec + "s");
                    app.ui3.FireSystemViews vistasR0 = this$0.binding;
                    if (vistasR0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    vistasR0.layoutR0.setHint("Modelo de ".concat(IpDirec));
                    app.ui3.FireSystemViews vistasB0 = this$0.binding;
                    if (vistasB0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    vistasB0.labelB0.setText("Circuitos de ".concat(DireccionMac));
                    app.ui3.FireSystemViews vistasW0 = this$0.binding;
                    if (vistasW0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    vistasW0.layoutW0.setHint("Cantidad de ".concat(DireccionMac));
                    // The annunciator dropdown is refilled with the names in this panel's
                    // annModels, in order. An empty annModels leaves an empty list.
                    PasarTodosLosPaneles = (Iterable)sucesoEthernetModelo.annModels;
                    donde = new ArrayList(qb.j.q0(PasarTodosLosPaneles, 10));
                    it2 = PasarTodosLosPaneles.iterator();
                    while (it2.hasNext()) {
                        donde.add(((AnnunciatorModel)it2.next()).name);
                    }
                    app.ui3.FireSystemViews dropdownT2 = this$0.binding;
                    if (dropdownT2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dropdownT2.dropdownT.setAdapter(new ArrayAdapter(this$0, android.R.layout.simple_dropdown_item_1line, donde));
                    // Every control NAC model spinner gets the same options: the keys of nacExtenderModules
                    // together with "Genérico".
                    List generoEstuche = qb.h_2.V0((Collection) qb.h_2.f1(sucesoEthernetModelo.nacExtenderModules.keySet()), "Genérico");
                    // ctrlNacModelSpinners is called once. Each spinner gets its own ArrayAdapter
                    // over the shared generoEstuche list.
                    for (Object payload : (List) this$0.ctrlNacModelSpinners()) {
                        ((AutoCompleteTextView)payload).setAdapter(new ArrayAdapter(this$0, android.R.layout.simple_dropdown_item_1line, generoEstuche));
                    }
                }
                break;
            case 2:
                int i5 = CalcFireCablingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Shows i + 1 of rows K to R and sets the rest GONE, so they take no space.
                // Position 0 shows rowK only, position 2 shows rowK, rowL and rowM, and any
                // position of 7 or more shows all eight.
                int i6 = i + 1;
                app.ui3.FireSystemViews despleObservador = this$0.binding;
                if (despleObservador == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int i8 = 0;
                for (Object element : qb.i.l0(new LinearLayout[]{despleObservador.rowK, despleObservador.rowL, despleObservador.rowM, despleObservador.rowN, despleObservador.rowO, despleObservador.rowP, despleObservador.rowQ, despleObservador.rowR})) {
                    int yanDeRailAlDial = i8 + 1;
                    if (i8 < 0) {
                        qb.i.p0();
                        throw null;
                    }
                    ((LinearLayout)element).setVisibility(i8 < i6 ? View.VISIBLE : View.GONE);
                    i8 = yanDeRailAlDial;
                }
                break;
            default:
                int i9 = CalcFireCablingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                app.ui3.FireSystemViews peticionGradoAlImpermeable4 = this$0.binding;
                if (peticionGradoAlImpermeable4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int IndiceDeEthernet = 0;
                // Here there is no + 1: position i shows the first i of rows C to J. Position 0
                // hides all eight, and position 3 shows rowC, rowD and rowE.
                for (Object element2 : qb.i.l0(new LinearLayout[]{peticionGradoAlImpermeable4.rowC, peticionGradoAlImpermeable4.rowD, peticionGradoAlImpermeable4.rowE, peticionGradoAlImpermeable4.rowF, peticionGradoAlImpermeable4.rowG, peticionGradoAlImpermeable4.rowH, peticionGradoAlImpermeable4.rowI, peticionGradoAlImpermeable4.rowJ})) {
                    int nacionEthDirec = IndiceDeEthernet + 1;
                    if (IndiceDeEthernet < 0) {
                        qb.i.p0();
                        throw null;
                    }
                    ((LinearLayout)element2).setVisibility(IndiceDeEthernet < i ? View.VISIBLE : View.GONE);
                    IndiceDeEthernet = nacionEthDirec;
                }
                break;
        }
    }
}
