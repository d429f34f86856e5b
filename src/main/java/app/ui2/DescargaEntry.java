/*
 * Immutable value holding a file name, a fecha timestamp and a download id. Its equals and
 * hashCode cover all three fields, so entries compare by content and can serve as hash keys.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

public final class DescargaEntry {
   public final String nombreArchivo;
   public final long fecha;
   public final long downloadId;

   public DescargaEntry(String nombreArchivo, long fecha, long downloadId) {
      this.nombreArchivo = nombreArchivo;
      this.fecha = fecha;
      this.downloadId = downloadId;
   }

   @Override
   public final String toString() {
      return "DescargaEntry(nombreArchivo=" + this.nombreArchivo + ", fecha=" + this.fecha + ", downloadId=" + this.downloadId + ")";
   }

   @Override
   public final int hashCode() {
      // The name's hash is taken directly, so nombreArchivo must be non-null here, while equals
      // compares it null-safely through Intrinsics.areEqual.
      int result = HashUtils.mixLong(this.nombreArchivo.hashCode() * 31, 31, this.fecha);
      return Long.hashCode(this.downloadId) + result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DescargaEntry)) {
         return false;
      } else {
         DescargaEntry other = (DescargaEntry)o;
         if (!Intrinsics.areEqual(this.nombreArchivo, other.nombreArchivo)) {
            return false;
         } else if (this.fecha != other.fecha) {
            return false;
         } else {
            return this.downloadId == other.downloadId;
         }
      }
   }
}
