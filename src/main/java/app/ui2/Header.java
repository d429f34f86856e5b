/*
 * A DocumentItem that carries a single heading text, with equality and hashing based only on that
 * text.
 */
package app.ui2;

import eg.StringConcat;
import kotlin.jvm.internal.Intrinsics;

public final class Header extends DocumentItem {
    public final String text;

    public Header(String str) {
        // A null heading is rejected at construction, so hashCode can call text.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(str, "texto");
        this.text = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Header)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((Header) obj).text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        // Prints as "Encabezado(texto=...)".
        return StringConcat.concat("Encabezado(texto=", this.text, ")");
    }
}
