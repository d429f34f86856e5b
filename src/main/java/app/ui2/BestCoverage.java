/*
 * Immutable pairing of a coverage ratio with an access point, with equality and hashing over both
 * fields so two instances holding the same values compare equal and can share a hash bucket.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class BestCoverage {
    public final double ratio;
    public final ApPoint accessPoint;

    public BestCoverage(double ratio, ApPoint ap) {
        this.ratio = ratio;
        this.accessPoint = ap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof BestCoverage)) { return false; }
        BestCoverage that = (BestCoverage) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which plain ==
        // would not.
        if (Double.compare(this.ratio, that.ratio) != 0) { return false; }

        return Intrinsics.areEqual(this.accessPoint, that.accessPoint);
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.ratio) * 31;
        ApPoint ap = this.accessPoint;
        // A null access point contributes 0, which matches the equality check above accepting two
        // nulls.
        return result + (ap == null ? 0 : ap.hashCode());
    }

    @Override
    public final String toString() {
        return "MejorCobertura(ratio=" + this.ratio + ", ap=" + this.accessPoint + ")";
    }
}
