package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

import java.util.ArrayList;

public final class SavedProject {
   public final String title;
   public final long date;
   public final ArrayList items;

   public SavedProject(String title, long date, ArrayList items) {
      this.title = title;
      this.date = date;
      this.items = items;
   }

   @Override
   public final String toString() {
      return "ProyectoGuardado(titulo=" + this.title + ", fecha=" + this.date + ", items=" + this.items + ")";
   }

   @Override
   public final int hashCode() {
      // title must be non-null here. items is a mutable ArrayList, so changing it after the
      // project is stored as a hash key changes its hash.
      int result = HashUtils.mixLong(this.title.hashCode() * 31, 31, this.date);
      return this.items.hashCode() + result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof SavedProject) {
            SavedProject other = (SavedProject)o;
            // A null title on both sides still compares equal here, though hashCode would fail on
            // it.
            if (Intrinsics.areEqual(this.title, other.title) && this.date == other.date && this.items.equals(other.items)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
