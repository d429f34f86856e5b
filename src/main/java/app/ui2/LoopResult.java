/*
 * Immutable result of checking one loop. It records the name, the source type, whether the loop is
 * viable, the current, the caliber, the limit, an error message and the broken rule. Equality
 * compares all eight fields, and hashCode folds the same fields together. A shorter constructor
 * fills in the error message from a bit mask and always leaves ruleBroken empty.
 */
package app.ui2;

import u.StringBuilders;
import u3.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoopResult {
    public final String name;
    public final String sourceType;
    public final boolean isViable;

    public final double current;

    public final int caliber;

    public final double limit;

    public final String errorMessage;
    public final String ruleBroken;

    /**
     * Worked mask values: 0x41 & 0x40 = 0x40, which is nonzero, so the message is empty; 0x3F &
     * 0x40 = 0, so the message becomes "Se necesita otra fuente FCPS". In both cases ruleBroken is
     * "".
     */
    public LoopResult(String name, String sourceType, boolean isViable, double current,
                      int caliber, double limit, int defaultsMask) {
        // Bit 0x40 of the defaults mask leaves the error message empty.
        this(name, sourceType, isViable, current, caliber, limit,
                (defaultsMask & 0x40) != 0 ? "" : "Se necesita otra fuente FCPS", "");
    }

    public LoopResult(String name, String sourceType, boolean isViable, double current,
                      int caliber, double limit, String errorMessage, String ruleBroken) {
        // Only name, sourceType and errorMessage are null-checked here.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.name = name;
        this.sourceType = sourceType;
        this.isViable = isViable;
        this.current = current;
        this.caliber = caliber;
        this.limit = limit;
        this.errorMessage = errorMessage;
        this.ruleBroken = ruleBroken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoopResult)) {
            return false;
        }
        LoopResult loopResult = (LoopResult) obj;
        if (!Intrinsics.areEqual(this.name, loopResult.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceType, loopResult.sourceType)) {
            return false;
        }
        if (this.isViable != loopResult.isViable) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        // The limit comparison below works the same way.
        if (Double.compare(this.current, loopResult.current) != 0) {
            return false;
        }
        if (this.caliber != loopResult.caliber) {
            return false;
        }
        if (Double.compare(this.limit, loopResult.limit) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, loopResult.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ruleBroken, loopResult.ruleBroken)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with name.hashCode() * 31, folds in sourceType, then adds isViable as 1 or 0.
        // Current, caliber, limit and errorMessage are folded in next, each with multiplier 31.
        // ruleBroken's hash is added last without a multiplier.
        int g = HashUtils.addString(this.name.hashCode() * 31, 31, this.sourceType);
        int i = this.isViable ? 1 : 0;
        return this.ruleBroken.hashCode() + HashUtils.addString(HashUtils.addDouble(this.limit, HashUtils.addInt(this.caliber, HashUtils.addDouble(this.current, (g + i) * 31, 31), 31), 31), 31, this.errorMessage);
    }

    public final String toString() {
        // Produces "LoopResult(name=..., sourceType=..., isViable=..., ...)" with the fields in
        // declaration order.
        StringBuilder sb = StringBuilders.start("LoopResult(name=", this.name, ", sourceType=", this.sourceType, ", isViable=");
        sb.append(this.isViable);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", caliber=");
        sb.append(this.caliber);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", ruleBroken=");
        sb.append(this.ruleBroken);
        sb.append(")");
        return sb.toString();
    }
}
