/*
 * Immutable record of a saved balance project: project and board names, a date value, phase count,
 * total spaces, ampere rating and the list of circuit loads. It has field-by-field equality,
 * hashing and a toString.
 */
package app.ui2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import u.MessageFormat;
import u3.HashUtils;

public final class SavedBalanceProject {
   public final String projectName;
   public final String boardName;
   public final long date;
   public final int phaseCount;
   public final int totalSpaces;
   public final int ampRating;
   public final ArrayList<CircuitLoad> circuits;

   /**
    * Only the two names are null-checked. The circuit list is not, yet equals and hashCode call
    * methods on it, so a null list makes both throw NullPointerException.
    */
   public SavedBalanceProject(String nombreProyecto, String nombreTablero, long date, int phaseCount, int totalSpaces, int ampRating, ArrayList<CircuitLoad> circuits) {
      Intrinsics.checkNotNullParameter(nombreProyecto, "nombreProyecto");
      Intrinsics.checkNotNullParameter(nombreTablero, "nombreTablero");
      this.projectName = nombreProyecto;
      this.boardName = nombreTablero;
      this.date = date;
      this.phaseCount = phaseCount;
      this.totalSpaces = totalSpaces;
      this.ampRating = ampRating;
      this.circuits = circuits;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SavedBalanceProject)) {
         return false;
      } else {
         SavedBalanceProject other = (SavedBalanceProject)o;
         // The circuit list is compared last. ArrayList.equals matches element by element in
         // order, so the same circuits in a different order make two projects unequal.
         if (!Intrinsics.areEqual(this.projectName, other.projectName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.boardName, other.boardName)) {
            return false;
         } else if (this.date != other.date) {
            return false;
         } else if (this.phaseCount != other.phaseCount) {
            return false;
         } else if (this.totalSpaces != other.totalSpaces) {
            return false;
         } else if (this.ampRating != other.ampRating) {
            return false;
         } else {
            return this.circuits.equals(other.circuits);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field folds into the running hash with multiplier 31 in declaration order, and the
      // list hash is added at the end. Equal projects therefore hash alike as long as
      // CircuitLoad's equals and hashCode agree.
      int nameHash = HashUtils.f(HashUtils.g(this.projectName.hashCode() * 31, 31, this.boardName), 31, this.date);
      int phaseHash = HashUtils.d(this.phaseCount, nameHash, 31);
      int spacesHash = HashUtils.d(this.totalSpaces, phaseHash, 31);
      int ampHash = HashUtils.d(this.ampRating, spacesHash, 31);
      return this.circuits.hashCode() + ampHash;
   }

   @Override
   public final String toString() {
      // The labels are the Spanish constructor parameter names rather than the field names, so log
      // output shows nombreProyecto, not projectName.
      StringBuilder builder = MessageFormat.h("ProyectoBalanceGuardado(nombreProyecto=", this.projectName, ", nombreTablero=", this.boardName, ", fecha=");
      builder.append(this.date);
      builder.append(", numFases=");
      builder.append(this.phaseCount);
      builder.append(", totalEspacios=");
      builder.append(this.totalSpaces);
      builder.append(", amperajeTablero=");
      builder.append(this.ampRating);
      builder.append(", circuitos=");
      builder.append(this.circuits);
      builder.append(")");
      return builder.toString();
   }
}
