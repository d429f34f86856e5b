/*
 * Pairs an int color with a float array of points and gives the pair value-style equals, hashCode
 * and a Spanish-labelled toString.
 */
package app.ui2;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ContourSegment {
    public final int color;
    public final float[] points;

    public ContourSegment(float[] points, int i) {
        this.color = i;
        this.points = points;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContourSegment)) {
            return false;
        }
        ContourSegment contourSegment = (ContourSegment) obj;
        return this.color == contourSegment.color && Intrinsics.areEqual(this.points, contourSegment.points);
    }

    public final int hashCode() {
        // Adds the array's content hash to 31 times the color's hash, so color 2 gives 62 plus
        // Arrays.hashCode(points).
        return Arrays.hashCode(this.points) + (Integer.hashCode(this.color) * 31);
    }

    public final String toString() {
        return "SegmentoContorno(color=" + this.color + ", puntos=" + Arrays.toString(this.points) + ")";
    }
}
