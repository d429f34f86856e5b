/*
 * Immutable description of a host found on the network: its IP, optional MAC, response time,
 * manufacturer and name, a device type and whether its MAC is blocked, with field-by-field equals,
 * hashCode and toString.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u.MessageFormat;

public final class NetworkHost {
    public final String ip;
    public final String mac;
    public final Double tiempoMs;
    public final String fabricante;
    /**
     * Compared by reference in equals and hashed without a null check.
     */
    public final CoverageResult2 tipoDispositivo;
    public final String nombre;
    public final boolean macBloqueada;

    public NetworkHost(String ip, String mac, Double tiempoMs, String fabricante, CoverageResult2 tipoDispositivo, String nombre, boolean macBloqueada) {
        // Only the IP is null-checked; mac, tiempoMs, fabricante and nombre may be null.
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.ip = ip;
        this.mac = mac;
        this.tiempoMs = tiempoMs;
        this.fabricante = fabricante;
        this.tipoDispositivo = tipoDispositivo;
        this.nombre = nombre;
        this.macBloqueada = macBloqueada;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkHost)) {
            return false;
        }
        NetworkHost networkHost = (NetworkHost) obj;
        // Nullable fields compare through Intrinsics.areEqual, so two nulls match.
        if (!Intrinsics.areEqual(this.ip, networkHost.ip) || !Intrinsics.areEqual(this.mac, networkHost.mac) || !Intrinsics.areEqual(this.tiempoMs, networkHost.tiempoMs) || !Intrinsics.areEqual(this.fabricante, networkHost.fabricante) || this.tipoDispositivo != networkHost.tipoDispositivo || !Intrinsics.areEqual(this.nombre, networkHost.nombre) || this.macBloqueada != networkHost.macBloqueada) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.ip.hashCode() * 31;
        String mac = this.mac;
        // Each nullable field adds 0 when null before the running value is multiplied by 31.
        int hashCode2 = (hashCode + (mac == null ? 0 : mac.hashCode())) * 31;
        Double tiempoMs = this.tiempoMs;
        int hashCode3 = (hashCode2 + (tiempoMs == null ? 0 : tiempoMs.hashCode())) * 31;
        String fabricante = this.fabricante;
        // tipoDispositivo is folded in between fabricante and nombre, so a null device type throws
        // here.
        int hashCode4 = (this.tipoDispositivo.hashCode() + ((hashCode3 + (fabricante == null ? 0 : fabricante.hashCode())) * 31)) * 31;
        String nombre = this.nombre;
        int hashCode5 = (hashCode4 + (nombre != null ? nombre.hashCode() : 0)) * 31;
        // The boolean adds 1 when blocked and 0 otherwise, so an otherwise identical blocked host
        // hashes one higher.
        return hashCode5 + (this.macBloqueada ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Values appended with StringBuilder.append print a null as the text null.
        StringBuilder builder = MessageFormat.h("HostEncontrado(ip=", this.ip, ", mac=", this.mac, ", tiempoMs=");
        builder.append(this.tiempoMs);
        builder.append(", fabricante=");
        builder.append(this.fabricante);
        builder.append(", tipoDispositivo=");
        builder.append(this.tipoDispositivo);
        builder.append(", nombre=");
        builder.append(this.nombre);
        builder.append(", macBloqueada=");
        builder.append(this.macBloqueada);
        builder.append(")");
        return builder.toString();
    }
}
