/*
 * Immutable holder of four values, with equals, hashCode and toString based on those values.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class Quadruple {

    public final Object first;
    public final Object second;
    public final Double third;
    public final Object fourth;

    public Quadruple(Object first, Object second, Double third, pb.g_2 fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * first and third are compared with their own equals, so a null first or third on this object
     * throws NullPointerException. second and fourth may be null and are compared null-safely.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Quadruple) {
            Quadruple other = (Quadruple) obj;
            if (this.first.equals(other.first) && Intrinsics.areEqual(this.second, other.second) && this.third.equals(other.third) && Intrinsics.areEqual(this.fourth, other.fourth)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the same null rule as equals: a null second or fourth adds 0, while first and
        // third must be non-null.
        int hashCode = this.first.hashCode() * 31;
        Object obj = this.second;
        int partial = (this.third.hashCode() + ((hashCode + (obj == null ? 0 : obj.hashCode())) * 31)) * 31;
        Object last = this.fourth;
        return partial + (last != null ? last.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels are a, b, c and d, and the prefix is "Cuadruple(".
        StringBuilder sb = new StringBuilder("Cuadruple(a=");
        sb.append(this.first);
        sb.append(", b=");
        sb.append(this.second);
        sb.append(", c=");
        sb.append(this.third);
        sb.append(", d=");
        sb.append(this.fourth);
        sb.append(")");
        return sb.toString();
    }
}
