/*
 * Immutable holder for three integer ampacity values, labelled a60, a75 and a90, with value-based
 * equality, so two tables holding the same three numbers compare equal and hash alike.
 */
package app.ui2;

public final class AmpacityTable {
    public final int ampacity60;
    public final int ampacity75;
    public final int ampacity90;

    public AmpacityTable(int ampacity60, int ampacity75, int ampacity90) {
        this.ampacity60 = ampacity60;
        this.ampacity75 = ampacity75;
        this.ampacity90 = ampacity90;
    }

    @Override
    public final String toString() {
        return "Ampacidad(a60=" + this.ampacity60 + ", a75=" + this.ampacity75 + ", a90=" + this.ampacity90 + ")";
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so (1, 2, 3) gives (1*31 + 2)*31 + 3 = 1026;
        // equals compares the same three fields, which keeps the two consistent.
        int result = Integer.hashCode(this.ampacity60);
        result = result * 31 + Integer.hashCode(this.ampacity75);
        result = result * 31 + Integer.hashCode(this.ampacity90);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        AmpacityTable that;
        if (this == other) {
            return true;
        } else if (other instanceof AmpacityTable) {
            that = (AmpacityTable)other;
            if (this.ampacity60 == that.ampacity60 && this.ampacity75 == that.ampacity75 && this.ampacity90 == that.ampacity90) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }
}
