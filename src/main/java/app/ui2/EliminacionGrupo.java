/*
 * Value record for one grouped deletion on a single page. Equality and hashing cover the page
 * number and both lists, so two records of the same removal compare equal.
 */
package app.ui2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Un borrado en grupo: trazos y textos eliminados de la página [pagina].
 */
public final class EliminacionGrupo extends EmptyBase {

    public final int pagina;
    public final List trazos;
    public final List textos;

    public EliminacionGrupo(int pagina, List trazos, List textos) {
        // Null lists are rejected at construction with a Kotlin null-argument exception. The page
        // number has no range check, and the lists are stored without copying.
        Intrinsics.checkNotNullParameter(trazos, "trazos");
        Intrinsics.checkNotNullParameter(textos, "textos");
        this.pagina = pagina;
        this.trazos = trazos;
        this.textos = textos;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EliminacionGrupo)) {
            return false;
        }
        EliminacionGrupo other = (EliminacionGrupo) o;
        return this.pagina == other.pagina
            && Intrinsics.areEqual(this.trazos, other.trazos)
            && Intrinsics.areEqual(this.textos, other.textos);
    }

    @Override
    public final int hashCode() {
        // Folds in page, strokes and texts in the same order that equals compares them, using a
        // multiplier of 31.
        int result = Integer.hashCode(this.pagina) * 31;
        result = (this.trazos.hashCode() + result) * 31;
        return this.textos.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "EliminacionGrupo(pagina=" + this.pagina + ", trazos=" + this.trazos + ", textos=" + this.textos + ")";
    }
}
