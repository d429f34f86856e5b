/*
 * Mutable record for one point placed on a plan. It holds a position, a reach radius, frequency,
 * category, model, direction, aperture, photo path, mount height, tilt, camera resolution, ceiling
 * height, transmit power, antenna gain and minimum signal. The second constructor only fills
 * bit-mask-selected defaults and forwards to the first. equals, hashCode and toString each cover
 * all sixteen fields, so any new field has to be added to all three.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import eg.StringConcat;

import u3.HashUtils;

public final class ApPoint {
    public float apertureDeg;
    public float directionDeg;
    public double mountHeightM;
    public double ceilingHeightM;
    public float tiltDeg;
    public String photoPath;
    public String category;
    public String frequency;
    public double antennaGainDbi;
    public String brandModel;
    public double txPowerDbm;
    public double radiusM;
    public double minSignalDbm;
    public String cameraResolution;
    public float posX;
    public float posY;

    /**
     * Arguments arrive in a different order than the fields are declared: position first, then
     * radius, frequency, category, model, direction, aperture, photo path, mount height, tilt,
     * resolution, ceiling height, transmit power, gain and minimum signal. The four checked
     * strings fail on null; photoPath is the only string allowed to be null.
     */
    public ApPoint(float f, float f2, double d, String frecuencia, String categoria, String marcaModelo, float f3, float f4, String str, double d2, float f5, String resolucionCamara, double d3, double d4, double d5, double d6) {
        Intrinsics.checkNotNullParameter(frecuencia, "frecuencia");
        Intrinsics.checkNotNullParameter(categoria, "categoria");
        Intrinsics.checkNotNullParameter(marcaModelo, "marcaModelo");
        Intrinsics.checkNotNullParameter(resolucionCamara, "resolucionCamara");
        this.posX = f;
        this.posY = f2;
        this.radiusM = d;
        this.frequency = frecuencia;
        this.category = categoria;
        this.brandModel = marcaModelo;
        this.directionDeg = f3;
        this.apertureDeg = f4;
        this.photoPath = str;
        this.mountHeightM = d2;
        this.tiltDeg = f5;
        this.cameraResolution = resolucionCamara;
        this.ceilingHeightM = d3;
        this.txPowerDbm = d4;
        this.antennaGainDbi = d5;
        this.minSignalDbm = d6;
    }

    /**
     * Bits of i choose defaults for the arguments they cover: 16 gives category "wifi", 32 gives
     * model "", 64 gives direction 0, 128 gives aperture 90 and 2048 gives resolution "1080p".
     * Other bits are ignored, and frequency is always taken as passed. Photo path "", mount height
     * 2.5, tilt -1, transmit power 20, gain 3 and minimum signal -67 are fixed whatever i is, and
     * d2 becomes the ceiling height.
     */
    public ApPoint(float f, float f2, double d, String str, String str2, String str3, float f3, float f4, String str4, double d2, int i) {
        // Example: i = 144 (16 + 128) keeps str3, f3 and str4 but sets category "wifi" and
        // aperture 90. With bit 16 clear, a null str2 fails the check in the primary constructor.
        this(f, f2, d, str, (i & 16) != 0 ? "wifi" : str2, (i & 32) != 0 ? "" : str3, (i & 64) != 0 ? 0.0f : f3, (i & 128) != 0 ? 90.0f : f4, "", 2.5d, -1.0f, (i & 2048) != 0 ? "1080p" : str4, d2, 20.0d, 3.0d, -67.0d);
    }

    /**
     * Float.compare and Double.compare are used rather than ==, so NaN equals NaN while 0.0 and
     * -0.0 differ. Strings go through Intrinsics.areEqual, which treats two nulls as equal, so a
     * null photoPath compares without failing.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApPoint)) {
            return false;
        }
        ApPoint that = (ApPoint) other;
        if (Float.compare(this.posX, that.posX) != 0) {
            return false;
        }
        if (Float.compare(this.posY, that.posY) != 0) {
            return false;
        }
        if (Double.compare(this.radiusM, that.radiusM) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frequency, that.frequency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brandModel, that.brandModel)) {
            return false;
        }
        if (Float.compare(this.directionDeg, that.directionDeg) != 0) {
            return false;
        }
        if (Float.compare(this.apertureDeg, that.apertureDeg) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoPath, that.photoPath)) {
            return false;
        }
        if (Double.compare(this.mountHeightM, that.mountHeightM) != 0) {
            return false;
        }
        if (Float.compare(this.tiltDeg, that.tiltDeg) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cameraResolution, that.cameraResolution)) {
            return false;
        }
        if (Double.compare(this.ceilingHeightM, that.ceilingHeightM) != 0) {
            return false;
        }
        if (Double.compare(this.txPowerDbm, that.txPowerDbm) != 0) {
            return false;
        }
        if (Double.compare(this.antennaGainDbi, that.antennaGainDbi) != 0) {
            return false;
        }
        return Double.compare(this.minSignalDbm, that.minSignalDbm) == 0;
    }

    /**
     * Folds the same sixteen fields as equals, in constructor order, with multiplier 31 through
     * the HashUtils helpers. The minSignalDbm hash is added last without a further multiply. A
     * field added to equals must be added here too.
     */
    @Override
    public final int hashCode() {
        int iC = HashUtils.c(Float.hashCode(this.posX) * 31, this.posY, 31);
        int iG = HashUtils.g(HashUtils.c(HashUtils.c(HashUtils.g(HashUtils.g(HashUtils.g(HashUtils.b(this.radiusM, iC, 31), 31, this.frequency), 31, this.category), 31, this.brandModel), this.directionDeg, 31), this.apertureDeg, 31), 31, this.photoPath);
        int iC2 = HashUtils.g(HashUtils.c(HashUtils.b(this.mountHeightM, iG, 31), this.tiltDeg, 31), 31, this.cameraResolution);
        return Double.hashCode(this.minSignalDbm) + HashUtils.b(this.antennaGainDbi, HashUtils.b(this.txPowerDbm, HashUtils.b(this.ceilingHeightM, iC2, 31), 31), 31);
    }

    /**
     * Output is named PuntoAP and uses fixed Spanish labels that differ from the field names; for
     * example posX prints as x= and radiusM as radioM=. Renaming a field therefore leaves this
     * text unchanged.
     */
    @Override
    public final String toString() {
        float f = this.posX;
        float f2 = this.posY;
        double d = this.radiusM;
        String str = this.frequency;
        String str2 = this.category;
        String str3 = this.brandModel;
        float f3 = this.directionDeg;
        float f4 = this.apertureDeg;
        String str4 = this.photoPath;
        double d2 = this.mountHeightM;
        float f5 = this.tiltDeg;
        String str5 = this.cameraResolution;
        double d3 = this.ceilingHeightM;
        double d4 = this.txPowerDbm;
        double d5 = this.antennaGainDbi;
        double d6 = this.minSignalDbm;
        StringBuilder sb = new StringBuilder("PuntoAP(x=");
        sb.append(f);
        sb.append(", y=");
        sb.append(f2);
        sb.append(", radioM=");
        sb.append(d);
        sb.append(", frecuencia=");
        sb.append(str);
        StringConcat.p(sb, ", categoria=", str2, ", marcaModelo=", str3);
        sb.append(", anguloDireccionGrados=");
        sb.append(f3);
        sb.append(", anguloAperturaGrados=");
        sb.append(f4);
        sb.append(", fotoVerificacionPath=");
        sb.append(str4);
        sb.append(", alturaMontajeM=");
        sb.append(d2);
        sb.append(", inclinacionGrados=");
        sb.append(f5);
        sb.append(", resolucionCamara=");
        sb.append(str5);
        sb.append(", alturaTechoM=");
        sb.append(d3);
        HashUtils.r(sb, ", potenciaTxDbm=", d4, ", gananciaAntenaDbi=");
        sb.append(d5);
        sb.append(", senalMinimaDbm=");
        sb.append(d6);
        sb.append(")");
        return sb.toString();
    }
}
