package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

import java.util.ArrayList;

public final class SavedProject {
   public final String titulo;
   public final long fecha;
   public final ArrayList items;

   public SavedProject(String titulo, long fecha, ArrayList items) {
      this.titulo = titulo;
      this.fecha = fecha;
      this.items = items;
   }

   @Override
   public final String toString() {
      return "ProyectoGuardado(titulo=" + this.titulo + ", fecha=" + this.fecha + ", items=" + this.items + ")";
   }

   @Override
   public final int hashCode() {
      // titulo must be non-null here. items is a mutable ArrayList, so changing it after the
      // project is stored as a hash key changes its hash.
      int result = HashUtils.mixLong(this.titulo.hashCode() * 31, 31, this.fecha);
      return this.items.hashCode() + result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof SavedProject) {
            SavedProject other = (SavedProject)o;
            // A null titulo on both sides still compares equal here, though hashCode would fail on
            // it.
            if (Intrinsics.areEqual(this.titulo, other.titulo) && this.fecha == other.fecha && this.items.equals(other.items)) {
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
