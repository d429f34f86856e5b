package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/** ResultadoPuerto: estado de un puerto por nombre, con su link y su admin activos o no. */
public final class PortResult {
    public final String portName;
    public final Boolean linkActive;
    public final Boolean adminActive;

    /**
     * Only portName must be non-null. linkActive and adminActive accept null, which equals only
     * another null.
     */
    public PortResult(String portName, Boolean linkActive, Boolean adminActive) {
        Intrinsics.checkNotNullParameter(portName, "nombrePuerto");
        this.portName = portName;
        this.linkActive = linkActive;
        this.adminActive = adminActive;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortResult)) {
            return false;
        }
        PortResult other = (PortResult) obj;
        if (!Intrinsics.areEqual(this.portName, other.portName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkActive, other.linkActive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adminActive, other.adminActive)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination that hashes null Booleans as 0. It uses the same
        // three fields as equals, so equal results hash alike.
        return (((this.portName.hashCode() * 31)
                + (this.linkActive == null ? 0 : this.linkActive.hashCode()))
                * 31)
                + (this.adminActive != null ? this.adminActive.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text uses the Spanish field names, not the Java ones.
        return "ResultadoPuerto(nombrePuerto=" + this.portName
                + ", linkActivo=" + this.linkActive + ", adminActivo=" + this.adminActive + ")";
    }
}
