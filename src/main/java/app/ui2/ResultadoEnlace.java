/*
 * Immutable value holder with five fields (equipo, watsEnPuerto, perdidaCableW, poeMinimo,
 * excedeCienMetros). Its equals, hashCode and toString all cover these five, so two results with
 * the same values compare equal and can key a hash map.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

public final class ResultadoEnlace {
    public final PoeEquipment equipo;
    public final double watsEnPuerto;
    public final double perdidaCableW;
    public final PoeStandard poeMinimo;
    public final boolean excedeCienMetros;

    public ResultadoEnlace(PoeEquipment equipo, double watsEnPuerto, double perdidaCableW, PoeStandard poeMinimo, boolean excedeCienMetros) {
        this.equipo = equipo;
        this.watsEnPuerto = watsEnPuerto;
        this.perdidaCableW = perdidaCableW;
        this.poeMinimo = poeMinimo;
        this.excedeCienMetros = excedeCienMetros;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultadoEnlace that)) {
            return false;
        }
        // The doubles are compared with Double.compare, so two NaN values are equal and 0.0
        // differs from -0.0. equipo uses null-tolerant Intrinsics.areEqual, and poeMinimo is
        // compared by reference.
        return Intrinsics.areEqual(this.equipo, that.equipo)
                && Double.compare(this.watsEnPuerto, that.watsEnPuerto) == 0
                && Double.compare(this.perdidaCableW, that.perdidaCableW) == 0
                && this.poeMinimo == that.poeMinimo
                && this.excedeCienMetros == that.excedeCienMetros;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of equipo multiplied by 31, so equipo must not be null here. The
        // two doubles are then folded in through HashUtils.b.
        int result = this.equipo.hashCode() * 31;
        result = HashUtils.b(this.watsEnPuerto, result, 31);
        result = HashUtils.b(this.perdidaCableW, result, 31);
        // A null poeMinimo contributes 0 before the sum is multiplied by 31.
        result = (result + (this.poeMinimo == null ? 0 : this.poeMinimo.hashCode())) * 31;
        boolean excedeCienMetros = this.excedeCienMetros;
        if (excedeCienMetros) {
            excedeCienMetros = true;
        }
        // The flag adds 1 when true and 0 when false, as the last step with no further
        // multiplication.
        result += excedeCienMetros ? 1 : 0;
        return result;
    }

    @Override
    public final String toString() {
        // Output reads like ResultadoEnlace(equipo=..., watsEnPuerto=1.5, ...). The perdidaCableW
        // label and value are handed to HashUtils.r with the StringBuilder.
        StringBuilder sb = new StringBuilder("ResultadoEnlace(equipo=");
        sb.append(this.equipo);
        sb.append(", watsEnPuerto=");
        sb.append(this.watsEnPuerto);
        HashUtils.r(sb, ", perdidaCableW=", this.perdidaCableW, ", poeMinimo=");
        sb.append(this.poeMinimo);
        sb.append(", excedeCienMetros=");
        sb.append(this.excedeCienMetros);
        sb.append(")");
        return sb.toString();
    }
}
