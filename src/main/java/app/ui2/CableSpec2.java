/*
 * Immutable value holder for one cable's brand, category, shield flag and outer diameter, with
 * value-based equality, a hash that mixes all four fields, and a readable string form.
 */
package app.ui2;

/**
 * Datos de un cable: marca, categoría, blindaje y diámetro exterior.
 */
public final class CableSpec2 {
    public final String brand;
    public final String category;
    public final boolean isShielded;
    public final double outerDiameterMm;

    /**
     * The diameter comes first in the argument list although it is the last field, so callers
     * passing positional arguments must keep that order.
     */
    public CableSpec2(double outerDiameterMm, String brand, String category, boolean isShielded) {
        this.brand = brand;
        this.category = category;
        this.isShielded = isShielded;
        this.outerDiameterMm = outerDiameterMm;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof CableSpec2) {
            CableSpec2 o = (CableSpec2) obj;
            // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 count
            // as different, which matches Double.hashCode below.
            if (this.brand.equals(o.brand) && this.category.equals(o.category) && this.isShielded == o.isShielded && Double.compare(this.outerDiameterMm, o.outerDiameterMm) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = u3.HashUtils.g(this.brand.hashCode() * 31, 31, this.category);
        boolean shielded = this.isShielded;
        return Double.hashCode(this.outerDiameterMm) + ((hash + (shielded ? 1 : 0)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Cable(brand=");
        sb.append(this.brand);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", isShielded=");
        sb.append(this.isShielded);
        sb.append(", outerDiameterMm=");
        sb.append(this.outerDiameterMm);
        sb.append(")");
        return sb.toString();
    }
}
