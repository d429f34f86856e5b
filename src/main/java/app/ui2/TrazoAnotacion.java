/*
 * Value record for one drawn stroke, compared and hashed over all seven fields. copy gives the
 * copy its own point list, so adding or removing points on one stroke leaves the other untouched.
 * capaId is the only field that can be reassigned after construction.
 */
package app.ui2;

import u3.HashUtils;
import a1.StringBuilderUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Un trazo capturado: puntos, color, grosor, opacidad, tipo de herramienta y capa. */
public final class TrazoAnotacion {

    public final List puntos;
    public final String colorHex;
    public final float grosorPx;
    public final int alpha;
    public final boolean esResaltador;
    public final String tipo;
    /**
     * Reassigning this changes equals and hashCode. It must not change while the stroke is held in
     * a hash-based set or used as a map key.
     */
    public String capaId;

    public TrazoAnotacion(List puntos, String colorHex, float grosorPx, int alpha, boolean esResaltador, String tipo, String capaId) {
        // A null list or null string is rejected at construction. grosorPx and alpha have no range
        // check.
        Intrinsics.checkNotNullParameter(puntos, "puntos");
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        Intrinsics.checkNotNullParameter(tipo, "tipo");
        Intrinsics.checkNotNullParameter(capaId, "capaId");
        this.puntos = puntos;
        this.colorHex = colorHex;
        this.grosorPx = grosorPx;
        this.alpha = alpha;
        this.esResaltador = esResaltador;
        this.tipo = tipo;
        this.capaId = capaId;
    }

    public final TrazoAnotacion copy() {
        // The new ArrayList holds the same point objects, so only the list itself is independent.
        // The strings are shared as well, which is harmless because they are immutable.
        return new TrazoAnotacion(new ArrayList<>(this.puntos), this.colorHex, this.grosorPx, this.alpha, this.esResaltador, this.tipo, this.capaId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrazoAnotacion)) {
            return false;
        }
        TrazoAnotacion other = (TrazoAnotacion) o;
        return Intrinsics.areEqual(this.puntos, other.puntos)
            && Intrinsics.areEqual(this.colorHex, other.colorHex)
            && Float.compare(this.grosorPx, other.grosorPx) == 0
            && this.alpha == other.alpha
            && this.esResaltador == other.esResaltador
            && Intrinsics.areEqual(this.tipo, other.tipo)
            && Intrinsics.areEqual(this.capaId, other.capaId);
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.hashFloat(HashUtils.hashString(this.puntos.hashCode() * 31, 31, this.colorHex), this.grosorPx, 31);
        result = HashUtils.d(this.alpha, result, 31);
        // The boolean adds 1 or 0 before the next multiplication. tipo and then capaId are folded
        // in last, matching the order in equals.
        result = HashUtils.hashString((result + (this.esResaltador ? 1 : 0)) * 31, 31, this.tipo);
        return this.capaId.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("TrazoAnotacion(puntos=").append(this.puntos).append(", colorHex=").append(this.colorHex)
                .append(", grosorPx=").append(this.grosorPx).append(", alpha=").append(this.alpha).append(", esResaltador=").append(this.esResaltador)
                .append(", tipo=").append(this.tipo).append(", capaId="), this.capaId, ")");
    }
}
