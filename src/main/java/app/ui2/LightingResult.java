/*
 * Immutable value record for a lighting calculation. It holds the room dimensions and options
 * together with the total flux, the lamp count and the columns and rows of the lamp grid. equals,
 * hashCode and toString all work over the fourteen fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class LightingResult {
    public final double workPlaneHeight;
    public final double ceilingHeight;
    public final double width;
    /**
     * columns and rows are stored as given, and nothing here checks that their product equals
     * lampCount.
     */
    public final int columns;
    public final int rows;
    public final double requiredFlux;
    public final boolean hasObstacles;
    public final double length;
    public final int lampLumens;
    public final String lampType;
    public final String ambient;
    /**
     * Stored as given, because the constructor applies no range check to this or any other numeric
     * field.
     */
    public final int luxLevel;
    public final String areaType;
    public final int lampCount;

    public LightingResult(double length, double width, double ceilingHeight, String areaType, String lampType, String ambient, int luxLevel, int lampLumens, boolean hasObstacles, double workPlaneHeight, double requiredFlux, int lampCount, int columns, int rows) {
        // The three text fields must be non-null. A null throws with the labels tipoEspacio,
        // lampara and limpieza, which stand for areaType, lampType and ambient respectively.
        Intrinsics.checkNotNullParameter(areaType, "tipoEspacio");
        Intrinsics.checkNotNullParameter(lampType, "lampara");
        Intrinsics.checkNotNullParameter(ambient, "limpieza");
        this.length = length;
        this.width = width;
        this.ceilingHeight = ceilingHeight;
        this.areaType = areaType;
        this.lampType = lampType;
        this.ambient = ambient;
        this.luxLevel = luxLevel;
        this.lampLumens = lampLumens;
        this.hasObstacles = hasObstacles;
        this.workPlaneHeight = workPlaneHeight;
        this.requiredFlux = requiredFlux;
        this.lampCount = lampCount;
        this.columns = columns;
        this.rows = rows;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LightingResult)) {
            return false;
        }
        LightingResult lightingResult = (LightingResult) obj;
        // Doubles are compared with Double.compare, so two NaN values count as equal and 0.0
        // differs from -0.0.
        if (Double.compare(this.length, lightingResult.length) != 0 || Double.compare(this.width, lightingResult.width) != 0 || Double.compare(this.ceilingHeight, lightingResult.ceilingHeight) != 0 || !Intrinsics.areEqual(this.areaType, lightingResult.areaType) || !Intrinsics.areEqual(this.lampType, lightingResult.lampType) || !Intrinsics.areEqual(this.ambient, lightingResult.ambient) || this.luxLevel != lightingResult.luxLevel) {
            return false;
        }
        if (this.lampLumens != lightingResult.lampLumens) {
            return false;
        }
        if (this.hasObstacles != lightingResult.hasObstacles) {
            return false;
        }
        if (Double.compare(this.workPlaneHeight, lightingResult.workPlaneHeight) != 0) {
            return false;
        }
        if (Double.compare(this.requiredFlux, lightingResult.requiredFlux) != 0) {
            return false;
        }
        if (this.lampCount != lightingResult.lampCount) {
            return false;
        }
        if (this.columns != lightingResult.columns) {
            return false;
        }
        return this.rows == lightingResult.rows;
    }

    public final int hashCode() {
        // Folds the fields in the order equals compares them, passing the running value and the
        // multiplier 31 to the u3.s_2 helpers at each step.
        int mixDouble = u3.s_2.b(this.width, Double.hashCode(this.length) * 31, 31);
        int mixDouble2 = u3.s_2.b(this.ceilingHeight, mixDouble, 31);
        int mixString = u3.s_2.g(u3.s_2.g(u3.s_2.g(mixDouble2, 31, this.areaType), 31, this.lampType), 31, this.ambient);
        int mixInt = u3.s_2.d(this.luxLevel, mixString, 31);
        int mixInt2 = u3.s_2.d(this.lampLumens, mixInt, 31);
        boolean obstacles = this.hasObstacles;
        // hasObstacles adds 1 when true and 0 when false before the next multiply by 31, and rows
        // is added last with no further multiply.
        return Integer.hashCode(this.rows) + u3.s_2.d(this.columns, u3.s_2.d(this.lampCount, u3.s_2.b(this.requiredFlux, u3.s_2.b(this.workPlaneHeight, (mixInt2 + (obstacles ? 1 : obstacles ? 1 : 0)) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        // The printed labels are Spanish and differ from the Java names: length appears as largo,
        // lampLumens as lumenesPorLampara, columns as columnasAncho and rows as columnasLargo.
        StringBuilder sb = new StringBuilder("ResultadoIluminacion(largo=");
        sb.append(this.length);
        sb.append(", ancho=");
        sb.append(this.width);
        u3.s_2.r(sb, ", alturaTecho=", this.ceilingHeight, ", tipoEspacio=");
        eg.d_2.p(sb, this.areaType, ", lampara=", this.lampType, ", limpieza=");
        sb.append(this.ambient);
        sb.append(", nivelLux=");
        sb.append(this.luxLevel);
        sb.append(", lumenesPorLampara=");
        sb.append(this.lampLumens);
        sb.append(", hayObstaculos=");
        sb.append(this.hasObstacles);
        sb.append(", alturaPlanoTrabajo=");
        sb.append(this.workPlaneHeight);
        u3.s_2.r(sb, ", flujoTotalNecesario=", this.requiredFlux, ", totalLamparas=");
        return u3.s_2.r(sb.append(this.lampCount).append(", columnasAncho=").append(this.columns).append(", columnasLargo="), this.rows, ")");
    }
}
