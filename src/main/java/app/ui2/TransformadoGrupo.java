/*
 * Immutable value pairing a page number with a non-null list of changes. Equality and hashing are
 * based on both fields, so two groups are equal when their pages match and their lists are equal
 * element by element.
 */
package app.ui2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TransformadoGrupo extends EmptyBase {
    public final int pagina;
    public final List cambios;

    public TransformadoGrupo(int pagina, List cambios) {
        super();
        Intrinsics.checkNotNullParameter(cambios, "cambios");
        this.pagina = pagina;
        this.cambios = cambios;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformadoGrupo)) {
            return false;
        }
        TransformadoGrupo transformadoGrupo = (TransformadoGrupo) obj;
        if (this.pagina != transformadoGrupo.pagina) {
            return false;
        }
        return Intrinsics.areEqual(this.cambios, transformadoGrupo.cambios);
    }

    @Override
    public final int hashCode() {
        // Equal objects get equal hashes because the same two fields are combined. For example,
        // page 2 with an empty list (list hash 1) gives 2 * 31 + 1 = 63.
        return this.cambios.hashCode() + (Integer.hashCode(this.pagina) * 31);
    }

    @Override
    public final String toString() {
        return "TransformadoGrupo(pagina=" + this.pagina + ", cambios=" + this.cambios + ")";
    }
}
