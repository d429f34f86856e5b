/*
 * An immutable row holding a concept, a unit and a double quantity, with value equality over all
 * three. Concept and unit are null-checked at construction.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u.MessageFormat;
import u3.HashUtils;

public final class TableRow {
    public final String concept;
    public final String unit;
    public final double quantity;

    /**
     * Quantity comes first among the parameters but last in the fields and in toString.
     */
    public TableRow(double quantity, String concepto, String unidad) {
        Intrinsics.checkNotNullParameter(concepto, "concepto");
        Intrinsics.checkNotNullParameter(unidad, "unidad");
        this.concept = concepto;
        this.unit = unidad;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TableRow)) return false;
        TableRow other1 = (TableRow) other;
        if (!Intrinsics.areEqual(this.concept, other1.concept)) return false;
        if (!Intrinsics.areEqual(this.unit, other1.unit)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This differs
        // from ==, and it keeps equals consistent with Double.hashCode.
        return Double.compare(this.quantity, other1.quantity) == 0;
    }

    @Override
    public final int hashCode() {
        // The concept hash times 31 is mixed with the unit by HashUtils, and the quantity's hash
        // is then added without a further multiply.
        int hash = HashUtils.mixString(this.concept.hashCode() * 31, 31, this.unit);
        return Double.hashCode(this.quantity) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = MessageFormat.builderOf("Fila(concepto=", this.concept, ", unidad=", this.unit, ", cantidad=");
        builder.append(this.quantity);
        builder.append(")");
        return builder.toString();
    }
}
