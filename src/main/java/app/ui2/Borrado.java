/*
 * Value record pairing a page number with a TrazoAnotacion; equals and hashCode use both fields,
 * so the same stroke on two different pages gives two distinct, unequal values.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class Borrado extends EmptyBase {
    public final int pagina;
    public final TrazoAnotacion trazo;

    /**
     * trazo must be non-null; pagina is taken as given, with no range check.
     */
    public Borrado(int pagina, TrazoAnotacion trazo) {
        Intrinsics.checkNotNullParameter(trazo, "trazo");
        this.pagina = pagina;
        this.trazo = trazo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Borrado)) {
            return false;
        }
        Borrado borrado = (Borrado) obj;
        if (this.pagina != borrado.pagina) {
            return false;
        }
        return Intrinsics.areEqual(this.trazo, borrado.trazo);
    }

    public final int hashCode() {
        return this.trazo.hashCode() + (Integer.hashCode(this.pagina) * 31);
    }

    public final String toString() {
        return "Borrado(pagina=" + this.pagina + ", trazo=" + this.trazo + ")";
    }
}
