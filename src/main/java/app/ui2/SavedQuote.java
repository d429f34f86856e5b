/*
 * Holds one saved quote as an immutable record: title and date, client contact and terms, two
 * flags for billing and VAT, five client tax fields, and the list of ConceptoGuardado lines. The
 * constructor rejects any null String before storing fields. equals, hashCode and toString all
 * cover the same sixteen fields, so two quotes that compare equal also hash alike. The list is
 * stored by reference, so later changes to it change this quote's equality and hash.
 */
package app.ui2;

import u3.HashUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import eg.StringConcat;


public final class SavedQuote {

    public final String quoteId;

    public final String title;
    /**
     * A raw long, compared with == and folded into the hash with mixLong.
     */
    public final long date;

    public final String clientAddress;

    public final String clientEmail;

    public final String scope;

    public final String executionTime;

    public final String validity;
    /**
     * Compared with == and counted as 0 or 1 in hashCode.
     */
    public final boolean includeBilling;
    public final boolean includeVat;

    public final String clientTaxId;

    public final String clientTaxName;

    public final String clientTaxRegime;

    public final String clientTaxZip;

    public final String clientCfdiUse;

    /**
     * Not null-checked by the constructor, yet equals and hashCode call methods on it, so callers
     * must pass a list.
     */
    public final ArrayList<ConceptoGuardado> items;

    public SavedQuote(String id, String titulo, long fecha, String clienteDireccion, String clienteCorreo, String alcance, String tiempoEjecucion, String vigencia, boolean incluirFacturacion, boolean incluirIva, String clienteFiscalRfc, String clienteFiscalRazonSocial, String clienteFiscalRegimen, String clienteFiscalCP, String clienteFiscalUsoCfdi, ArrayList<ConceptoGuardado> conceptos) {
        // Each String argument is checked in order; the first null one throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(titulo, "titulo");
        Intrinsics.checkNotNullParameter(clienteDireccion, "clienteDireccion");
        Intrinsics.checkNotNullParameter(clienteCorreo, "clienteCorreo");
        Intrinsics.checkNotNullParameter(alcance, "alcance");
        Intrinsics.checkNotNullParameter(tiempoEjecucion, "tiempoEjecucion");
        Intrinsics.checkNotNullParameter(vigencia, "vigencia");
        Intrinsics.checkNotNullParameter(clienteFiscalRfc, "clienteFiscalRfc");
        Intrinsics.checkNotNullParameter(clienteFiscalRazonSocial, "clienteFiscalRazonSocial");
        Intrinsics.checkNotNullParameter(clienteFiscalRegimen, "clienteFiscalRegimen");
        Intrinsics.checkNotNullParameter(clienteFiscalCP, "clienteFiscalCP");
        Intrinsics.checkNotNullParameter(clienteFiscalUsoCfdi, "clienteFiscalUsoCfdi");
        this.quoteId = id;
        this.title = titulo;
        this.date = fecha;
        this.clientAddress = clienteDireccion;
        this.clientEmail = clienteCorreo;
        this.scope = alcance;
        this.executionTime = tiempoEjecucion;
        this.validity = vigencia;
        this.includeBilling = incluirFacturacion;
        this.includeVat = incluirIva;
        this.clientTaxId = clienteFiscalRfc;
        this.clientTaxName = clienteFiscalRazonSocial;
        this.clientTaxRegime = clienteFiscalRegimen;
        this.clientTaxZip = clienteFiscalCP;
        this.clientCfdiUse = clienteFiscalUsoCfdi;
        this.items = conceptos;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedQuote)) {
            return false;
        }
        SavedQuote other = (SavedQuote) obj;
        // Strings use null-safe areEqual, primitives use ==, and items uses ArrayList.equals,
        // which compares elements pairwise in order.
        return Intrinsics.areEqual(this.quoteId, other.quoteId) && Intrinsics.areEqual(this.title, other.title) && this.date == other.date && Intrinsics.areEqual(this.clientAddress, other.clientAddress) && Intrinsics.areEqual(this.clientEmail, other.clientEmail) && Intrinsics.areEqual(this.scope, other.scope) && Intrinsics.areEqual(this.executionTime, other.executionTime) && Intrinsics.areEqual(this.validity, other.validity) && this.includeBilling == other.includeBilling && this.includeVat == other.includeVat && Intrinsics.areEqual(this.clientTaxId, other.clientTaxId) && Intrinsics.areEqual(this.clientTaxName, other.clientTaxName) && Intrinsics.areEqual(this.clientTaxRegime, other.clientTaxRegime) && Intrinsics.areEqual(this.clientTaxZip, other.clientTaxZip) && Intrinsics.areEqual(this.clientCfdiUse, other.clientCfdiUse) && this.items.equals(other.items);
    }

    public int hashCode() {
        // Folds title, date, address, email, scope, execution time and validity in turn into a
        // running value, starting from quoteId's hash times 31. Each step passes the running
        // value, the multiplier 31 and the next field.
        int result = HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixLong(HashUtils.mixString(this.quoteId.hashCode() * 31, 31, this.title), 31, this.date), 31, this.clientAddress), 31, this.clientEmail), 31, this.scope), 31, this.executionTime), 31, this.validity);
        // Booleans count as 0 or 1: with result 5, billing true and VAT false, ((5 + 1) * 31 + 0)
        // * 31 = 5766.
        int billing = this.includeBilling ? 1 : 0;
        int vat = this.includeVat ? 1 : 0;
        // The five tax fields are folded the same way, and the items hash is then added, not
        // multiplied in.
        return this.items.hashCode() + HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString((((result + billing) * 31) + vat) * 31, 31, this.clientTaxId), 31, this.clientTaxName), 31, this.clientTaxRegime), 31, this.clientTaxZip), 31, this.clientCfdiUse);
    }

    public String toString() {
        String id = this.quoteId;
        String title = this.title;
        long date = this.date;
        String address = this.clientAddress;
        String email = this.clientEmail;
        String scope = this.scope;
        String executionTime = this.executionTime;
        String validity = this.validity;
        boolean includeBilling = this.includeBilling;
        boolean includeVat = this.includeVat;
        String taxId = this.clientTaxId;
        String taxName = this.clientTaxName;
        String taxRegime = this.clientTaxRegime;
        String taxZip = this.clientTaxZip;
        String cfdiUse = this.clientCfdiUse;
        ArrayList<ConceptoGuardado> items = this.items;
        // The labels use the constructor's parameter names, not the field names, so the printed
        // text differs from what this class calls each field.
        StringBuilder builder = StringConcat.start("CotizacionGuardada(id=", id, ", titulo=", title, ", fecha=");
        builder.append(date);
        builder.append(", clienteDireccion=");
        builder.append(address);
        StringConcat.append(builder, ", clienteCorreo=", email, ", alcance=", scope);
        StringConcat.append(builder, ", tiempoEjecucion=", executionTime, ", vigencia=", validity);
        builder.append(", incluirFacturacion=");
        builder.append(includeBilling);
        builder.append(", incluirIva=");
        builder.append(includeVat);
        StringConcat.append(builder, ", clienteFiscalRfc=", taxId, ", clienteFiscalRazonSocial=", taxName);
        StringConcat.append(builder, ", clienteFiscalRegimen=", taxRegime, ", clienteFiscalCP=", taxZip);
        builder.append(", clienteFiscalUsoCfdi=");
        builder.append(cfdiUse);
        builder.append(", conceptos=");
        builder.append(items);
        builder.append(")");
        return builder.toString();
    }
}
