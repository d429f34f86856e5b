/*
 * Immutable value pairing a name with a typical wattage, compared and hashed by both fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class EquipmentType {
    public final String name;
    public final double typicalWatts;

    public EquipmentType(String str, double d) {
        this.name = str;
        this.typicalWatts = d;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquipmentType)) {
            return false;
        }
        EquipmentType poeEquipmentType = (EquipmentType) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode.
        return Intrinsics.areEqual(this.name, poeEquipmentType.name) && Double.compare(this.typicalWatts, poeEquipmentType.typicalWatts) == 0;
    }

    @Override
    public int hashCode() {
        // Dereferences name, so hashCode needs a non-null name even though equals accepts null.
        return Double.hashCode(this.typicalWatts) + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "TipoEquipoPoe(nombre=" + this.name + ", watsTipicos=" + this.typicalWatts + ")";
    }
}
