/*
 * Value holder for a named element type with a colour code and a thickness in centimetres; it is
 * compared, hashed and printed (as TipoElemento) over all three fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import u3.HashUtils;

import u.StringBuilders;

public final class ElementType {
    public String colorHex;
    public String name;
    public double thicknessCm;

    /**
     * Thickness comes first in the parameter list, although it is the last field.
     */
    public ElementType(double d, String colorHex, String nombre) {
        this.colorHex = colorHex;
        this.name = nombre;
        this.thicknessCm = d;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementType)) {
            return false;
        }
        ElementType that = (ElementType) other;
        if (!Intrinsics.areEqual(this.colorHex, that.colorHex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        return Double.compare(this.thicknessCm, that.thicknessCm) == 0;
    }

    @Override
    public final int hashCode() {
        // colorHex is dereferenced directly here, so it must be non-null whenever the object is
        // hashed.
        return Double.hashCode(this.thicknessCm) + HashUtils.g(this.colorHex.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        String str = this.colorHex;
        String str2 = this.name;
        double d = this.thicknessCm;
        StringBuilder sbH = StringBuilders.h("TipoElemento(colorHex=", str, ", nombre=", str2, ", espesorCm=");
        sbH.append(d);
        sbH.append(")");
        return sbH.toString();
    }
}
