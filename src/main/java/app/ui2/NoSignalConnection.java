/*
 * A ConnectionStatus variant carrying a required interface name and an optional speed. equals,
 * hashCode and toString all use exactly these two fields, so equal instances hash alike.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class NoSignalConnection extends ConnectionStatus {

    public final String interfaceName;

    /**
     * Null is accepted; equals and hashCode treat two null speeds as equal.
     */
    public final Integer speedMbps;

    public NoSignalConnection(String interfaz, Integer num) {
        // A null name throws here, which is why hashCode can call interfaceName.hashCode() without
        // a check.
        Intrinsics.checkNotNullParameter(interfaz, "interfaz");
        this.interfaceName = interfaz;
        this.speedMbps = num;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoSignalConnection)) {
            return false;
        }
        NoSignalConnection conSenalSinRed = (NoSignalConnection) obj;
        return Intrinsics.areEqual(this.interfaceName, conSenalSinRed.interfaceName) && Intrinsics.areEqual(this.speedMbps, conSenalSinRed.speedMbps);
    }

    public int hashCode() {
        // The name hash times 31, plus the speed hash, or 0 when the speed is null.
        int iHashCode = this.interfaceName.hashCode() * 31;
        Integer num = this.speedMbps;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        String str = this.interfaceName;
        Integer num = this.speedMbps;
        return "ConSenalSinRed(interfaz=" + str + ", velocidadMbps=" + num + ")";
    }
}
