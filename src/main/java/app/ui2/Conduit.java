/*
 * Holds an immutable conduit record with a type label, a size label and an inner diameter in
 * millimetres, with equality and hashing over all three.
 */
package app.ui2;

import u.StringBuilders;
import u3.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Conduit {
   public final String type;
   public final String size;
   public final double innerDiameterMm;

   public Conduit(double innerDiameterMm, String type, String size) {
      this.type = type;
      this.size = size;
      this.innerDiameterMm = innerDiameterMm;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Conduit)) {
         return false;
      } else {
         Conduit otro = (Conduit)other;
         if (!Intrinsics.areEqual(this.type, otro.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.size, otro.size)) {
            return false;
         } else {
            // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from
            // -0.0, which keeps equals consistent with Double.hashCode.
            return Double.compare(this.innerDiameterMm, otro.innerDiameterMm) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash mixes the same three fields that equals compares, so equal conduits hash alike.
      return Double.hashCode(this.innerDiameterMm) + HashUtils.mixHash(this.type.hashCode() * 31, 31, this.size);
   }

   @Override
   public String toString() {
      return StringBuilders.start("Conduit(type=", this.type, ", size=", this.size, ", innerDiameterMm=")
         .append(this.innerDiameterMm)
         .append(")")
         .toString();
   }
}
