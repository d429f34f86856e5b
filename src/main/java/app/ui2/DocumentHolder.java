/*
 * Wraps one DwgDocument as a DocumentEvent whose equality, hash and text form all come from the
 * wrapped document, so two holders of equal documents compare equal.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentHolder extends DocumentEvent {
    public final DwgDocument document;

    public DocumentHolder(DwgDocument doc) {
        Intrinsics.checkNotNullParameter(doc, "doc");
        this.document = doc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DocumentHolder)) return false;
        DocumentHolder documentHolder = (DocumentHolder) obj;
        // Intrinsics.areEqual defers to the document's own equals, which keeps this consistent
        // with hashCode.
        if (!Intrinsics.areEqual(this.document, documentHolder.document)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.document.hashCode();
    }

    @Override
    public final String toString() {
        return "Documento(doc=" + this.document + ")";
    }
}
