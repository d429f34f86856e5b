package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder for one lighting calculation: room size, ceiling and work-plane heights, space
 * type, lamp, cleaning, lux level, lumens per lamp, obstacles, total flux, lamp count and column
 * counts.
 */
public final class LightingResult {
    public final double alturaPlanoTrabajo;
    public final double alturaTecho;
    public final double ancho;
    public final int columnasAncho;
    public final int columnasLargo;
    public final double flujoTotalNecesario;
    public final boolean hayObstaculos;
    public final double largo;
    public final int lumenesPorLampara;
    public final String lampara;
    public final String limpieza;
    public final int nivelLux;
    public final String tipoEspacio;
    public final int totalLamparas;

    public LightingResult(double largo, double ancho, double alturaTecho, String tipoEspacio, String lampara, String limpieza, int nivelLux, int lumenesPorLampara, boolean hayObstaculos, double alturaPlanoTrabajo, double flujoTotalNecesario, int totalLamparas, int columnasAncho, int columnasLargo) {
        // The three strings must be non-null. A null one throws at construction, so equals and
        // hashCode never see null here.
        Intrinsics.checkNotNullParameter(tipoEspacio, "tipoEspacio");
        Intrinsics.checkNotNullParameter(lampara, "lampara");
        Intrinsics.checkNotNullParameter(limpieza, "limpieza");
        this.largo = largo;
        this.ancho = ancho;
        this.alturaTecho = alturaTecho;
        this.tipoEspacio = tipoEspacio;
        this.lampara = lampara;
        this.limpieza = limpieza;
        this.nivelLux = nivelLux;
        this.lumenesPorLampara = lumenesPorLampara;
        this.hayObstaculos = hayObstaculos;
        this.alturaPlanoTrabajo = alturaPlanoTrabajo;
        this.flujoTotalNecesario = flujoTotalNecesario;
        this.totalLamparas = totalLamparas;
        this.columnasAncho = columnasAncho;
        this.columnasLargo = columnasLargo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LightingResult)) {
            return false;
        }
        LightingResult lightingResult = (LightingResult) obj;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches Double.hashCode, keeping equal objects' hashes equal.
        if (Double.compare(this.largo, lightingResult.largo) != 0 || Double.compare(this.ancho, lightingResult.ancho) != 0 || Double.compare(this.alturaTecho, lightingResult.alturaTecho) != 0 || !Intrinsics.areEqual(this.tipoEspacio, lightingResult.tipoEspacio) || !Intrinsics.areEqual(this.lampara, lightingResult.lampara) || !Intrinsics.areEqual(this.limpieza, lightingResult.limpieza) || this.nivelLux != lightingResult.nivelLux) {
            return false;
        }
        if (this.lumenesPorLampara != lightingResult.lumenesPorLampara) {
            return false;
        }
        if (this.hayObstaculos != lightingResult.hayObstaculos) {
            return false;
        }
        if (Double.compare(this.alturaPlanoTrabajo, lightingResult.alturaPlanoTrabajo) != 0) {
            return false;
        }
        if (Double.compare(this.flujoTotalNecesario, lightingResult.flujoTotalNecesario) != 0) {
            return false;
        }
        if (this.totalLamparas != lightingResult.totalLamparas) {
            return false;
        }
        if (this.columnasAncho != lightingResult.columnasAncho) {
            return false;
        }
        return this.columnasLargo == lightingResult.columnasLargo;
    }

    /**
     * Hash is a 31-multiplier chain over every field in constructor order. When adding a field,
     * add it both here and in equals so they stay consistent.
     */
    public final int hashCode() {
        int mixDouble = u3.s_2.b(this.ancho, Double.hashCode(this.largo) * 31, 31);
        int mixDouble2 = u3.s_2.b(this.alturaTecho, mixDouble, 31);
        int mixString = u3.s_2.g(u3.s_2.g(u3.s_2.g(mixDouble2, 31, this.tipoEspacio), 31, this.lampara), 31, this.limpieza);
        int mixInt = u3.s_2.d(this.nivelLux, mixString, 31);
        int mixInt2 = u3.s_2.d(this.lumenesPorLampara, mixInt, 31);
        boolean obstacles = this.hayObstaculos;
        // The boolean contributes 1 for true and 0 for false.
        return Integer.hashCode(this.columnasLargo) + u3.s_2.d(this.columnasAncho, u3.s_2.d(this.totalLamparas, u3.s_2.b(this.flujoTotalNecesario, u3.s_2.b(this.alturaPlanoTrabajo, (mixInt2 + (obstacles ? 1 : obstacles ? 1 : 0)) * 31, 31), 31), 31), 31);
    }

    /**
     * Lists every field in constructor order. Keep it in step when fields change.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResultadoIluminacion(largo=");
        sb.append(this.largo);
        sb.append(", ancho=");
        sb.append(this.ancho);
        u3.s_2.r(sb, ", alturaTecho=", this.alturaTecho, ", tipoEspacio=");
        eg.d_2.p(sb, this.tipoEspacio, ", lampara=", this.lampara, ", limpieza=");
        sb.append(this.limpieza);
        sb.append(", nivelLux=");
        sb.append(this.nivelLux);
        sb.append(", lumenesPorLampara=");
        sb.append(this.lumenesPorLampara);
        sb.append(", hayObstaculos=");
        sb.append(this.hayObstaculos);
        sb.append(", alturaPlanoTrabajo=");
        sb.append(this.alturaPlanoTrabajo);
        u3.s_2.r(sb, ", flujoTotalNecesario=", this.flujoTotalNecesario, ", totalLamparas=");
        return u.o_2.g(sb.append(this.totalLamparas).append(", columnasAncho=").append(this.columnasAncho).append(", columnasLargo="), this.columnasLargo, ")");
    }
}
