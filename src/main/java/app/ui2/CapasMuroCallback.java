/*
 * Wraps a one-argument function call so that it becomes a call to
 * VisorPlanosDwgActivity.prepareExport. The call passes the stored activity and capa together with
 * the set of wall layers it receives as its argument.
 */
package app.ui2;

import com.example.obbevo.VisorPlanosDwgActivity;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/** Callback de selección de capas-muro; ambos modos hacen lo mismo. */
public final class CapasMuroCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Picks the branch in invoke. Every value, 0 included, reaches the same prepareExport call.
     */
    public final int modo;
    public final VisorPlanosDwgActivity activity;
    public final String capa;

    public CapasMuroCallback(VisorPlanosDwgActivity activity, String capa, int modo) {
        super(1);
        this.modo = modo;
        this.activity = activity;
        this.capa = capa;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.modo) {
            case 0:
                Set capasMuro = (Set) obj;
                // A null set fails here with a Kotlin null-argument exception before prepareExport
                // runs. A non-Set argument fails one line earlier with ClassCastException.
                Intrinsics.checkNotNullParameter(capasMuro, "capasMuro");
                VisorPlanosDwgActivity.prepareExport(this.activity, this.capa, capasMuro);
                return kotlin.Unit.INSTANCE;
            default:
                Set capasMuro2 = (Set) obj;
                Intrinsics.checkNotNullParameter(capasMuro2, "capasMuro");
                VisorPlanosDwgActivity.prepareExport(this.activity, this.capa, capasMuro2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
