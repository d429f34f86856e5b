/*
 * Describes a rotated rectangle whose points are given in box coordinates (u along the axis, v
 * across it); worldX and worldY convert them to world coordinates. Its corners are the four
 * pairings of minU/maxU with minV/maxV.
 */
package app.ui2;

/**
 * A box in its own axes: origin, unit axis (cos, sin) and the extents along it (u) and across it
 * (v), in world units.
 */
public final class OrientedBox {
    public final double originX;
    public final double originY;
    public final double cos;
    public final double sin;
    public final double minU;
    public final double maxU;
    public final double minV;
    public final double maxV;

    public OrientedBox(double originX, double originY, double cos, double sin, double minU, double maxU,
            double minV, double maxV) {
        this.originX = originX;
        this.originY = originY;
        this.cos = cos;
        this.sin = sin;
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    /**
     * Rotates (u, v) by the axis angle, then adds the origin: with cos 0, sin 1 and origin (10,
     * 0), the point u 2, v 0 lands at (10, 2). If cos and sin are not a unit vector, distances
     * scale too.
     */
    public final double worldX(double u, double v) {
        return originX + u * cos - v * sin;
    }

    public final double worldY(double u, double v) {
        return originY + u * sin + v * cos;
    }
}
