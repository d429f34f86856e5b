/*
 * Value pair of a color hex string and a familia string, with field-by-field equals, hashCode and
 * toString.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class PinInfo {
    public final String colorHex;
    public final String familia;

    public PinInfo(String colorHex, String familia) {
        this.colorHex = colorHex;
        this.familia = familia;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinInfo)) {
            return false;
        }
        PinInfo pinInfo = (PinInfo) obj;
        return Intrinsics.areEqual(this.colorHex, pinInfo.colorHex) && Intrinsics.areEqual(this.familia, pinInfo.familia);
    }

    public final int hashCode() {
        // equals tolerates nulls, but this calls hashCode on both fields, so both must be
        // non-null; the result is 31 times the color hash plus the familia hash.
        return this.familia.hashCode() + (this.colorHex.hashCode() * 31);
    }

    public final String toString() {
        return u.o_2.f("PinInfo(colorHex=", this.colorHex, ", familia=", this.familia, ")");
    }
}
