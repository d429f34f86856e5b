/*
 * Immutable value bundling a calibre label with three boolean flags, two doubles and an int,
 * compared and hashed field by field.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u.MessageFormat;
import u3.HashUtils;

public final class Evaluation {

    public final String calibre;

    public final boolean cumple;

    public final boolean cumpleCt;

    public final boolean cumpleAmpacidad;

    public final double porcentajeCt;

    public final double voltsCaida;

    public final int ampacidadFinal;

    /**
     * Stores all seven values as given. cumple is not derived from cumpleCt or cumpleAmpacidad
     * here, so any link between them is the caller's to keep.
     */
    public Evaluation(String calibre, boolean cumple, boolean cumpleCt, boolean cumpleAmpacidad, double porcentajeCt, double voltsCaida, int ampacidadFinal) {
        this.calibre = calibre;
        this.cumple = cumple;
        this.cumpleCt = cumpleCt;
        this.cumpleAmpacidad = cumpleAmpacidad;
        this.porcentajeCt = porcentajeCt;
        this.voltsCaida = voltsCaida;
        this.ampacidadFinal = ampacidadFinal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Evaluation)) {
            return false;
        }
        Evaluation evaluation = (Evaluation) obj;
        if (!Intrinsics.areEqual(this.calibre, evaluation.calibre) || this.cumple != evaluation.cumple || this.cumpleCt != evaluation.cumpleCt || this.cumpleAmpacidad != evaluation.cumpleAmpacidad) {
            return false;
        }
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        if (Double.compare(this.porcentajeCt, evaluation.porcentajeCt) != 0) {
            return false;
        }
        return Double.compare(this.voltsCaida, evaluation.voltsCaida) == 0 && this.ampacidadFinal == evaluation.ampacidadFinal;
    }

    @Override
    public final int hashCode() {
        // calibre must be non-null, since its hashCode is called directly.
        int calibreHash = this.calibre.hashCode() * 31;
        int cumpleBit = this.cumple ? 1 : 0;
        // Each boolean is added as 1 or 0 and the sum multiplied by 31. For cumple=true,
        // cumpleCt=false, cumpleAmpacidad=true and calibre hash h, the value passed on is
        // (((h*31+1)*31+0)*31+1)*31, wrapping on int overflow.
        int withCumple = (calibreHash + cumpleBit) * 31;
        int cumpleCtBit = this.cumpleCt ? 1 : 0;
        int withCumpleCt = (withCumple + cumpleCtBit) * 31;
        boolean ampacidad = this.cumpleAmpacidad;
        // The two doubles and then ampacidadFinal are folded in after the booleans, in field
        // order.
        return Integer.hashCode(this.ampacidadFinal) + HashUtils.mixDoubleHash(this.voltsCaida, HashUtils.mixDoubleHash(this.porcentajeCt, (withCumpleCt + (ampacidad ? 1 : 0)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Evaluacion(calibre=");
        sb.append(this.calibre);
        sb.append(", cumple=");
        sb.append(this.cumple);
        sb.append(", cumpleCt=");
        sb.append(this.cumpleCt);
        sb.append(", cumpleAmpacidad=");
        sb.append(this.cumpleAmpacidad);
        sb.append(", porcentajeCt=");
        sb.append(this.porcentajeCt);
        sb.append(", voltsCaida=");
        sb.append(this.voltsCaida);
        sb.append(", ampacidadFinal=");
        return MessageFormat.appendIntAndSuffix(sb, this.ampacidadFinal, ")");
    }
}
