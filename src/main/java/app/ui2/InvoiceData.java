/*
 * Holds six invoicing fields as an immutable value with field-by-field equality, a matching hash
 * and a readable string form. The constructor takes rfc, razonSocial, regimenFiscal, codigoPostal,
 * usoCfdi and correo in that order, although correo is declared first.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceData {
    public final String correo;
    public final String rfc;
    public final String razonSocial;
    public final String regimenFiscal;
    public final String codigoPostal;
    public final String usoCfdi;

    public InvoiceData(String rfc, String razonSocial, String regimenFiscal, String codigoPostal, String usoCfdi, String correo) {
        this.rfc = rfc;
        this.razonSocial = razonSocial;
        this.regimenFiscal = regimenFiscal;
        this.codigoPostal = codigoPostal;
        this.usoCfdi = usoCfdi;
        this.correo = correo;
    }

    /**
     * Fields are compared in constructor order with the null-safe Intrinsics.areEqual, and the
     * method returns false at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceData)) {
            return false;
        }
        InvoiceData invoiceData = (InvoiceData) obj;
        if (!Intrinsics.areEqual(this.rfc, invoiceData.rfc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.razonSocial, invoiceData.razonSocial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regimenFiscal, invoiceData.regimenFiscal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codigoPostal, invoiceData.codigoPostal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usoCfdi, invoiceData.usoCfdi)) {
            return false;
        }
        return Intrinsics.areEqual(this.correo, invoiceData.correo);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, ending with correo; int
        // overflow wraps. Unlike equals, this needs every field to be non-null, because hashCode
        // is called on each one directly.
        int hash = ((((this.rfc.hashCode() * 31 + this.razonSocial.hashCode()) * 31 + this.regimenFiscal.hashCode()) * 31 + this.codigoPostal.hashCode()) * 31 + this.usoCfdi.hashCode()) * 31;
        return this.correo.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The printed label is DatosFacturacion rather than the class name, for example
        // DatosFacturacion(rfc=A, razonSocial=B, ..., correo=C).
        StringBuilder builder = new StringBuilder("DatosFacturacion(rfc=");
        builder.append(this.rfc);
        builder.append(", razonSocial=");
        builder.append(this.razonSocial);
        builder.append(", regimenFiscal=");
        builder.append(this.regimenFiscal);
        builder.append(", codigoPostal=");
        builder.append(this.codigoPostal);
        builder.append(", usoCfdi=");
        builder.append(this.usoCfdi);
        builder.append(", correo=");
        builder.append(this.correo);
        builder.append(")");
        return builder.toString();
    }
}
