/*
 * Wraps one PdfDocument2 as a DocumentItem whose equality, hash code and text form all come from
 * that document alone.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class Documento extends DocumentItem {
    public final PdfDocument2 doc;

    public Documento(PdfDocument2 pdfDocument2) {
        // Rejecting null here lets hashCode call doc.hashCode() without a null check; two wrappers
        // of equal documents compare equal.
        Intrinsics.checkNotNullParameter(pdfDocument2, "doc");
        this.doc = pdfDocument2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Documento)) {
            return false;
        }
        Documento other2 = (Documento) other;
        if (!Intrinsics.areEqual(this.doc, other2.doc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.doc.hashCode();
    }

    @Override
    public String toString() {
        return "Documento(doc=" + this.doc + ")";
    }
}
