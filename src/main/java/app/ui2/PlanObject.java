package app.ui2;

import dc.Intrinsics;
import u3.HashUtils;

/**
 * Represents an object in the plan.
 */
public final class PlanObject {
    /**
     * Position, angle and dimensions are mutable and all take part in equals and hashCode.
     * Changing them while the object sits in a hash set or map breaks lookups.
     */
    public float x;
    public float y;
    public float anguloGrados;
    public final String tipo;
    public double anchoM;
    public double fondoM;
    public double altoM;

    public PlanObject(float x, float y, float anguloGrados, String tipo, double anchoM, double fondoM, double altoM) {
        this.x = x;
        this.y = y;
        this.anguloGrados = anguloGrados;
        this.tipo = tipo;
        this.anchoM = anchoM;
        this.fondoM = fondoM;
        this.altoM = altoM;
    }

    // Bit 1 of mask keeps the original x, bit 2 keeps the original y
    public static PlanObject copy(PlanObject planObject, float x, float y, int mask) {
        float newX = (mask & 1) != 0 ? planObject.x : x;
        float newY = (mask & 2) != 0 ? planObject.y : y;
        float anguloGrados = planObject.anguloGrados;
        String tipo = planObject.tipo;
        double anchoM = planObject.anchoM;
        double fondoM = planObject.fondoM;
        double altoM = planObject.altoM;
        planObject.getClass();
        // Only x and y can be replaced. Mask 3 keeps both, giving a copy equal to the original,
        // and mask 0 takes both new values.
        return new PlanObject(newX, newY, anguloGrados, tipo, anchoM, fondoM, altoM);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanObject)) return false;
        PlanObject that = (PlanObject) other;
        // Float.compare and Double.compare make NaN equal to NaN and 0.0 differ from -0.0, which
        // matches the hashCode below.
        if (Float.compare(this.x, that.x) != 0) return false;
        if (Float.compare(this.y, that.y) != 0) return false;
        if (Float.compare(this.anguloGrados, that.anguloGrados) != 0) return false;
        if (!Intrinsics.areEqual(this.tipo, that.tipo)) return false;
        if (Double.compare(this.anchoM, that.anchoM) != 0) return false;
        if (Double.compare(this.fondoM, that.fondoM) != 0) return false;
        if (Double.compare(this.altoM, that.altoM) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode covers the same seven fields as equals, so equal objects always hash alike.
        int hash = Float.hashCode(this.x) * 31;
        hash = HashUtils.combineFloat(hash, this.y, 31);
        hash = HashUtils.combineFloat(hash, this.anguloGrados, 31);
        hash = HashUtils.combineString(hash, 31, this.tipo);
        hash = HashUtils.combineDouble(this.anchoM, hash, 31);
        hash = HashUtils.combineDouble(this.fondoM, hash, 31);
        return Double.hashCode(this.altoM) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObjetoPlano(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", anguloGrados=");
        sb.append(this.anguloGrados);
        sb.append(", tipo=");
        sb.append(this.tipo);
        sb.append(", anchoM=");
        sb.append(this.anchoM);
        HashUtils.appendSection(sb, ", fondoM=", this.fondoM, ", altoM=");
        sb.append(this.altoM);
        sb.append(")");
        return sb.toString();
    }
}
