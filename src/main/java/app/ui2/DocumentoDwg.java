/*
 * Value record for a document entry: id, name, file path, added time, last-opened time and
 * thumbnail path. equals, hashCode and toString all use these same six fields. Only the
 * last-opened time can change after construction.
 */
package app.ui2;

import a1.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;
import a1.Lerp;
import u3.HashUtils;

public final class DocumentoDwg {
    public final String id;
    public final String nombre;
    public final String rutaArchivo;
    public final long fechaAgregado;
    /**
     * This is the only mutable field. Because equals and hashCode include it, changing it while
     * the object sits in a hash set or is used as a map key leaves the object filed under its old
     * hash.
     */
    public long fechaUltimaApertura;
    public final String rutaMiniatura;

    public DocumentoDwg(String id, String nombre, String rutaArchivo, long fechaAgregado, long fechaUltimaApertura, String rutaMiniatura) {
        // Only nombre is null-checked here, but hashCode dereferences id and rutaMiniatura, so
        // hashing needs both to be non-null.
        Intrinsics.checkNotNullParameter(nombre, "nombre");
        this.id = id;
        this.nombre = nombre;
        this.rutaArchivo = rutaArchivo;
        this.fechaAgregado = fechaAgregado;
        this.fechaUltimaApertura = fechaUltimaApertura;
        this.rutaMiniatura = rutaMiniatura;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentoDwg)) {
            return false;
        }
        DocumentoDwg documentoDwg = (DocumentoDwg) other;
        // Intrinsics.areEqual compares null-safely: two null ids count as equal, and a null id
        // never equals a non-null one.
        if (!Intrinsics.areEqual(this.id, documentoDwg.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nombre, documentoDwg.nombre)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rutaArchivo, documentoDwg.rutaArchivo)) {
            return false;
        }
        if (this.fechaAgregado != documentoDwg.fechaAgregado) {
            return false;
        }
        if (this.fechaUltimaApertura != documentoDwg.fechaUltimaApertura) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rutaMiniatura, documentoDwg.rutaMiniatura)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, starting from id and adding
        // the thumbnail path's hash last, so equal objects hash alike.
        return this.rutaMiniatura.hashCode() + HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineString(HashUtils.combineString(this.id.hashCode() * 31, 31, this.nombre), 31, this.rutaArchivo), 31, this.fechaAgregado), 31, this.fechaUltimaApertura);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String nombre = this.nombre;
        String rutaArchivo = this.rutaArchivo;
        long fechaAgregado = this.fechaAgregado;
        long fechaUltimaApertura = this.fechaUltimaApertura;
        // Produces the form DocumentoDwg(id=…, nombre=…, rutaArchivo=…, fechaAgregado=…,
        // fechaUltimaApertura=…, rutaMiniatura=…).
        StringBuilder sb = Lerp.p("DocumentoDwg(id=", id, ", nombre=", nombre, ", rutaArchivo=");
        sb.append(rutaArchivo);
        sb.append(", fechaAgregado=");
        sb.append(fechaAgregado);
        sb.append(", fechaUltimaApertura=");
        sb.append(fechaUltimaApertura);
        sb.append(", rutaMiniatura=");
        return StringBuilderUtils.appendAndBuild(sb, this.rutaMiniatura, ")");
    }
}
