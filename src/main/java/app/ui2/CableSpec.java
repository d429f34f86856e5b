/*
 * Immutable value describing a cable by brand, category, shielding and outer diameter in
 * millimetres, with equality, hashing and text built from all four fields.
 */
package app.ui2;

public final class CableSpec {
    public final String brand;
    public final String category;
    public final boolean isShielded;
    public final double outerDiameterMm;

    public CableSpec(double outerDiameterMm, String brand, String category, boolean isShielded) {
        this.brand = brand;
        this.category = category;
        this.isShielded = isShielded;
        this.outerDiameterMm = outerDiameterMm;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CableSpec) {
                CableSpec other = (CableSpec) o;
                // brand and category must be non-null because equals is called on them directly.
                // Double.compare makes NaN equal NaN and 0.0 differ from -0.0.
                if (brand.equals(other.brand) && category.equals(other.category) && isShielded == other.isShielded
                        && Double.compare(outerDiameterMm, other.outerDiameterMm) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with a multiplier of 31, in the same order as equals: brand, then
        // category, then the flag as 1 or 0, then the diameter's hash added last.
        int hash = u3.HashUtils.combineString(brand.hashCode() * 31, 31, category);
        int shielded = this.isShielded ? 1 : 0;
        int i = (hash + (shielded != 0 ? 1 : shielded)) * 31;
        return Double.hashCode(outerDiameterMm) + i;
    }

    @Override
    public final String toString() {
        // The printed label is Cable(...), not the class name.
        return u.StringBuilders.of("Cable(brand=", brand, ", category=", category, ", isShielded=").append(isShielded)
                .append(", outerDiameterMm=").append(outerDiameterMm).append(")").toString();
    }
}
