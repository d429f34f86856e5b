/*
 * Wraps one non-null text as a DocumentEvent whose equality and hash code depend only on that
 * text, so two headers with the same text compare equal.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import eg.StringConcat;

public final class HeaderItem extends DocumentEvent {
    public final String texto;

    public HeaderItem(String str) {
        Intrinsics.checkNotNullParameter(str, "texto");
        this.texto = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a HeaderItem is unequal, even if it is some other DocumentEvent
        // carrying the same text.
        if (!(obj instanceof HeaderItem) || !Intrinsics.areEqual(this.texto, ((HeaderItem) obj).texto)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.texto.hashCode();
    }

    public final String toString() {
        return StringConcat.concat("Encabezado(texto=", this.texto, ")");
    }
}
