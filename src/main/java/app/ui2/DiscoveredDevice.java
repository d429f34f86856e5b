/*
 * Holds the data for one device found during a network scan, as an immutable record whose twelve
 * public final fields are set once in the constructor. Only ip, marca and protocolos are required,
 * and the constructor throws on null for those three. Every other field stays null when the scan
 * did not yield it. equals and hashCode cover all twelve fields, so two scans reporting identical
 * data compare equal and collapse in hash-based collections. Any differing field, even a MAC that
 * one scan lacks, makes them distinct.
 */
package app.ui2;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import eg.StringConcat;

import u.MessageFormat;

import u3.HashUtils;

/**
 * Un equipo encontrado en la red. Cuando un dato no viene, queda null.
 */
public final class DiscoveredDevice {
    /**
     * Required, and its hash seeds the running value in hashCode.
     */
    public final String ip;

    /** MAC del equipo, si se pudo leer. */
    public final String mac;
    /**
     * Required, unlike the other text fields, and checked non-null in the constructor.
     */
    public final String marca;
    /**
     * Optional, like serie, firmware and gateway; null when the device did not report it.
     */
    public final String modelo;
    public final String serie;
    public final String firmware;

    /** true si el equipo ya viene activado; false si necesita activarse. */
    public final Boolean activado;

    /** Puerto HTTP de su interfaz web, si el equipo lo anuncia. */
    public final Integer puertoHttp;

    /** Máscara de red del segmento donde se encontró. */
    public final String mascaraRed;
    public final String gateway;
    /**
     * Raw Set, required. It is compared through its own equals, so two sets with the same elements
     * in a different iteration order still match.
     */
    public final Set protocolos;

    /** true si la IP no cae en la misma subred que la app. */
    public final Boolean fueraDeMiRed;

    /**
     * Stores each argument as given. Only the three null checks run, so no value is trimmed,
     * parsed or checked for format.
     */
    public DiscoveredDevice(String ip, String mac, String marca, String modelo, String serie, String firmware, Boolean activado, Integer puertoHttp, String mascaraRed, String gateway, Set protocolos, Boolean fueraDeMiRed) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(marca, "marca");
        Intrinsics.checkNotNullParameter(protocolos, "protocolos");
        this.ip = ip;
        this.mac = mac;
        this.marca = marca;
        this.modelo = modelo;
        this.serie = serie;
        this.firmware = firmware;
        this.activado = activado;
        this.puertoHttp = puertoHttp;
        this.mascaraRed = mascaraRed;
        this.gateway = gateway;
        this.protocolos = protocolos;
        this.fueraDeMiRed = fueraDeMiRed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoveredDevice)) {
            return false;
        }
        DiscoveredDevice discoveredDevice = (DiscoveredDevice) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a field missing on both sides does not
        // break equality.
        return Intrinsics.areEqual(this.ip, discoveredDevice.ip) && Intrinsics.areEqual(this.mac, discoveredDevice.mac) && Intrinsics.areEqual(this.marca, discoveredDevice.marca) && Intrinsics.areEqual(this.modelo, discoveredDevice.modelo) && Intrinsics.areEqual(this.serie, discoveredDevice.serie) && Intrinsics.areEqual(this.firmware, discoveredDevice.firmware) && Intrinsics.areEqual(this.activado, discoveredDevice.activado) && Intrinsics.areEqual(this.puertoHttp, discoveredDevice.puertoHttp) && Intrinsics.areEqual(this.mascaraRed, discoveredDevice.mascaraRed) && Intrinsics.areEqual(this.gateway, discoveredDevice.gateway) && Intrinsics.areEqual(this.protocolos, discoveredDevice.protocolos) && Intrinsics.areEqual(this.fueraDeMiRed, discoveredDevice.fueraDeMiRed);
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash (0 when null) and multiplies by 31, wrapping on int
        // overflow. With mac null, the value after mac is ip.hashCode() * 31 * 31. marca is folded
        // in through HashUtils.hashAppend with the same multiplier.
        int ipHash = this.ip.hashCode() * 31;
        String mac = this.mac;
        int macHash = (ipHash + (mac == null ? 0 : mac.hashCode())) * 31;
        String marca = this.marca;
        int marcaHash = HashUtils.hashAppend(macHash, 31, marca);
        String modelo = this.modelo;
        int modeloHash = (marcaHash + (modelo == null ? 0 : modelo.hashCode())) * 31;
        String serie = this.serie;
        int serieHash = (modeloHash + (serie == null ? 0 : serie.hashCode())) * 31;
        String firmware = this.firmware;
        int firmwareHash = (serieHash + (firmware == null ? 0 : firmware.hashCode())) * 31;
        Boolean activado = this.activado;
        int activadoHash = (firmwareHash + (activado == null ? 0 : activado.hashCode())) * 31;
        Integer puertoHttp = this.puertoHttp;
        int puertoHash = (activadoHash + (puertoHttp == null ? 0 : puertoHttp.hashCode())) * 31;
        String mascaraRed = this.mascaraRed;
        int mascaraHash = (puertoHash + (mascaraRed == null ? 0 : mascaraRed.hashCode())) * 31;
        String gateway = this.gateway;
        // gateway and protocolos are folded in one expression; the last field is added without a
        // trailing multiply.
        int protocolosHash = (this.protocolos.hashCode() + ((mascaraHash + (gateway == null ? 0 : gateway.hashCode())) * 31)) * 31;
        Boolean fueraDeMiRed = this.fueraDeMiRed;
        return protocolosHash + (fueraDeMiRed != null ? fueraDeMiRed.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String ip = this.ip;
        String mac = this.mac;
        String marca = this.marca;
        String modelo = this.modelo;
        String serie = this.serie;
        String firmware = this.firmware;
        Boolean activado = this.activado;
        Integer puertoHttp = this.puertoHttp;
        String mascaraRed = this.mascaraRed;
        String gateway = this.gateway;
        Set protocolos = this.protocolos;
        Boolean fueraDeMiRed = this.fueraDeMiRed;
        // The label reads "EquipoDescubierto" and mascaraRed prints as "mascara=". Values passed
        // to builder.append print a null field as "null".
        StringBuilder builder = MessageFormat.startBuilder("EquipoDescubierto(ip=", ip, ", mac=", mac, ", marca=");
        StringConcat.appendAll(builder, marca, ", modelo=", modelo, ", serie=");
        StringConcat.appendAll(builder, serie, ", firmware=", firmware, ", activado=");
        builder.append(activado);
        builder.append(", puertoHttp=");
        builder.append(puertoHttp);
        builder.append(", mascara=");
        StringConcat.appendAll(builder, mascaraRed, ", gateway=", gateway, ", protocolos=");
        builder.append(protocolos);
        builder.append(", fueraDeMiRed=");
        builder.append(fueraDeMiRed);
        builder.append(")");
        return builder.toString();
    }
}
