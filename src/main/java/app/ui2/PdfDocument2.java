/*
 * Holds one stored PDF's record: identity, file and thumbnail paths and creation time, plus the
 * mutable last-open time, trash flag and deletion time. equals, hashCode and toString cover all
 * eight fields in declaration order. Strings are compared with Intrinsics.areEqual, so null paths
 * compare equal.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A stored PDF with open and trash timestamps. The last-open date, trash flag and deletion date
 * can change after creation.
 */
public final class PdfDocument2 {
    public final String id;
    public final String name;
    public final String filePath;
    public final long createdAt;
    /**
     * The mutable fields take part in equals and hashCode. Changing them while the object is a set
     * member or map key makes it unfindable.
     */
    public long lastOpenedAt;
    public final String thumbnailPath;
    public boolean inTrash;
    public long deletedAt;

    /**
     * Each parameter maps, in order, onto the field of the same position; nothing is validated.
     */
    public PdfDocument2(String id, String nombre, String rutaArchivo, long fechaAgregado, long fechaUltimaApertura,
            String rutaMiniatura, boolean enPapelera, long fechaEliminado) {
        this.id = id;
        this.name = nombre;
        this.filePath = rutaArchivo;
        this.createdAt = fechaAgregado;
        this.lastOpenedAt = fechaUltimaApertura;
        this.thumbnailPath = rutaMiniatura;
        this.inTrash = enPapelera;
        this.deletedAt = fechaEliminado;
    }

    /**
     * Identical references return true at once. Otherwise the fields are compared in declaration
     * order, stopping at the first difference, and two nulls count as equal for the string fields.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PdfDocument2)) {
            return false;
        }
        PdfDocument2 other = (PdfDocument2) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(filePath, other.filePath)) {
            return false;
        }
        if (createdAt != other.createdAt) {
            return false;
        }
        if (lastOpenedAt != other.lastOpenedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbnailPath, other.thumbnailPath)) {
            return false;
        }
        if (inTrash != other.inTrash) {
            return false;
        }
        return deletedAt == other.deletedAt;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields with multiplier 31 in the same order equals compares them. id
        // must be non-null when hashed.
        int hash = u3.HashUtils.combineString(
                u3.HashUtils.combineLong(
                        u3.HashUtils.combineLong(
                                u3.HashUtils.combineString(
                                        u3.HashUtils.combineString(id.hashCode() * 31, 31, name), 31,
                                        filePath),
                                31, createdAt),
                        31, lastOpenedAt),
                31, thumbnailPath);
        int trashed = this.inTrash ? 1 : 0;
        // The trash flag adds 1 when set and 0 otherwise before the final multiply by 31.
        int i = (hash + (trashed != 0 ? 1 : trashed)) * 31;
        // The Long.hashCode of deletedAt (its two 32-bit halves XORed) is added last, without a
        // further multiply; a deletedAt of 0 adds 0.
        return Long.hashCode(deletedAt) + i;
    }

    @Override
    public final String toString() {
        // The mutable fields are read once so the text reflects a single set of values.
        long fechaUltimaApertura = this.lastOpenedAt;
        boolean enPapelera = this.inTrash;
        long fechaEliminado = this.deletedAt;
        // The labels use the constructor's parameter names, not the field names, giving text such
        // as "PdfDocument2(id=a, nombre=b, rutaArchivo=...)".
        return a1.ToStringHelper.finishWithString(u.StringBuilders.of("PdfDocument2(id=", id, ", nombre=", name, ", rutaArchivo=")
                .append(filePath).append(", fechaAgregado=").append(createdAt).append(", fechaUltimaApertura=")
                .append(fechaUltimaApertura).append(", rutaMiniatura=").append(thumbnailPath).append(", enPapelera=")
                .append(enPapelera).append(", fechaEliminado="), fechaEliminado, ")");
    }
}
