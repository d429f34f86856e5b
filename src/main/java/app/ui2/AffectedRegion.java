/*
 * Immutable value for a circular region: a float x/y position and a double radius, compared field
 * by field. Equality and hashing both use all three fields, so instances behave consistently as
 * map keys or set members.
 */
package app.ui2;

import u3.HashUtils;

public final class AffectedRegion {
    public final float positionX;
    public final float positionY;
    public final double radiusM;

    /**
     * The radius comes first and the coordinates after, unlike the field order, so callers must
     * pass (radius, x, y).
     */
    public AffectedRegion(double d, float f, float f2) {
        this.positionX = f;
        this.positionY = f2;
        this.radiusM = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AffectedRegion)) {
            return false;
        }
        AffectedRegion affectedRegion = (AffectedRegion) obj;
        // Float.compare and Double.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, unlike ==.
        return Float.compare(this.positionX, affectedRegion.positionX) == 0 && Float.compare(this.positionY, affectedRegion.positionY) == 0 && Double.compare(this.radiusM, affectedRegion.radiusM) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.radiusM) + HashUtils.c(Float.hashCode(this.positionX) * 31, this.positionY, 31);
    }

    public final String toString() {
        return "RegionAfectada(x=" + this.positionX + ", y=" + this.positionY + ", radioM=" + this.radiusM + ")";
    }
}
