/*
 * Value pairing a page number with a text annotation removed from that page; equality, hash and
 * text use both fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/** Un objeto de texto borrado de una página. */
public final class DeletedTextEntry extends EmptyBase {
    public final int pagina;
    public final TextoAnotacion texto;

    public DeletedTextEntry(int pagina, TextoAnotacion texto) {
        super();
        this.pagina = pagina;
        this.texto = texto;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeletedTextEntry)) {
            return false;
        }
        DeletedTextEntry other = (DeletedTextEntry) o;
        if (pagina != other.pagina) {
            return false;
        }
        // Null-safe comparison, but hashCode calls texto.hashCode() directly, so texto must be
        // non-null for hashing.
        if (!Intrinsics.areEqual(texto, other.texto)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(pagina) * 31;
        return texto.hashCode() + i;
    }

    @Override
    public final String toString() {
        // The printed label is TextoBorrado, not the class name.
        return "TextoBorrado(pagina=" + pagina + ", texto=" + texto + ")";
    }
}
