/*
 * Value type for a wall material, made of a name, a colour in hex and a standard thickness in
 * centimetres. Two materials are equal only when all three fields match.
 */
package app.ui2;

import u3.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WallMaterial {
    public final String name;
    public final String colorHex;
    public final double thicknessCm;

    /**
     * Thickness comes first here, unlike the field order, and none of the arguments are
     * null-checked.
     */
    public WallMaterial(double thicknessCm, String name, String colorHex) {
        this.name = name;
        this.colorHex = colorHex;
        this.thicknessCm = thicknessCm;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallMaterial)) {
            return false;
        }
        WallMaterial material = (WallMaterial) obj;
        if (!Intrinsics.areEqual(this.name, material.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorHex, material.colorHex)) {
            return false;
        }
        // Double.compare treats NaN thicknesses as equal and 0.0 as different from -0.0.
        if (Double.compare(this.thicknessCm, material.thicknessCm) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Name and colour are folded together first, and the thickness hash is added last.
        int g = HashUtils.addString(this.name.hashCode() * 31, 31, this.colorHex);
        return Double.hashCode(this.thicknessCm) + g;
    }

    public final String toString() {
        // Prints with Spanish labels, for example "MaterialMuro(nombre=Ladrillo, colorHex=#AA0000,
        // espesorEstandarCm=15.0)".
        StringBuilder sb = new StringBuilder("MaterialMuro(nombre=");
        sb.append(this.name);
        sb.append(", colorHex=");
        sb.append(this.colorHex);
        sb.append(", espesorEstandarCm=");
        sb.append(this.thicknessCm);
        sb.append(")");
        return sb.toString();
    }
}
