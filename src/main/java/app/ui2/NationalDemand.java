/*
 * Immutable value holder pairing a label with an amplitude and a distance, with value-based
 * equality, hashing and a readable string form.
 */
package app.ui2;

import u3.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NationalDemand {
    public final double amplitude;
    public final double distanceKm;
    public final String label;

    public NationalDemand(double amplitude, double distanceKm, String label) {
        // The label must be non-null; the check throws before any field is assigned.
        Intrinsics.checkNotNullParameter(label, "etiqueta");
        this.label = label;
        this.amplitude = amplitude;
        this.distanceKm = distanceKm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NationalDemand)) {
            return false;
        }
        NationalDemand nationalDemand = (NationalDemand) obj;
        // Fields compare by label first, then amplitude and distance through Double.compare, so
        // NaN equals NaN and 0.0 differs from -0.0, matching Double.hashCode.
        return !Intrinsics.areEqual(this.label, nationalDemand.label) ? false : Double.compare(this.amplitude, nationalDemand.amplitude) != 0 ? false : Double.compare(this.distanceKm, nationalDemand.distanceKm) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.distanceKm) + HashUtils.combine(this.amplitude, this.label.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "DemandaNac(etiqueta=" + this.label + ", amp=" + this.amplitude + ", distKm=" + this.distanceKm + ")";
    }
}
