package app.ui2;

/**
 * A stored PDF with open and trash timestamps. The last-open date, trash flag and deletion date
 * can change after creation.
 */
public final class DocumentoPdf {
    public final String id;
    public final String nombre;
    public final String rutaArchivo;
    public final long fechaAgregado;
    /**
     * The mutable fields take part in equals and hashCode. Changing them while the object is a set
     * member or map key makes it unfindable.
     */
    public long fechaUltimaApertura;
    public final String rutaMiniatura;
    public boolean enPapelera;
    public long fechaEliminado;

    public DocumentoPdf(String id, String nombre, String rutaArchivo, long fechaAgregado, long fechaUltimaApertura,
            String rutaMiniatura, boolean enPapelera, long fechaEliminado) {
        this.id = id;
        this.nombre = nombre;
        this.rutaArchivo = rutaArchivo;
        this.fechaAgregado = fechaAgregado;
        this.fechaUltimaApertura = fechaUltimaApertura;
        this.rutaMiniatura = rutaMiniatura;
        this.enPapelera = enPapelera;
        this.fechaEliminado = fechaEliminado;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocumentoPdf)) {
            return false;
        }
        DocumentoPdf other = (DocumentoPdf) o;
        if (!dc.Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!dc.Intrinsics.areEqual(nombre, other.nombre)) {
            return false;
        }
        if (!dc.Intrinsics.areEqual(rutaArchivo, other.rutaArchivo)) {
            return false;
        }
        if (fechaAgregado != other.fechaAgregado) {
            return false;
        }
        if (fechaUltimaApertura != other.fechaUltimaApertura) {
            return false;
        }
        if (!dc.Intrinsics.areEqual(rutaMiniatura, other.rutaMiniatura)) {
            return false;
        }
        if (enPapelera != other.enPapelera) {
            return false;
        }
        return fechaEliminado == other.fechaEliminado;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields with multiplier 31 in the same order equals compares them. id
        // must be non-null when hashed.
        int hash = u3.HashCodeHelper.combineString(
                u3.HashCodeHelper.combineLong(
                        u3.HashCodeHelper.combineLong(
                                u3.HashCodeHelper.combineString(
                                        u3.HashCodeHelper.combineString(id.hashCode() * 31, 31, nombre), 31,
                                        rutaArchivo),
                                31, fechaAgregado),
                        31, fechaUltimaApertura),
                31, rutaMiniatura);
        int trashed = this.enPapelera ? 1 : 0;
        // The trash flag adds 1 when set and 0 otherwise before the final multiply by 31.
        int i = (hash + (trashed != 0 ? 1 : trashed)) * 31;
        return Long.hashCode(fechaEliminado) + i;
    }

    @Override
    public final String toString() {
        // The mutable fields are read once so the text reflects a single set of values.
        long fechaUltimaApertura = this.fechaUltimaApertura;
        boolean enPapelera = this.enPapelera;
        long fechaEliminado = this.fechaEliminado;
        return a1.ToStringHelper.finishWithLong(u.StringBuilders.of("DocumentoPdf(id=", id, ", nombre=", nombre, ", rutaArchivo=")
                .append(rutaArchivo).append(", fechaAgregado=").append(fechaAgregado).append(", fechaUltimaApertura=")
                .append(fechaUltimaApertura).append(", rutaMiniatura=").append(rutaMiniatura).append(", enPapelera=")
                .append(enPapelera).append(", fechaEliminado="), fechaEliminado, ")");
    }
}
