/*
 * Value record of puntos, colorHex, grosorPx and an optional origenCapaDwg. equals and hashCode
 * use all four fields, and colorHex is the only mutable one, so changing it changes equality and
 * hash.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import u3.HashUtils;

public final class Trazo {

    public final List<Float> puntos;

    public String colorHex;

    public final float grosorPx;

    public final String origenCapaDwg;

    /**
     * puntos and colorHex must be non-null, while origenCapaDwg may be null, which equals and
     * hashCode both handle. The point list is stored as passed, not copied.
     */
    public Trazo(List puntos, String colorHex, float grosorPx, String origenCapaDwg) {
        Intrinsics.checkNotNullParameter(puntos, "puntos");
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        this.puntos = puntos;
        this.colorHex = colorHex;
        this.grosorPx = grosorPx;
        this.origenCapaDwg = origenCapaDwg;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Trazo)) {
            return false;
        }
        Trazo other2 = (Trazo) other;
        if (!Intrinsics.areEqual(this.puntos, other2.puntos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorHex, other2.colorHex)) {
            return false;
        }
        // Float.compare makes NaN widths equal and separates 0.0f from -0.0f.
        if (Float.compare(this.grosorPx, other2.grosorPx) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.origenCapaDwg, other2.origenCapaDwg)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = HashUtils.mixFloat(HashUtils.mixString(this.puntos.hashCode() * 31, 31, this.colorHex), this.grosorPx, 31);
        String origenCapaDwg = this.origenCapaDwg;
        // A null origenCapaDwg adds 0; the last field is added without a final * 31.
        return hash + (origenCapaDwg == null ? 0 : origenCapaDwg.hashCode());
    }

    public final String toString() {
        String colorHex = this.colorHex;
        float grosorPx = this.grosorPx;
        String origenCapaDwg = this.origenCapaDwg;
        StringBuilder sb = new StringBuilder("Trazo(puntos=");
        sb.append(this.puntos);
        sb.append(", colorHex=");
        sb.append(colorHex);
        sb.append(", grosorPx=");
        sb.append(grosorPx);
        sb.append(", origenCapaDwg=");
        sb.append(origenCapaDwg);
        sb.append(")");
        return sb.toString();
    }
}
