/*
 * Immutable record of one camera group's figures: count, per-camera bitrate, frame rate, motion
 * and H.265+ flags, activity percentage, and per-day volumes per camera and for the whole group.
 * Every value is stored exactly as passed and nothing is derived here, so callers must supply
 * consistent numbers. Equality covers all nine fields, and the hash mixes them in the same order.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class CameraGroupResult {
    public final String label;
    public final int count;
    public final double mbpsPerCamera;
    public final double fps;
    public final boolean isMotion;
    public final double activityPct;
    public final boolean isH265Plus;
    public final double gbPerDayPerCamera;
    public final double groupConsumptionPerDay;

    public CameraGroupResult(String label, int count, double mbpsPerCamera, double fps, boolean isMotion, double activityPct, boolean isH265Plus, double gbPerDayPerCamera, double groupConsumptionPerDay) {
        // A null label throws at construction and reports "etiqueta" as the parameter name, so
        // label is never null afterwards.
        Intrinsics.checkNotNullParameter(label, "etiqueta");
        this.label = label;
        this.count = count;
        this.mbpsPerCamera = mbpsPerCamera;
        this.fps = fps;
        this.isMotion = isMotion;
        this.activityPct = activityPct;
        this.isH265Plus = isH265Plus;
        this.gbPerDayPerCamera = gbPerDayPerCamera;
        this.groupConsumptionPerDay = groupConsumptionPerDay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraGroupResult)) {
            return false;
        }
        CameraGroupResult other = (CameraGroupResult) obj;
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 count as
        // different.
        if (Double.compare(this.mbpsPerCamera, other.mbpsPerCamera) != 0) {
            return false;
        }
        if (Double.compare(this.fps, other.fps) != 0) {
            return false;
        }
        if (this.isMotion != other.isMotion) {
            return false;
        }
        if (Double.compare(this.activityPct, other.activityPct) != 0) {
            return false;
        }
        if (this.isH265Plus != other.isH265Plus) {
            return false;
        }
        if (Double.compare(this.gbPerDayPerCamera, other.gbPerDayPerCamera) != 0) {
            return false;
        }
        if (Double.compare(this.groupConsumptionPerDay, other.groupConsumptionPerDay) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash1 = this.label.hashCode() * 31;
        int count1 = u3.s_2.d(this.count, hash1, 31);
        int mbpsPerCam1 = u3.s_2.b(this.mbpsPerCamera, count1, 31);
        int fps1 = u3.s_2.b(this.fps, mbpsPerCam1, 31);
        // Booleans contribute 1 for true and 0 for false before the next multiplication by 31.
        int isMotionInt = this.isMotion ? 1 : 0;
        int hash2 = (fps1 + isMotionInt) * 31;
        int activity1 = u3.s_2.b(this.activityPct, hash2, 31);
        int isH265Int = this.isH265Plus ? 1 : 0;
        int hash3 = (activity1 + isH265Int) * 31;
        int gpd1 = u3.s_2.b(this.gbPerDayPerCamera, hash3, 31);
        return Double.hashCode(this.groupConsumptionPerDay) + gpd1;
    }

    @Override
    public final String toString() {
        // The printed form uses the name GrupoResultado and Spanish labels rather than the Java
        // field names, so searches in logs must use those labels.
        StringBuilder builder = a1.f_2.p("GrupoResultado(etiqueta=", this.label, ", cantidad=", this.count, ", mbpsPorCamara=");
        builder.append(this.mbpsPerCamera);
        u3.s_2.r(builder, ", fps=", this.fps, ", esMovimiento=");
        builder.append(this.isMotion);
        builder.append(", actividadPct=");
        builder.append(this.activityPct);
        builder.append(", esH265Plus=");
        builder.append(this.isH265Plus);
        builder.append(", gbDiaPorCamara=");
        builder.append(this.gbPerDayPerCamera);
        builder.append(", consumoGrupoPorDia=");
        builder.append(this.groupConsumptionPerDay);
        builder.append(")");
        return builder.toString();
    }
}
