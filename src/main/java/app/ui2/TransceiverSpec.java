/*
 * Value pair of a transceiver model name and a budget number, compared and hashed by content.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class TransceiverSpec {
    public final double budget;
    public final String model;

    public TransceiverSpec(String str, double d2) {
        this.model = str;
        this.budget = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransceiverSpec) {
                TransceiverSpec modelInfo = (TransceiverSpec) obj;
                // Budget equality uses Double.compare, so NaN equals NaN and this stays consistent
                // with Double.hashCode. hashCode calls model.hashCode() directly, so model must be
                // non-null.
                return Intrinsics.areEqual(this.model, modelInfo.model) && Double.compare(this.budget, modelInfo.budget) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.model.hashCode() * 31;
        return Double.hashCode(this.budget) + hashCode;
    }

    @Override
    public final String toString() {
        // The labels differ from the field names, so logs show modelo and presupuestoDb.
        return "EspecTransceptor(modelo=" + this.model + ", presupuestoDb=" + this.budget + ")";
    }
}
