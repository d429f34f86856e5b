/*
 * Immutable value grouping a path string, double minimum coordinates, several float scale and
 * offset values, a bitmap height and a set. Its equals, hashCode and toString cover all nine
 * fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

import java.util.Set;

public final class OrigenDwg {
   public final String ruta;
   public final double minX;
   public final double minY;
   public final float escalaBase;
   public final float margen;
   public final float sobranteX;
   public final float sobranteY;
   public final int altoBitmap;
   public final Set capasMuro;

   public OrigenDwg(String ruta, double minX, double minY, float escalaBase, float margen, float sobranteX, float sobranteY, int altoBitmap, Set capasMuro) {
      this.ruta = ruta;
      this.minX = minX;
      this.minY = minY;
      this.escalaBase = escalaBase;
      this.margen = margen;
      this.sobranteX = sobranteX;
      this.sobranteY = sobranteY;
      this.altoBitmap = altoBitmap;
      this.capasMuro = capasMuro;
   }

   @Override
   public final String toString() {
      // The text lists the fields in declaration order; the minY segment and the label after it
      // are written through HashUtils.appendDoubleField.
      StringBuilder builder = new StringBuilder("OrigenDwg(ruta=");
      builder.append(this.ruta);
      builder.append(", minX=");
      builder.append(this.minX);
      HashUtils.appendDoubleField(builder, ", minY=", this.minY, ", escalaBase=");
      builder.append(this.escalaBase);
      builder.append(", margen=");
      builder.append(this.margen);
      builder.append(", sobranteX=");
      builder.append(this.sobranteX);
      builder.append(", sobranteY=");
      builder.append(this.sobranteY);
      builder.append(", altoBitmap=");
      builder.append(this.altoBitmap);
      builder.append(", capasMuro=");
      builder.append(this.capasMuro);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // ruta and capasMuro are dereferenced here, so both must be non-null for hashCode, although
      // equals compares them null-safely. Fields are folded in the same order equals checks them.
      int result = this.ruta.hashCode() * 31;
      result = HashUtils.mixDouble(this.minX, result, 31);
      result = HashUtils.mixDouble(this.minY, result, 31);
      result = HashUtils.mixFloat(this.escalaBase, result, 31);
      result = HashUtils.mixFloat(this.margen, result, 31);
      result = HashUtils.mixFloat(this.sobranteX, result, 31);
      result = HashUtils.mixFloat(this.sobranteY, result, 31);
      result = HashUtils.mixInt(this.altoBitmap, result, 31);
      return this.capasMuro.hashCode() + result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof OrigenDwg) {
            OrigenDwg other = (OrigenDwg)o;
            if (!Intrinsics.areEqual(this.ruta, other.ruta)) {
               return false;
            } else if (Double.compare(this.minX, other.minX) != 0) {
               return false;
            } else if (Double.compare(this.minY, other.minY) != 0) {
               return false;
            } else if (Float.compare(this.escalaBase, other.escalaBase) != 0) {
               return false;
            } else if (Float.compare(this.margen, other.margen) != 0) {
               return false;
            } else if (Float.compare(this.sobranteX, other.sobranteX) != 0) {
               return false;
            } else if (Float.compare(this.sobranteY, other.sobranteY) != 0) {
               return false;
            } else if (this.altoBitmap != other.altoBitmap) {
               return false;
            } else if (!Intrinsics.areEqual(this.capasMuro, other.capasMuro)) {
               return false;
            } else {
               return true;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
