/*
 * Immutable ping outcome: a success flag plus an optional round-trip time and TTL, either of which
 * may be null, with value-based equality.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/** Resultado de la prueba de ping. */
public final class PingResult {
    public final boolean ok;
    public final Double timeMs;   // ms
    public final Integer ttl;     // TTL del eco

    public PingResult(boolean ok, Double timeMs,
                             Integer ttl) {
        this.ok = ok;
        this.timeMs = timeMs;
        this.ttl = ttl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PingResult)) {
            return false;
        } else {
            PingResult that = (PingResult)other;
            if (this.ok != that.ok) {
                return false;
            } else if (!Intrinsics.areEqual(this.timeMs, that.timeMs)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.ttl, that.ttl);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0; for ok true, no time and ttl 64, the hash is (1 * 31 + 0)
        // * 31 + 64 = 1025.
        int okHash = this.ok ? 1 : 0;
        int result = okHash * 31;
        Double time = this.timeMs;
        int combined = (result + (time == null ? 0 : time.hashCode())) * 31;
        Integer ttlValue = this.ttl;
        combined += (ttlValue != null ? ttlValue.hashCode() : 0);
        return combined;
    }

    @Override
    public final String toString() {
        // The printed names are Spanish, PingResultado with exitoso and tiempoMs, not the Java
        // field names.
        return "PingResultado(exitoso=" + this.ok + ", tiempoMs=" + this.timeMs + ", ttl=" + this.ttl + ")";
    }
}
