/*
 * Immutable value holding a named result: a viability flag, two integer measures, a double current
 * and an error message. Two instances are equal when all six fields match. The hash runs the
 * fields through the HashUtils mix helpers in a fixed order.
 */
package app.ui2;

import u3.HashUtils;

import java.util.Objects;

public final class AnnunciatorResult {

    public final String name;
    public final boolean isViable;
    public final int quantity;
    public final int caliber;
    public final double current;

    public final String errorMessage;

    public AnnunciatorResult(String name, boolean isViable, int quantity, int caliber, double current, String errorMessage) {
        this.name = name;
        this.isViable = isViable;
        this.quantity = quantity;
        this.caliber = caliber;
        this.current = current;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnunciatorResult)) {
            return false;
        }
        AnnunciatorResult annunciatorResult = (AnnunciatorResult) other;
        // The double is compared with Double.compare rather than ==, so two NaN currents count as
        // equal, while 0.0 and -0.0 do not.
        if (!Objects.equals(this.name, annunciatorResult.name) || this.isViable != annunciatorResult.isViable || this.quantity != annunciatorResult.quantity || this.caliber != annunciatorResult.caliber || Double.compare(this.current, annunciatorResult.current) != 0 || !Objects.equals(this.errorMessage, annunciatorResult.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts as (name hash × 31 + viable flag) × 31. It then passes through mixInt
        // for quantity, mixInt for caliber and mixDouble for current, each with 31. The error
        // message hash is added at the end.
        int nameHash = this.name.hashCode() * 31;
        int viable = this.isViable ? 1 : 0;
        return this.errorMessage.hashCode() + HashUtils.mixDouble(this.current, HashUtils.mixInt(this.caliber, HashUtils.mixInt(this.quantity, (nameHash + viable) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "AnnunciatorResult(name=" + this.name + ", isViable=" + this.isViable + ", quantity=" + this.quantity + ", caliber=" + this.caliber + ", current=" + this.current + ", errorMessage=" + this.errorMessage + ")";
    }
}
