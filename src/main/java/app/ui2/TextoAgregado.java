/*
 * Value pairing a page number with a non-null TextoAnotacion, with equals, hashCode and toString
 * over both fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class TextoAgregado extends EmptyBase {
    public final int pagina;
    public final TextoAnotacion texto;

    public TextoAgregado(int pagina, TextoAnotacion texto) {
        // A null texto is rejected at construction, which lets hashCode call texto.hashCode
        // without a check.
        Intrinsics.checkNotNullParameter(texto, "texto");
        this.pagina = pagina;
        this.texto = texto;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextoAgregado that)) {
            return false;
        }
        return this.pagina == that.pagina && Intrinsics.areEqual(this.texto, that.texto);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so page 2 gives texto.hashCode() + 62. Equal
        // objects get equal hashes as long as TextoAnotacion's hashCode agrees with its equals.
        return this.texto.hashCode() + (Integer.hashCode(this.pagina) * 31);
    }

    @Override
    public final String toString() {
        return "TextoAgregado(pagina=" + this.pagina + ", texto=" + this.texto + ")";
    }
}
