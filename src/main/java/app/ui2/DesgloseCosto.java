/*
 * Pairs a total energy figure with its text, compared and hashed over both fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class DesgloseCosto {
   public final double totalEnergia;
   public final String texto;

   public DesgloseCosto(String texto, double totalEnergia) {
      this.totalEnergia = totalEnergia;
      this.texto = texto;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DesgloseCosto)) {
         return false;
      } else {
         DesgloseCosto otro = (DesgloseCosto)other;
         // Double.compare keeps NaN equal to itself and 0.0 distinct from -0.0, matching
         // Double.hashCode.
         if (Double.compare(this.totalEnergia, otro.totalEnergia) != 0) {
            return false;
         } else {
            return Intrinsics.areEqual(this.texto, otro.texto);
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash combines the text hash with 31 times the energy hash, consistent with equals.
      return this.texto.hashCode() + Double.hashCode(this.totalEnergia) * 31;
   }

   @Override
   public String toString() {
      return "DesgloseCosto(totalEnergia=" + this.totalEnergia + ", texto=" + this.texto + ")";
   }
}
