/*
 * Immutable pair of a name and a double reading, with value-based equality, hashing and a readable
 * toString. Two instances are equal only when both fields match.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class AnnunciatorModel {
    public final String name;
    public final double current;

    public AnnunciatorModel(String name, double current) {
        this.name = name;
        this.current = current;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnnunciatorModel)) {
            return false;
        }
        AnnunciatorModel other = (AnnunciatorModel) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        // Double.compare rather than == makes two NaN readings equal and keeps 0.0 and -0.0 apart,
        // which matches what Double.hashCode produces below.
        return Double.compare(current, other.current) == 0;
    }

    @Override
    public final int hashCode() {
        int hash1 = name.hashCode() * 31;
        return Double.hashCode(current) + hash1;
    }

    @Override
    public final String toString() {
        return "AnnunciatorModel(name=" + name + ", current=" + current + ")";
    }
}
