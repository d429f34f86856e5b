/*
 * Immutable value that pairs two amounts with a note and a datasheet string, with value-based
 * equality, hashing and a readable toString.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

public final class ItemData {
   public final double production;
   public final double installation;
   public final String note;
   public final String datasheet;

   /**
    * A null note or datasheet throws here at construction, which is why hashCode can call
    * datasheet.hashCode() without a null guard.
    */
   public ItemData(double production, double installation, String nota, String ficha) {
      Intrinsics.checkNotNullParameter(nota, "nota");
      Intrinsics.checkNotNullParameter(ficha, "ficha");
      this.production = production;
      this.installation = installation;
      this.note = nota;
      this.datasheet = ficha;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ItemData)) {
         return false;
      } else {
         ItemData other = (ItemData)o;
         // Double.compare is used rather than ==, so two NaN amounts count as equal while 0.0 and
         // -0.0 count as different. This matches the Double.hashCode used in hashCode.
         if (Double.compare(this.production, other.production) != 0) {
            return false;
         } else if (Double.compare(this.installation, other.installation) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.note, other.note)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.datasheet, other.datasheet);
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.datasheet.hashCode() + HashUtils.g(HashUtils.b(this.installation, Double.hashCode(this.production) * 31, 31), 31, this.note);
   }

   @Override
   public final String toString() {
      return "ItemData(prod=" + this.production + ", inst=" + this.installation + ", nota=" + this.note + ", ficha=" + this.datasheet + ")";
   }
}
