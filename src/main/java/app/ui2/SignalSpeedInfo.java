/*
 * A ConnectionStatus variant holding a RedInfo and an optional speed in Mbps. Equality and hashing
 * cover both fields, and a null speed hashes as 0.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class SignalSpeedInfo extends ConnectionStatus {
    public final RedInfo network;
    public final Integer speedMbps;

    public SignalSpeedInfo(RedInfo network, Integer speedMbps) {
        this.network = network;
        this.speedMbps = speedMbps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignalSpeedInfo)) return false;
        SignalSpeedInfo other1 = (SignalSpeedInfo) other;
        if (!Intrinsics.areEqual(this.network, other1.network)) return false;
        return Intrinsics.areEqual(this.speedMbps, other1.speedMbps);
    }

    @Override
    public final int hashCode() {
        // network must be non-null for hashing, unlike speedMbps, which may be null.
        int i = this.network.hashCode() * 31;
        Integer num = this.speedMbps;
        return i + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ConSenalYRed(red=" + this.network + ", velocidadMbps=" + this.speedMbps + ")";
    }
}
