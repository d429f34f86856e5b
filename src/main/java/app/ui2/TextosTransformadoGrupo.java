/*
 * Pairs a page number with its list of changes, with value equality, hashing and text over both.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextosTransformadoGrupo extends EmptyBase {

  public final int pagina;
  public final List cambios;

  public TextosTransformadoGrupo(int pagina, List cambios) {
    Intrinsics.checkNotNullParameter(cambios, "cambios");
    this.pagina = pagina;
    this.cambios = cambios;
  }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TextosTransformadoGrupo)) return false;
    TextosTransformadoGrupo other = (TextosTransformadoGrupo) obj;
    if (this.pagina != other.pagina) return false;
    // List equality depends on order and on each element's equals.
    if (!Intrinsics.areEqual(this.cambios, other.cambios)) return false;
    return true;
  }

  public final int hashCode() {
    int i = Integer.hashCode(this.pagina) * 31;
    return this.cambios.hashCode() + i;
  }

  public final String toString() {
    return "TextosTransformadoGrupo(pagina=" + this.pagina + ", cambios=" + this.cambios + ")";
  }
}
