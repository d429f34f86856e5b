/*
 * Immutable summary of sent and received counts, plus optional minimum, maximum and average times
 * in milliseconds. Equality and hashing cover all five values.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ScanSummary {

    public final int sent;
    public final int received;
    public final Double minTimeMs;
    public final Double maxTimeMs;
    public final Double avgTimeMs;

    /**
     * Gives zero counts and null for all three times.
     */
    public ScanSummary() {
        this(0, 0, null, null, null);
    }

    /**
     * The counts are compared as ints and the times through Intrinsics.areEqual. Two null times
     * are therefore equal, and a null time never equals a measured one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanSummary)) {
            return false;
        }
        ScanSummary estadisticasPing = (ScanSummary) obj;
        if (this.sent != estadisticasPing.sent) {
            return false;
        }
        if (this.received != estadisticasPing.received) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minTimeMs, estadisticasPing.minTimeMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxTimeMs, estadisticasPing.maxTimeMs)) {
            return false;
        }
        return Intrinsics.areEqual(this.avgTimeMs, estadisticasPing.avgTimeMs);
    }

    @Override
    public final int hashCode() {
        // Each null time adds 0 before the next multiply by 31, which matches the null handling in
        // equals.
        int receivedHash = u3.s_2.d(this.received, Integer.hashCode(this.sent) * 31, 31);
        Double minTime = this.minTimeMs;
        int avgHash = 0;
        int hashCode = (receivedHash + (minTime == null ? 0 : minTime.hashCode())) * 31;
        Double maxTime = this.maxTimeMs;
        int hashCode2 = (hashCode + (maxTime == null ? 0 : maxTime.hashCode())) * 31;
        Double avgTime = this.avgTimeMs;
        if (avgTime != null) {
            avgHash = avgTime.hashCode();
        }
        return hashCode2 + avgHash;
    }

    @Override
    public final String toString() {
        // Uses the Spanish labels, e.g. enviados for sent and tiempoPromedioMs for avgTimeMs.
        return a1.f_2.n("EstadisticasPing(enviados=", this.sent, ", recibidos=", this.received, ", tiempoMinMs=")
                .append(this.minTimeMs).append(", tiempoMaxMs=").append(this.maxTimeMs)
                .append(", tiempoPromedioMs=").append(this.avgTimeMs).append(")").toString();
    }

    public ScanSummary(int sent, int received, Double minTimeMs, Double maxTimeMs, Double avgTimeMs) {
        this.sent = sent;
        this.received = received;
        this.minTimeMs = minTimeMs;
        this.maxTimeMs = maxTimeMs;
        this.avgTimeMs = avgTimeMs;
    }
}
