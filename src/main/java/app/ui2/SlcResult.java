/*
 * Immutable result of one check: a name, a viability flag, points and caliber figures, an error
 * message and an optional broken rule. Equality is by value over all six fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class SlcResult {
    public final String name;
    public final boolean isViable;
    public final int points;
    public final int caliber;
    public final String errorMessage;
    public final String ruleBroken;

    /**
     * The constructor takes its arguments in a different order from the fields: points, caliber,
     * name, errorMessage, ruleBroken, isViable. A null name or errorMessage throws, while
     * ruleBroken may be null.
     */
    public SlcResult(int points, int caliber, String name, String errorMessage, String ruleBroken, boolean isViable) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.name = name;
        this.isViable = isViable;
        this.points = points;
        this.caliber = caliber;
        this.errorMessage = errorMessage;
        this.ruleBroken = ruleBroken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlcResult)) {
            return false;
        }
        SlcResult other = (SlcResult) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.isViable != other.isViable) {
            return false;
        }
        if (this.points != other.points) {
            return false;
        }
        if (this.caliber != other.caliber) {
            return false;
        }
        // Intrinsics.areEqual accepts null, so two results that both lack a ruleBroken are equal
        // on that field.
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ruleBroken, other.ruleBroken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int g = u3.s_2.g(u3.s_2.d(this.caliber, u3.s_2.d(this.points, ((this.name.hashCode() * 31) + (this.isViable ? 1 : 0)) * 31, 31), 31), 31, this.errorMessage);
        String rule = this.ruleBroken;
        // A null ruleBroken adds 0, consistent with how equals treats null.
        return (rule != null ? rule.hashCode() : 0) + g;
    }

    @Override
    public final String toString() {
        return "SlcResult(name=" + this.name + ", isViable=" + this.isViable + ", points=" + this.points + ", caliber=" + this.caliber + ", errorMessage=" + this.errorMessage + ", ruleBroken=" + this.ruleBroken + ")";
    }
}
