/*
 * Value record of one history visit: URL, title and a long timestamp, equal only when all three
 * match.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class HistorialEntry {
    public final String url;
    public final String titulo;
    public final long fecha;

    /**
     * The timestamp comes first in the constructor although it is the last field, and no null
     * checks are made.
     */
    public HistorialEntry(long fecha, String url, String titulo) {
        this.url = url;
        this.titulo = titulo;
        this.fecha = fecha;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistorialEntry)) {
            return false;
        }
        HistorialEntry historialEntry = (HistorialEntry) obj;
        if (!Intrinsics.areEqual(this.url, historialEntry.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titulo, historialEntry.titulo)) {
            return false;
        }
        if (this.fecha == historialEntry.fecha) {
            return true;
        }
        return false;
    }

    /**
     * url.hashCode() is called directly, so an entry with a null url throws here while equals
     * still works.
     */
    public final int hashCode() {
        int g2 = u3.s_2.g(this.url.hashCode() * 31, 31, this.titulo);
        return Long.hashCode(this.fecha) + g2;
    }

    public final String toString() {
        StringBuilder m = u.o_2.h("HistorialEntry(url=", this.url, ", titulo=", this.titulo, ", fecha=");
        m.append(this.fecha);
        m.append(")");
        return m.toString();
    }
}
