/*
 * Immutable record of one conductor size's reactances and resistances: five double values that are
 * always present plus three aluminium resistances that may be null, all compared and hashed field
 * by field.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reactancias y resistencias de un calibre de conductor.
 */
public final class CalibreData {
    public final double xlNoMagnetico;
    public final double xlAcero;
    public final double rCuPvc;
    public final double rCuAluminio;
    public final double rCuAcero;
    /**
     * The three aluminium values are boxed so that a size can lack them, and code reading them
     * must handle null.
     */
    public final Double rAlPvc;
    public final Double rAlAluminio;
    public final Double rAlAcero;

    /**
     * Arguments map in order to the eight fields: two reactances, then three copper resistances,
     * then three aluminium resistances.
     */
    public CalibreData(double xl_de_cable_no_magnetico, double xl_de_cable_acero_galvanizado, double rCu_cable_Cu_pvc,
                     double rCu_cable_Cu_Aluminio, double rCu_cable_de_acero, Double rAl_cable_de_Al_pvc,
                     Double rAl_cable_de_Al_Aluminio, Double rAl_cable_de_Al_acero) {
        this.xlNoMagnetico = xl_de_cable_no_magnetico;
        this.xlAcero = xl_de_cable_acero_galvanizado;
        this.rCuPvc = rCu_cable_Cu_pvc;
        this.rCuAluminio = rCu_cable_Cu_Aluminio;
        this.rCuAcero = rCu_cable_de_acero;
        this.rAlPvc = rAl_cable_de_Al_pvc;
        this.rAlAluminio = rAl_cable_de_Al_Aluminio;
        this.rAlAcero = rAl_cable_de_Al_acero;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CalibreData)) return false;
        CalibreData o = (CalibreData) obj;
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, which keeps equals
        // consistent with Double.hashCode.
        if (Double.compare(this.xlNoMagnetico, o.xlNoMagnetico) != 0) return false;
        if (Double.compare(this.xlAcero, o.xlAcero) != 0) return false;
        if (Double.compare(this.rCuPvc, o.rCuPvc) != 0) return false;
        if (Double.compare(this.rCuAluminio, o.rCuAluminio) != 0) return false;
        if (Double.compare(this.rCuAcero, o.rCuAcero) != 0) return false;
        Double rAlPvc = this.rAlPvc;
        Double rAlPvc2 = o.rAlPvc;
        // Intrinsics.areEqual is null-safe: two null values are equal, and a null compared with a
        // number is not.
        if (!Intrinsics.areEqual(rAlPvc, rAlPvc2)) return false;
        Double rAlAluminio = this.rAlAluminio;
        Double rAlAlu2 = o.rAlAluminio;
        if (!Intrinsics.areEqual(rAlAluminio, rAlAlu2)) return false;
        Double rAlAcero = this.rAlAcero;
        Double rAlAcero2 = o.rAlAcero;
        return Intrinsics.areEqual(rAlAcero, rAlAcero2);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as in equals, each sum multiplied by 31; a null
        // aluminium value adds 0, so records that are equal, nulls included, get equal hashes.
        int result = Double.hashCode(this.xlNoMagnetico) * 31;
        result = u3.HashUtils.b(this.xlAcero, result, 31);
        result = u3.HashUtils.b(this.rCuPvc, result, 31);
        result = u3.HashUtils.b(this.rCuAluminio, result, 31);
        result = u3.HashUtils.b(this.rCuAcero, result, 31);
        Double rAlPvc = this.rAlPvc;
        result = (result + (rAlPvc == null ? 0 : rAlPvc.hashCode())) * 31;
        Double rAlAluminio = this.rAlAluminio;
        result = (result + (rAlAluminio == null ? 0 : rAlAluminio.hashCode())) * 31;
        Double rAlAcero = this.rAlAcero;
        return result + (rAlAcero != null ? rAlAcero.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DatosCalibre(xlNoMagnetico=");
        sb.append(this.xlNoMagnetico);
        sb.append(", xlAcero=");
        sb.append(this.xlAcero);
        // The output labels the copper-aluminium and aluminium-aluminium values as rCuAlu and
        // rAlAlu, which are shorter than the field names.
        u3.HashUtils.r(sb, ", rCuPvc=", this.rCuPvc, ", rCuAlu=");
        sb.append(this.rCuAluminio);
        u3.HashUtils.r(sb, ", rCuAcero=", this.rCuAcero, ", rAlPvc=");
        sb.append(this.rAlPvc);
        sb.append(", rAlAlu=");
        sb.append(this.rAlAluminio);
        sb.append(", rAlAcero=");
        sb.append(this.rAlAcero);
        sb.append(")");
        return sb.toString();
    }
}
