/*
 * Value record for a diagram source: id, name, image resource, logo flag, accent colour string and
 * category list, with equality, hashing and text over all six.
 */
package app.ui2;

import u3.HashUtils;

import java.util.List;

public final class FuenteDiagramas {
  /**
   * identificador, nombre, colorAcento and categorias are dereferenced by equals and hashCode
   * without null checks, so each must be non-null.
   */
  public final String identificador;
  public final String nombre;
  public final int imagen;
  public final boolean esLogo;
  public final String colorAcento;
  public final List categorias;

  public FuenteDiagramas(
      String identificador, String nombre, int imagen, boolean esLogo, String colorAcento, List categorias) {
    this.identificador = identificador;
    this.nombre = nombre;
    this.imagen = imagen;
    this.esLogo = esLogo;
    this.colorAcento = colorAcento;
    this.categorias = categorias;
  }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof FuenteDiagramas)) return false;
    FuenteDiagramas other = (FuenteDiagramas) obj;
    if (!this.identificador.equals(other.identificador)) return false;
    if (!this.nombre.equals(other.nombre)) return false;
    if (this.imagen != other.imagen) return false;
    if (this.esLogo != other.esLogo) return false;
    if (!this.colorAcento.equals(other.colorAcento)) return false;
    // List equality is element-wise and ordered, so the same categories in another order make the
    // sources unequal.
    if (!this.categorias.equals(other.categorias)) return false;
    return true;
  }

  public final int hashCode() {
    // Folds id, name and image with factor 31 and adds 1 for a logo. It then folds the accent
    // colour and finally adds the category list's hash.
    int iCombine = HashUtils.combine(this.identificador.hashCode() * 31, 31, this.nombre);
    int iCombineInt = HashUtils.combineInt(this.imagen, iCombine, 31);
    boolean z = this.esLogo;
    int i = z ? 1 : 0;
    if (i != 0) {
      i = 1;
    }
    int iCombine2 = HashUtils.combine((iCombineInt + i) * 31, 31, this.colorAcento);
    return this.categorias.hashCode() + iCombine2;
  }

  public final String toString() {
    int i = this.imagen;
    boolean z = this.esLogo;
    // Labels identificador as id in the output.
    return new StringBuilder("FuenteDiagramas(id=").append(this.identificador).append(", nombre=").append(this.nombre).append(", imagen=").append(i).append(", esLogo=").append(z)
        .append(", colorAcento=").append(this.colorAcento).append(", categorias=").append(this.categorias).append(")")
        .toString();
  }
}
