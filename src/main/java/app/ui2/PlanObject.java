/*
 * Holds one placed item of a plan as a mutable value: position, rotation and the three double
 * dimensions can change, but the type string cannot. copy builds a new instance that keeps or
 * replaces x and y according to the mask and carries every other field over; equals, hashCode and
 * toString cover all seven fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

/**
 * Represents an object in the plan.
 */
public final class PlanObject {
    /**
     * Mutable and part of equals and hashCode, so moving an object already stored in a hash-based
     * collection changes its hash.
     */
    public float x;
    public float y;
    public float angleDegrees;
    public final String type;
    public double width;
    public double depth;
    public double height;

    public PlanObject(float x, float y, float anguloGrados, String tipo, double anchoM, double fondoM, double altoM) {
        this.x = x;
        this.y = y;
        this.angleDegrees = anguloGrados;
        this.type = tipo;
        this.width = anchoM;
        this.depth = fondoM;
        this.height = altoM;
    }

    // Bit 1 of mask keeps the original x, bit 2 keeps the original y
    public static PlanObject copy(PlanObject planObject, float x, float y, int mask) {
        // Example: for an object at (1, 2), copy(obj, 5, 7, 1) gives (1, 7), mask 0 gives (5, 7),
        // and mask 3 ignores both arguments.
        float newX = (mask & 1) != 0 ? planObject.x : x;
        float newY = (mask & 2) != 0 ? planObject.y : y;
        float anguloGrados = planObject.angleDegrees;
        String tipo = planObject.type;
        double anchoM = planObject.width;
        double fondoM = planObject.depth;
        double altoM = planObject.height;
        planObject.getClass();
        return new PlanObject(newX, newY, anguloGrados, tipo, anchoM, fondoM, altoM);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanObject)) return false;
        PlanObject that = (PlanObject) other;
        // Float.compare and Double.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, unlike ==, which matches Float.hashCode and Double.hashCode used in hashCode.
        if (Float.compare(this.x, that.x) != 0) return false;
        if (Float.compare(this.y, that.y) != 0) return false;
        if (Float.compare(this.angleDegrees, that.angleDegrees) != 0) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (Double.compare(this.width, that.width) != 0) return false;
        if (Double.compare(this.depth, that.depth) != 0) return false;
        if (Double.compare(this.height, that.height) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields as equals, in the same order, so objects that compare equal feed
        // the same inputs here.
        int hash = Float.hashCode(this.x) * 31;
        hash = HashUtils.combineFloat(hash, this.y, 31);
        hash = HashUtils.combineFloat(hash, this.angleDegrees, 31);
        hash = HashUtils.combineString(hash, 31, this.type);
        hash = HashUtils.b(this.width, hash, 31);
        hash = HashUtils.b(this.depth, hash, 31);
        return Double.hashCode(this.height) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObjetoPlano(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", anguloGrados=");
        sb.append(this.angleDegrees);
        sb.append(", tipo=");
        sb.append(this.type);
        sb.append(", anchoM=");
        sb.append(this.width);
        HashUtils.r(sb, ", fondoM=", this.depth, ", altoM=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
