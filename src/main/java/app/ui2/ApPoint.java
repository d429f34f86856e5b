package app.ui2;

import dc.Intrinsics;

import strings.StringConcat;

import support.HashUtils;

/**
 * Access point placed on the plan, with radio and camera settings. equals and hashCode cover all
 * sixteen mutable fields, so changing one while the point is a hash key or set member breaks
 * lookup.
 */
public final class ApPoint {
    public float anguloAperturaGrados;
    public float anguloDireccionGrados;
    public double alturaMontajeM;
    public double alturaTechoM;
    public float inclinacionGrados;
    public String fotoVerificacionPath;
    public String categoria;
    public String frecuencia;
    public double gananciaAntenaDbi;
    public String marcaModelo;
    public double potenciaTxDbm;
    public double radioM;
    public double senalMinimaDbm;
    public String resolucionCamara;
    public float x;
    public float y;

    /**
     * frecuencia, categoria, marcaModelo and resolucionCamara are checked as non-null.
     * fotoVerificacionPath may be null.
     */
    public ApPoint(float f, float f2, double d, String frecuencia, String categoria, String marcaModelo, float f3, float f4, String str, double d2, float f5, String resolucionCamara, double d3, double d4, double d5, double d6) {
        Intrinsics.e(frecuencia, "frecuencia");
        Intrinsics.e(categoria, "categoria");
        Intrinsics.e(marcaModelo, "marcaModelo");
        Intrinsics.e(resolucionCamara, "resolucionCamara");
        this.x = f;
        this.y = f2;
        this.radioM = d;
        this.frecuencia = frecuencia;
        this.categoria = categoria;
        this.marcaModelo = marcaModelo;
        this.anguloDireccionGrados = f3;
        this.anguloAperturaGrados = f4;
        this.fotoVerificacionPath = str;
        this.alturaMontajeM = d2;
        this.inclinacionGrados = f5;
        this.resolucionCamara = resolucionCamara;
        this.alturaTechoM = d3;
        this.potenciaTxDbm = d4;
        this.gananciaAntenaDbi = d5;
        this.senalMinimaDbm = d6;
    }

    /**
     * Bits in i pick defaults: 16 gives categoria "wifi", 32 gives an empty marcaModelo, 64 gives
     * direction 0, 128 gives aperture 90, and 2048 gives "1080p". For example, i = 144 applies
     * only "wifi" and 90. The photo path, mount height 2.5, tilt -1, tx 20 dBm, gain 3 dBi and
     * minimum signal -67 dBm are fixed whatever is passed. d2 becomes alturaTechoM.
     */
    public ApPoint(float f, float f2, double d, String str, String str2, String str3, float f3, float f4, String str4, double d2, int i) {
        this(f, f2, d, str, (i & 16) != 0 ? "wifi" : str2, (i & 32) != 0 ? "" : str3, (i & 64) != 0 ? 0.0f : f3, (i & 128) != 0 ? 90.0f : f4, "", 2.5d, -1.0f, (i & 2048) != 0 ? "1080p" : str4, d2, 20.0d, 3.0d, -67.0d);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApPoint)) {
            return false;
        }
        ApPoint that = (ApPoint) other;
        // Float.compare and Double.compare treat NaN as equal to itself and tell 0.0 from -0.0,
        // unlike ==, which keeps equals consistent with hashCode.
        if (Float.compare(this.x, that.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, that.y) != 0) {
            return false;
        }
        if (Double.compare(this.radioM, that.radioM) != 0) {
            return false;
        }
        if (!Intrinsics.a(this.frecuencia, that.frecuencia)) {
            return false;
        }
        if (!Intrinsics.a(this.categoria, that.categoria)) {
            return false;
        }
        if (!Intrinsics.a(this.marcaModelo, that.marcaModelo)) {
            return false;
        }
        if (Float.compare(this.anguloDireccionGrados, that.anguloDireccionGrados) != 0) {
            return false;
        }
        if (Float.compare(this.anguloAperturaGrados, that.anguloAperturaGrados) != 0) {
            return false;
        }
        if (!Intrinsics.a(this.fotoVerificacionPath, that.fotoVerificacionPath)) {
            return false;
        }
        if (Double.compare(this.alturaMontajeM, that.alturaMontajeM) != 0) {
            return false;
        }
        if (Float.compare(this.inclinacionGrados, that.inclinacionGrados) != 0) {
            return false;
        }
        if (!Intrinsics.a(this.resolucionCamara, that.resolucionCamara)) {
            return false;
        }
        if (Double.compare(this.alturaTechoM, that.alturaTechoM) != 0) {
            return false;
        }
        if (Double.compare(this.potenciaTxDbm, that.potenciaTxDbm) != 0) {
            return false;
        }
        if (Double.compare(this.gananciaAntenaDbi, that.gananciaAntenaDbi) != 0) {
            return false;
        }
        return Double.compare(this.senalMinimaDbm, that.senalMinimaDbm) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, so equal points hash
        // alike.
        int iC = HashUtils.c(Float.hashCode(this.x) * 31, this.y, 31);
        int iG = HashUtils.g(HashUtils.c(HashUtils.c(HashUtils.g(HashUtils.g(HashUtils.g(HashUtils.b(this.radioM, iC, 31), 31, this.frecuencia), 31, this.categoria), 31, this.marcaModelo), this.anguloDireccionGrados, 31), this.anguloAperturaGrados, 31), 31, this.fotoVerificacionPath);
        int iC2 = HashUtils.g(HashUtils.c(HashUtils.b(this.alturaMontajeM, iG, 31), this.inclinacionGrados, 31), 31, this.resolucionCamara);
        return Double.hashCode(this.senalMinimaDbm) + HashUtils.b(this.gananciaAntenaDbi, HashUtils.b(this.potenciaTxDbm, HashUtils.b(this.alturaTechoM, iC2, 31), 31), 31);
    }

    @Override
    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        double d = this.radioM;
        String str = this.frecuencia;
        String str2 = this.categoria;
        String str3 = this.marcaModelo;
        float f3 = this.anguloDireccionGrados;
        float f4 = this.anguloAperturaGrados;
        String str4 = this.fotoVerificacionPath;
        double d2 = this.alturaMontajeM;
        float f5 = this.inclinacionGrados;
        String str5 = this.resolucionCamara;
        double d3 = this.alturaTechoM;
        double d4 = this.potenciaTxDbm;
        double d5 = this.gananciaAntenaDbi;
        double d6 = this.senalMinimaDbm;
        // The text label is PuntoAP rather than the class name.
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
