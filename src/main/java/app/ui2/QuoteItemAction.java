/*
 * No-argument action on a quote concept. Kind 1 asks the fragment to confirm deletion, handing it
 * a kind-0 action; kind 0 and any other kind remove the concept from conceptos and re-render the
 * list.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import com.example.obbevo.CotizacionFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class QuoteItemAction extends Lambda implements Function0 {

    public final int kind;

    public final CotizacionFragment fragment;

    public final EditableConcept concept;

    public QuoteItemAction(CotizacionFragment cotizacionFragment, EditableConcept editableConcept, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = cotizacionFragment;
        this.concept = editableConcept;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CotizacionFragment cotizacionFragment = this.fragment;
        EditableConcept editableConcept = this.concept;
        switch (this.kind) {
            case 0:
                // Rendering follows removal so the list shown matches conceptos.
                cotizacionFragment.conceptos.remove(editableConcept);
                cotizacionFragment.renderConceptos();
                break;
            case 1:
                // Deletion is deferred: only the nested kind-0 action removes the concept, and
                // only when the fragment invokes it.
                cotizacionFragment.confirmarEliminarConcepto(new QuoteItemAction(cotizacionFragment, editableConcept, 0));
                break;
            default:
                cotizacionFragment.conceptos.remove(editableConcept);
                cotizacionFragment.renderConceptos();
                break;
        }
        return unit;
    }
}
