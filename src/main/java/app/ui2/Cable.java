/*
 * Immutable value object for a cable: brand, category, shielding flag and outer diameter. It
 * compares and hashes by content, so equal cables can be matched in collections or used as map
 * keys.
 */
package app.ui2;

import u3.s_2;

public final class Cable {
    public final String brand;
    public final String category;
    public final boolean isShielded;
    public final double outerDiameterMm;

    /**
     * Parameter order differs from field order: diameter comes first, then brand, category and the
     * shielded flag. Brand and category must be non-null, because equals and hashCode call methods
     * on them.
     */
    public Cable(double d, String str, String str2, boolean z) {
        this.brand = str;
        this.category = str2;
        this.isShielded = z;
        this.outerDiameterMm = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Cable) {
                Cable cable = (Cable) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
                // matches Double.hashCode, so equal cables always hash alike.
                return this.brand.equals(cable.brand) && this.category.equals(cable.category) && this.isShielded == cable.isShielded && Double.compare(this.outerDiameterMm, cable.outerDiameterMm) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int m = (s_2.g(this.brand.hashCode() * 31, 31, this.category) + (this.isShielded ? 1 : 0)) * 31;
        return Double.hashCode(this.outerDiameterMm) + m;
    }

    @Override
    public final String toString() {
        return "Cable(brand=" + this.brand + ", category=" + this.category + ", isShielded=" + this.isShielded + ", outerDiameterMm=" + this.outerDiameterMm + ")";
    }
}
