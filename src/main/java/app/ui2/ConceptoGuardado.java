/*
 * Immutable record of a saved item: six text fields plus a service-only flag, with equals,
 * hashCode and toString built over all seven in declaration order.
 */
package app.ui2;

import u3.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ConceptoGuardado {

  public final String nombre;
  public final String ficha;
  public final String nota;
  /**
   * Not null-checked, unlike the other text fields, so it may be null. equals compares it through
   * Intrinsics.areEqual, which treats two nulls as equal.
   */
  public final String cantidad;
  /**
   * Prices and quantity are kept as the strings given; nothing here parses or validates them.
   */
  public final String precioProd;
  public final String precioInst;
  public final boolean esSoloServicio;

  public ConceptoGuardado(
      String nombre,
      String ficha,
      String nota,
      String cantidad,
      String precioProd,
      String precioInst,
      boolean esSoloServicio) {
    Intrinsics.checkNotNullParameter(nombre, "nombre");
    Intrinsics.checkNotNullParameter(ficha, "ficha");
    Intrinsics.checkNotNullParameter(nota, "nota");
    Intrinsics.checkNotNullParameter(precioProd, "precioProd");
    Intrinsics.checkNotNullParameter(precioInst, "precioInst");
    this.nombre = nombre;
    this.ficha = ficha;
    this.nota = nota;
    this.cantidad = cantidad;
    this.precioProd = precioProd;
    this.precioInst = precioInst;
    this.esSoloServicio = esSoloServicio;
  }

  /**
   * Equality is field by field, so two items that differ only in quantity are unequal. Keep this
   * in step with hashCode when adding a field.
   */
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ConceptoGuardado)) return false;
    ConceptoGuardado other = (ConceptoGuardado) obj;
    if (!Intrinsics.areEqual(this.nombre, other.nombre)) return false;
    if (!Intrinsics.areEqual(this.ficha, other.ficha)) return false;
    if (!Intrinsics.areEqual(this.nota, other.nota)) return false;
    if (!Intrinsics.areEqual(this.cantidad, other.cantidad)) return false;
    if (!Intrinsics.areEqual(this.precioProd, other.precioProd)) return false;
    if (!Intrinsics.areEqual(this.precioInst, other.precioInst)) return false;
    if (this.esSoloServicio != other.esSoloServicio) return false;
    return true;
  }

  public final int hashCode() {
    // Folds the six strings through HashUtils.combine with factor 31, in the order equals checks
    // them. It then adds 1 when esSoloServicio is true and 0 otherwise.
    int iCombine = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(this.nombre.hashCode() * 31, 31, this.ficha), 31, this.nota), 31, this.cantidad), 31, this.precioProd), 31, this.precioInst);
    boolean z = this.esSoloServicio;
    int i = z ? 1 : 0;
    if (i != 0) {
      i = 1;
    }
    return iCombine + i;
  }

  /**
   * Output looks like ConceptoGuardado(nombre=..., ..., esSoloServicio=true); a null cantidad
   * prints as null.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ConceptoGuardado(nombre=");
    sb.append(this.nombre);
    sb.append(", ficha=");
    sb.append(this.ficha);
    sb.append(", nota=");
    sb.append(this.nota);
    sb.append(", cantidad=");
    sb.append(this.cantidad);
    sb.append(", precioProd=");
    sb.append(this.precioProd);
    sb.append(", precioInst=");
    sb.append(this.precioInst);
    sb.append(", esSoloServicio=");
    sb.append(this.esSoloServicio);
    sb.append(")");
    return sb.toString();
  }
}
