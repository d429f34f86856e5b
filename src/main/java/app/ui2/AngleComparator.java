/*
 * Sorts boxed sample indices by the angle stored at each index in a shared array, largest angle
 * first.
 */
package app.ui2;

import java.util.Comparator;

/** Orders outline sample indices by their turn angle, sharpest first (kind 0). */
public final class AngleComparator implements Comparator<Object> {
    public final float[] angles;
    public final int kind;

    public AngleComparator(float[] angles, int kind) {
        this.angles = angles;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // The arguments are swapped (b before a) so larger angles sort first; e.g. with angles
        // {0.2, 0.9}, index 1 comes before index 0. Each element must be a Number within the
        // array's range.
        return Float.compare(angles[((Number) b).intValue()], angles[((Number) a).intValue()]);
    }
}
