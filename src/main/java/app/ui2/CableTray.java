/*
 * Immutable value holding a type label, a width label and two numeric measurements, compared and
 * hashed field by field.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

public final class CableTray {

    public final String type;

    public final String width;

    public final double widthMm;

    public final double sideHeightMm;

    /**
     * Takes the two doubles first and the two strings after, unlike the field order. Swapping type
     * and width at a call site compiles but stores them reversed.
     */
    public CableTray(double widthMm, double sideHeightMm, String type, String width) {
        this.type = type;
        this.width = width;
        this.widthMm = widthMm;
        this.sideHeightMm = sideHeightMm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CableTray)) {
            return false;
        }
        CableTray cableTray = (CableTray) obj;
        if (!Intrinsics.areEqual(this.type, cableTray.type) || !Intrinsics.areEqual(this.width, cableTray.width)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0.
        if (Double.compare(this.widthMm, cableTray.widthMm) != 0) {
            return false;
        }
        return Double.compare(this.sideHeightMm, cableTray.sideHeightMm) == 0;
    }

    @Override
    public final int hashCode() {
        // type must be non-null here because its hashCode is called directly, while equals
        // tolerates null through Intrinsics.areEqual.
        return Double.hashCode(this.sideHeightMm) + HashUtils.mixDoubleHash(this.widthMm, HashUtils.mixStringHash(this.type.hashCode() * 31, 31, this.width), 31);
    }

    @Override
    public final String toString() {
        // Prints its own labels, not the Java field names.
        StringBuilder sb = new StringBuilder("Charola(tipo=");
        sb.append(this.type);
        sb.append(", ancho=");
        sb.append(this.width);
        sb.append(", anchoMm=");
        sb.append(this.widthMm);
        sb.append(", peralteMm=");
        sb.append(this.sideHeightMm);
        sb.append(")");
        return sb.toString();
    }
}
