/*
 * Immutable value pairing a conduit's type and size labels with its inner diameter in millimetres,
 * with value-based equals, hashCode and toString so instances can be compared or used as map keys.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class Conduit2 {
    public final String type;
    public final String size;
    public final double innerDiameterMm;

    public Conduit2(double innerDiameterMm, String type, String size) {
        this.type = type;
        this.size = size;
        this.innerDiameterMm = innerDiameterMm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Conduit2)) return false;
        Conduit2 that = (Conduit2) obj;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (!Intrinsics.areEqual(this.size, that.size)) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode, so equal objects hash alike.
        return Double.compare(this.innerDiameterMm, that.innerDiameterMm) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = this.type.hashCode();
        hash = hash * 31 + this.size.hashCode();
        hash = hash * 31 + Double.hashCode(this.innerDiameterMm);
        return hash;
    }

    @Override
    public final String toString() {
        return "Conduit(type=" + this.type + ", size=" + this.size + ", innerDiameterMm=" + this.innerDiameterMm + ")";
    }
}
