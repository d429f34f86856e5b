/*
 * Holds one calculator session: a page number, a list, and two TextoAnotacion values, the second
 * of which starts out null. Equality and hashing cover all four fields. Both results are public
 * and mutable, so a session changes its equality and hash once either result is reassigned.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class CalculatorSession {
    public final int page;
    public final ArrayList cluster;
    public TextoAnotacion resultText;
    /**
     * This is not a constructor parameter, so it is always null right after construction.
     */
    public TextoAnotacion pendingClearedResult;

    public CalculatorSession(int page, ArrayList cluster, TextoAnotacion textoAnotacion) {
        this.page = page;
        this.cluster = cluster;
        this.resultText = textoAnotacion;
        this.pendingClearedResult = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalculatorSession)) {
            return false;
        }
        CalculatorSession other2 = (CalculatorSession) other;
        return this.page == other2.page && this.cluster.equals(other2.cluster) && Intrinsics.areEqual(this.resultText, other2.resultText) && Intrinsics.areEqual(this.pendingClearedResult, other2.pendingClearedResult);
    }

    @Override
    public final int hashCode() {
        // Folds page, cluster and then the two nullable results with multiplier 31, counting a
        // null result as 0. For example, page 2 gives (cluster hash + 62) * 31 before the results
        // are added.
        int iHashCode = (this.cluster.hashCode() + (Integer.hashCode(this.page) * 31)) * 31;
        TextoAnotacion textoAnotacion = this.resultText;
        int iHashCode2 = (iHashCode + (textoAnotacion == null ? 0 : textoAnotacion.hashCode())) * 31;
        TextoAnotacion textoAnotacion2 = this.pendingClearedResult;
        return iHashCode2 + (textoAnotacion2 != null ? textoAnotacion2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels are Spanish names rather than the field names, so logs will not match the
        // code identifiers.
        return "SesionCalculadora(pagina=" + this.page + ", clusterUsado=" + this.cluster + ", resultadoTexto=" + this.resultText + ", resultadoBorradoPendiente=" + this.pendingClearedResult + ")";
    }
}
