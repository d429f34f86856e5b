/*
 * Value type pairing a color string with a stroke width; equality, hash and text form use both
 * fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeStyle {
    public final String colorHex;
    public final float width;

    public StrokeStyle(String str, float f) {
        Intrinsics.checkNotNullParameter(str, "colorHex");
        this.colorHex = str;
        this.width = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StrokeStyle)) return false;
        StrokeStyle strokeStyle = (StrokeStyle) obj;
        if (!Intrinsics.areEqual(this.colorHex, strokeStyle.colorHex)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode below.
        if (Float.compare(this.width, strokeStyle.width) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal styles give equal hashes, because both fields feed the result: 31 times the color
        // hash plus the width hash.
        return Float.hashCode(this.width) + (this.colorHex.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EstiloTrazo(colorHex=" + this.colorHex + ", grosor=" + this.width + ")";
    }
}
