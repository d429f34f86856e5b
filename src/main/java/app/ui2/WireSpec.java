/*
 * Immutable wire description with a label, a colour hex string and a gauge, compared, hashed and
 * printed by value.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class WireSpec {
    public final String label;
    public final String colorHex;
    public final String gauge;

    public WireSpec(String label, String colorHex, String gauge) {
        this.label = label;
        this.colorHex = colorHex;
        this.gauge = gauge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WireSpec)) return false;
        WireSpec that = (WireSpec) obj;
        if (!Intrinsics.areEqual(this.label, that.label)) return false;
        if (!Intrinsics.areEqual(this.colorHex, that.colorHex)) return false;
        return Intrinsics.areEqual(this.gauge, that.gauge);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences all three strings, so it needs them non-null, while equals accepts
        // nulls through areEqual.
        int hash = this.label.hashCode();
        hash = hash * 31 + this.colorHex.hashCode();
        hash = hash * 31 + this.gauge.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // The printed form uses the Spanish names Hilo, etiqueta and calibre.
        return "Hilo(etiqueta=" + this.label + ", colorHex=" + this.colorHex + ", calibre=" + this.gauge + ")";
    }
}
