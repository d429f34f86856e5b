/*
 * Holds one opening placed on a plan: its position and angle, a type, its width, sill and height
 * in metres, and a state and a style string. The full constructor stores the values as given after
 * null-checking state and style, and the bitmask constructor fills in defaults before delegating
 * to it. copy$default clones an opening with optional new coordinates. equals, hashCode and
 * toString all cover the nine fields in the same order.
 */
package app.ui2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

public final class Opening {
    /**
     * The four state strings an opening may carry; the bitmask constructor picks either "adentro"
     * or "sin_hoja" from this list.
     */
    public static final List<String> STATES = CollectionsKt.listOf(new String[]{"cerrada", "adentro", "afuera", "sin_hoja"});
    /**
     * The three style strings; "simple" is the one the bitmask constructor can force.
     */
    public static final List<String> STYLES = CollectionsKt.listOf(new String[]{"simple", "doble", "corrediza"});
    public float angleDeg;
    public double heightM;
    public float posX;
    public float posY;
    public double sillM;
    public String state;
    public String style;
    public String type;
    public double widthM;

    /**
     * state and style must be non-null or the call fails before any field is set; type gets no
     * such check here.
     */
    public Opening(float posX, float posY, float angleDeg, String type, double widthM, double sillM, double heightM, String state, String style) {
        Intrinsics.checkNotNullParameter(state, "estado");
        Intrinsics.checkNotNullParameter(style, "estilo");
        this.posX = posX;
        this.posY = posY;
        this.angleDeg = angleDeg;
        this.type = type;
        this.widthM = widthM;
        this.sillM = sillM;
        this.heightM = heightM;
        this.state = state;
        this.style = style;
    }

    // Bit 0x80 of defaults picks "adentro" over "sin_hoja"; bit 0x100 uses the "simple" style.
    public Opening(float posX, float posY, float angleDeg, String type, double widthM, double sillM, double heightM, String style, int defaults) {
        // For example, defaults 0x180 gives state "adentro" and style "simple" whatever style was
        // passed, while defaults 0 keeps the passed style and sets state "sin_hoja".
        this(posX, posY, angleDeg, type, widthM, sillM, heightM, (defaults & 0x80) != 0 ? "adentro" : "sin_hoja", (defaults & 0x100) != 0 ? "simple" : style);
    }

    /**
     * A set bit in mask keeps the original coordinate: bit 1 for posX and bit 2 for posY. So mask
     * 3 returns an equal copy, and mask 0 moves the copy to the given posX and posY; every other
     * field comes from the source.
     */
    public static Opening copy$default(Opening opening, float posX, float posY, int mask) {
        float newX = (mask & 1) != 0 ? opening.posX : posX;
        float newY = (mask & 2) != 0 ? opening.posY : posY;
        float angleDeg = opening.angleDeg;
        String type = opening.type;
        double widthM = opening.widthM;
        double sillM = opening.sillM;
        double heightM = opening.heightM;
        String state = opening.state;
        String style = opening.style;
        // Unlike the constructor, the copy also requires type to be non-null, so copying an
        // opening built with a null type fails here.
        Intrinsics.checkNotNullParameter(type, "tipo");
        Intrinsics.checkNotNullParameter(state, "estado");
        Intrinsics.checkNotNullParameter(style, "estilo");
        return new Opening(newX, newY, angleDeg, type, widthM, sillM, heightM, state, style);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Opening)) {
            return false;
        }
        Opening other = (Opening) o;
        // Float.compare and Double.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, so two openings that differ only in the sign of a zero coordinate are not equal.
        if (Float.compare(posX, other.posX) != 0) {
            return false;
        }
        if (Float.compare(posY, other.posY) != 0) {
            return false;
        }
        if (Float.compare(angleDeg, other.angleDeg) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        if (Double.compare(widthM, other.widthM) != 0) {
            return false;
        }
        if (Double.compare(sillM, other.sillM) != 0) {
            return false;
        }
        if (Double.compare(heightM, other.heightM) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(style, other.style)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds posX, posY, angleDeg and type in with factor 31, in the same field order that
        // equals compares. The chain continues through the three doubles and state, and style's
        // hash is added last with no further multiplication, so style must be non-null here.
        int hash = HashUtils.hashString(HashUtils.hashFloat(HashUtils.hashFloat(Float.hashCode(this.posX) * 31, this.posY, 31), this.angleDeg, 31), 31, this.type);
        int withWidth = HashUtils.hashDouble(this.widthM, hash, 31);
        int withSill = HashUtils.hashDouble(this.sillM, withWidth, 31);
        int withState = HashUtils.hashString(HashUtils.hashDouble(this.heightM, withSill, 31), 31, this.state);
        return this.style.hashCode() + withState;
    }

    @Override
    public final String toString() {
        float f = this.posX;
        float f2 = this.posY;
        float f3 = this.angleDeg;
        String str = this.type;
        double d = this.widthM;
        double d2 = this.sillM;
        double d3 = this.heightM;
        String str3 = this.state;
        // The labels are in Spanish and list all nine fields in declaration order.
        return "Abertura(x=" + f + ", y=" + f2 + ", anguloGrados=" + f3 + ", tipo=" + str + ", anchoM=" + d + ", antepechoM=" + d2 + ", altoM=" + d3 + ", estado=" + str3 + ", estilo=" + this.style + ")";
    }
}
