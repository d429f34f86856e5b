/*
 * Groups a page number with three TextoAnotacion values, texto, antes and despues, as a value
 * object with field-by-field equals, hashCode and toString.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class TextoTransformado extends EmptyBase {
    public final int pagina;
    public final TextoAnotacion texto;
    public final TextoAnotacion antes;
    public final TextoAnotacion despues;

    /**
     * Kotlin null checks reject a null texto, antes or despues at construction, which lets
     * hashCode call them without guards.
     */
    public TextoTransformado(int pagina, TextoAnotacion texto, TextoAnotacion antes, TextoAnotacion despues) {
        super();
        Intrinsics.checkNotNullParameter(texto, "texto");
        Intrinsics.checkNotNullParameter(antes, "antes");
        Intrinsics.checkNotNullParameter(despues, "despues");
        this.pagina = pagina;
        this.texto = texto;
        this.antes = antes;
        this.despues = despues;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextoTransformado)) {
            return false;
        }
        TextoTransformado textoTransformado = (TextoTransformado) obj;
        // Equal only when the page and all three annotations match by their own equals.
        return this.pagina == textoTransformado.pagina && Intrinsics.areEqual(this.texto, textoTransformado.texto) && Intrinsics.areEqual(this.antes, textoTransformado.antes) && Intrinsics.areEqual(this.despues, textoTransformado.despues);
    }

    public final int hashCode() {
        // Folds the fields in order with factor 31, as ((pagina·31 + texto)·31 + antes)·31 +
        // despues over their hashes, so page 2 starts the chain at 62.
        return this.despues.hashCode() + ((this.antes.hashCode() + ((this.texto.hashCode() + (Integer.hashCode(this.pagina) * 31)) * 31)) * 31);
    }

    public final String toString() {
        int i = this.pagina;
        TextoAnotacion texto = this.texto;
        TextoAnotacion textoAnotacion = this.antes;
        TextoAnotacion textoAnotacion2 = this.despues;
        // Each annotation is printed through its own toString.
        StringBuilder sb = new StringBuilder("TextoTransformado(pagina=");
        sb.append(i);
        sb.append(", texto=");
        sb.append(texto);
        sb.append(", antes=");
        sb.append(textoAnotacion);
        sb.append(", despues=");
        sb.append(textoAnotacion2);
        sb.append(")");
        return sb.toString();
    }
}
