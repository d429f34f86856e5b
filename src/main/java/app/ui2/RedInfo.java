/*
 * Immutable snapshot of a network connection's addressing: local IP, mask, gateway, MAC, interface
 * name, prefix and connection type. Equality, hashing and text cover these seven.
 */
package app.ui2;

import u3.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RedInfo {

  public final String ipLocal;
  public final String mascara;
  /**
   * ipGateway and macAddress are the only text fields allowed to be null. The other text fields
   * and the type are rejected when null.
   */
  public final String ipGateway;
  public final String macAddress;
  public final String nombreInterfaz;
  /**
   * Stored as given alongside mascara; nothing here derives one from the other or checks that they
   * agree.
   */
  public final int prefijoRed;
  public final NetworkType tipoConexion;
  /** nombreInterfaz under the name the LAN discovery reads. */
  public final String interfaceName;

  public RedInfo(
      String ipLocal,
      String mascara,
      String ipGateway,
      String macAddress,
      String nombreInterfaz,
      int prefijoRed,
      NetworkType tipoConexion) {
    Intrinsics.checkNotNullParameter(ipLocal, "ipLocal");
    Intrinsics.checkNotNullParameter(mascara, "mascara");
    Intrinsics.checkNotNullParameter(nombreInterfaz, "nombreInterfaz");
    Intrinsics.checkNotNullParameter(tipoConexion, "tipoConexion");
    this.ipLocal = ipLocal;
    this.mascara = mascara;
    this.ipGateway = ipGateway;
    this.macAddress = macAddress;
    this.nombreInterfaz = nombreInterfaz;
    this.prefijoRed = prefijoRed;
    this.tipoConexion = tipoConexion;
    // Always the same string as nombreInterfaz, so leaving it out of equals, hashCode and toString
    // loses nothing.
    this.interfaceName = nombreInterfaz;
  }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof RedInfo)) return false;
    RedInfo other = (RedInfo) obj;
    if (!Intrinsics.areEqual(this.ipLocal, other.ipLocal)) return false;
    if (!Intrinsics.areEqual(this.mascara, other.mascara)) return false;
    if (!Intrinsics.areEqual(this.ipGateway, other.ipGateway)) return false;
    if (!Intrinsics.areEqual(this.macAddress, other.macAddress)) return false;
    if (!Intrinsics.areEqual(this.nombreInterfaz, other.nombreInterfaz)) return false;
    if (this.prefijoRed != other.prefijoRed) return false;
    if (this.tipoConexion != other.tipoConexion) return false;
    return true;
  }

  public final int hashCode() {
    // Fields fold in declaration order with factor 31, and a null gateway or MAC contributes 0.
    // The prefix is folded in next, and the connection type's hash is added last.
    int iCombine = HashUtils.mixHash(this.ipLocal.hashCode() * 31, 31, this.mascara);
    String ipGateway = this.ipGateway;
    int iHashCode = 0;
    int iHashCode2 = (iCombine + (ipGateway != null ? ipGateway.hashCode() : 0)) * 31;
    String macAddress = this.macAddress;
    if (macAddress != null) {
      iHashCode = macAddress.hashCode();
    }
    int iCombine2 = HashUtils.mixHash((iHashCode2 + iHashCode) * 31, 31, this.nombreInterfaz);
    return this.tipoConexion.hashCode() + HashUtils.combineInt(this.prefijoRed, iCombine2, 31);
  }

  /**
   * Prints nombreInterfaz only; the interfaceName copy is not shown.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("RedInfo(ipLocal=");
    sb.append(this.ipLocal);
    sb.append(", mascara=");
    sb.append(this.mascara);
    sb.append(", ipGateway=");
    sb.append(this.ipGateway);
    sb.append(", macAddress=");
    sb.append(this.macAddress);
    sb.append(", nombreInterfaz=");
    sb.append(this.nombreInterfaz);
    sb.append(", prefijoRed=");
    sb.append(this.prefijoRed);
    sb.append(", tipoConexion=");
    sb.append(this.tipoConexion);
    sb.append(")");
    return sb.toString();
  }
}
