/*
 * Immutable value for one line of a PDF: name, sheet and note text, a quantity, unit product and
 * install prices, and a service-only flag. equals, hashCode and toString each cover all seven
 * fields, so two lines with equal values behave as the same key in sets and maps.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class PdfLine {
    public final String name;
    public final boolean serviceOnly;
    public final String sheet;
    public final String note;
    public final double quantity;
    public final double unitProductPrice;
    public final double unitInstallPrice;

    /**
     * The three strings are rejected when null. The numbers are stored as given with no range
     * check, so negative, zero or NaN values are accepted.
     */
    public PdfLine(String nombre, String ficha, String nota, double quantity, double unitProductPrice, double unitInstallPrice, boolean serviceOnly) {
        Intrinsics.checkNotNullParameter(nombre, "nombre");
        Intrinsics.checkNotNullParameter(ficha, "ficha");
        Intrinsics.checkNotNullParameter(nota, "nota");
        this.name = nombre;
        this.sheet = ficha;
        this.note = nota;
        this.quantity = quantity;
        this.unitProductPrice = unitProductPrice;
        this.unitInstallPrice = unitInstallPrice;
        this.serviceOnly = serviceOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfLine)) {
            return false;
        }
        PdfLine pdfLine = (PdfLine) obj;
        // The doubles are compared with Double.compare, so NaN equals NaN, while 0.0 and -0.0 are
        // different.
        return Intrinsics.areEqual(this.name, pdfLine.name) && Intrinsics.areEqual(this.sheet, pdfLine.sheet) && Intrinsics.areEqual(this.note, pdfLine.note) && Double.compare(this.quantity, pdfLine.quantity) == 0 && Double.compare(this.unitProductPrice, pdfLine.unitProductPrice) == 0 && Double.compare(this.unitInstallPrice, pdfLine.unitInstallPrice) == 0 && this.serviceOnly == pdfLine.serviceOnly;
    }

    @Override
    public final int hashCode() {
        // The hash starts from name's hash times 31 and chains each further string and double
        // through u3.s_2 with 31; serviceOnly adds 1 at the end when true.
        int hash = u3.s_2.g(u3.s_2.g(this.name.hashCode() * 31, 31, this.sheet), 31, this.note);
        hash = u3.s_2.b(this.quantity, hash, 31);
        hash = u3.s_2.b(this.unitProductPrice, hash, 31);
        hash = u3.s_2.b(this.unitInstallPrice, hash, 31);
        return hash + (this.serviceOnly ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The labels use the Spanish names nombre, ficha, nota and so on, not the Java field
        // names.
        StringBuilder sb = u.o_2.h("LineaPdf(nombre=", this.name, ", ficha=", this.sheet, ", nota=");
        sb.append(this.note);
        sb.append(", cantidad=");
        sb.append(this.quantity);
        u3.s_2.r(sb, ", precioProdUnit=", this.unitProductPrice, ", precioInstUnit=");
        sb.append(this.unitInstallPrice);
        sb.append(", esSoloServicio=");
        sb.append(this.serviceOnly);
        sb.append(")");
        return sb.toString();
    }
}
