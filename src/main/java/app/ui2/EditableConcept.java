/*
 * Immutable value for a concept being edited: name, sheet, note, quantity, product price and
 * install price strings, plus a service-only flag. copy derives a new instance from an existing
 * one, and equals, hashCode and toString work on all seven fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class EditableConcept {
    public final String name;
    public final String sheet;
    public final String note;
    public final String quantity;
    public final String productPrice;
    public final String installPrice;
    public final boolean serviceOnly;

    /**
     * Every field except cantidad is checked non-null here. hashCode accepts a null
     * cantidad.
     */
    public EditableConcept(String nombre, String ficha, String nota, String cantidad, String precioProd, String precioInst, boolean esSoloServicio) {
        Intrinsics.checkNotNullParameter(nombre, "nombre");
        Intrinsics.checkNotNullParameter(ficha, "ficha");
        Intrinsics.checkNotNullParameter(nota, "nota");
        Intrinsics.checkNotNullParameter(precioProd, "precioProd");
        Intrinsics.checkNotNullParameter(precioInst, "precioInst");
        this.name = nombre;
        this.sheet = ficha;
        this.note = nota;
        this.quantity = cantidad;
        this.productPrice = precioProd;
        this.installPrice = precioInst;
        this.serviceOnly = esSoloServicio;
    }

    // Bit 8 de la máscara: conservar la cantidad del original.
    public static EditableConcept copy(EditableConcept source, String sheet, String note, String quantity, String productPrice, String installPrice, int mask) {
        // name and serviceOnly always come from the source, and sheet, note and both prices always
        // come from the arguments; only the quantity depends on the mask.
        String name = source.name;
        // With mask 8, a quantity argument of "5" and a source quantity of "2", the copy keeps
        // "2"; with mask 0 it takes "5".
        String quantity2 = (mask & 8) != 0 ? source.quantity : quantity;
        boolean serviceOnly = source.serviceOnly;

        Intrinsics.checkNotNullParameter(name, "nombre");
        Intrinsics.checkNotNullParameter(sheet, "ficha");
        Intrinsics.checkNotNullParameter(note, "nota");
        // Unlike the constructor, copy rejects a null quantity, whether that value came from the
        // source or from the argument.
        Intrinsics.checkNotNullParameter(quantity2, "cantidad");
        Intrinsics.checkNotNullParameter(productPrice, "precioProd");
        Intrinsics.checkNotNullParameter(installPrice, "precioInst");
        return new EditableConcept(name, sheet, note, quantity2, productPrice, installPrice, serviceOnly);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EditableConcept)) return false;

        EditableConcept that = (EditableConcept) obj;
        // areEqual handles nulls on either side, so two concepts whose quantities are both null
        // compare equal.
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.sheet, that.sheet)) return false;
        if (!Intrinsics.areEqual(this.note, that.note)) return false;
        if (!Intrinsics.areEqual(this.quantity, that.quantity)) return false;
        if (!Intrinsics.areEqual(this.productPrice, that.productPrice)) return false;
        if (!Intrinsics.areEqual(this.installPrice, that.installPrice)) return false;
        return this.serviceOnly == that.serviceOnly;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as hash * 31 + field hash; the flag adds 1 when
        // true and 0 when false.
        int hash = this.name.hashCode();
        hash = hash * 31 + this.sheet.hashCode();
        hash = hash * 31 + this.note.hashCode();
        hash = hash * 31 + (this.quantity == null ? 0 : this.quantity.hashCode());
        hash = hash * 31 + this.productPrice.hashCode();
        hash = hash * 31 + this.installPrice.hashCode();
        hash = hash * 31 + (this.serviceOnly ? 1 : 0);
        return hash;
    }

    @Override
    public final String toString() {
        // The text uses the Spanish names nombre, ficha, nota, cantidad and so on rather than the
        // Java field names.
        StringBuilder sb = new StringBuilder("ConceptoEditable(nombre=");
        sb.append(this.name);
        sb.append(", ficha=");
        sb.append(this.sheet);
        sb.append(", nota=");
        sb.append(this.note);
        sb.append(", cantidad=");
        sb.append(this.quantity);
        sb.append(", precioProd=");
        sb.append(this.productPrice);
        sb.append(", precioInst=");
        sb.append(this.installPrice);
        sb.append(", esSoloServicio=");
        sb.append(this.serviceOnly);
        sb.append(')');
        return sb.toString();
    }
}
