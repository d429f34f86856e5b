/*
 * Immutable wrapper for a single resolved double value with value-based equality, hashing and
 * string form.
 */
package app.ui2;

public final class Resolved {
    public final double value;

    public Resolved(double value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resolved)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, in step with
        // Double.hashCode.
        return Double.compare(this.value, ((Resolved) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Resuelto(valor=" + this.value + ")";
    }
}
