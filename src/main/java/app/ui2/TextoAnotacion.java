/*
 * Holds one text annotation with value-class behaviour: equals, hashCode and toString cover all
 * eleven fields. copyWith builds a new instance that can change the position or capaId and keeps
 * the rest. Nine fields are mutable, and the two flags are fixed at construction. The String and
 * enum parameters must be non-null, which is checked whenever a constructor or copyWith runs.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

public final class TextoAnotacion {
    public float ancho;
    public AlineacionTexto alineacion;
    public float anguloGrados;
    public String capaId;
    public String colorHex;
    public final boolean esResultadoCalculadora;
    public final boolean esTextoContinuo;
    public float posX;
    public float posY;
    public String texto;
    public float tamanoFraccion;

    public TextoAnotacion(float x, float y, float ancho, String texto, String colorHex, float tamanoFraccion, AlineacionTexto alineacion, String capaId, float anguloGrados, boolean esResultadoCalculadora, boolean esTextoContinuo) {
        // Throws on a null texto, colorHex, alineacion or capaId before any field is set.
        Intrinsics.checkNotNullParameter(texto, "texto");
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        Intrinsics.checkNotNullParameter(alineacion, "alineacion");
        Intrinsics.checkNotNullParameter(capaId, "capaId");
        this.posX = x;
        this.posY = y;
        this.ancho = ancho;
        this.texto = texto;
        this.colorHex = colorHex;
        this.tamanoFraccion = tamanoFraccion;
        this.alineacion = alineacion;
        this.capaId = capaId;
        this.anguloGrados = anguloGrados;
        this.esResultadoCalculadora = esResultadoCalculadora;
        this.esTextoContinuo = esTextoContinuo;
    }

    // Bits in mask: 1 keeps the old x, 2 keeps the old y, 128 keeps the old capaId
    public static TextoAnotacion copyWith(TextoAnotacion instance, float x, float y, String capaId, int mask) {
        // Example: mask 3 keeps posX and posY and takes the given capaId, so the x and y arguments
        // are ignored. Bits other than 1, 2 and 128 have no effect, and every other field is
        // copied as it is, flags included.
        float newX = (mask & 1) != 0 ? instance.posX : x;
        float newY = (mask & 2) != 0 ? instance.posY : y;
        float ancho = instance.ancho;
        String texto = instance.texto;
        String colorHex = instance.colorHex;
        float tamanoFraccion = instance.tamanoFraccion;
        AlineacionTexto alineacion = instance.alineacion;
        String newCapaId = (mask & 128) != 0 ? instance.capaId : capaId;
        float anguloGrados = instance.anguloGrados;
        boolean esResultadoCalculadora = instance.esResultadoCalculadora;
        boolean esTextoContinuo = instance.esTextoContinuo;
        instance.getClass();
        Intrinsics.checkNotNullParameter(texto, "texto");
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        Intrinsics.checkNotNullParameter(alineacion, "alineacion");
        Intrinsics.checkNotNullParameter(newCapaId, "capaId");
        return new TextoAnotacion(newX, newY, ancho, texto, colorHex, tamanoFraccion, alineacion, newCapaId, anguloGrados, esResultadoCalculadora, esTextoContinuo);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextoAnotacion)) {
            return false;
        }
        TextoAnotacion textoAnotacion = (TextoAnotacion) obj;
        // Floats are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
        // alineacion is compared by identity.
        return Float.compare(this.posX, textoAnotacion.posX) == 0 && Float.compare(this.posY, textoAnotacion.posY) == 0 && Float.compare(this.ancho, textoAnotacion.ancho) == 0 && Intrinsics.areEqual(this.texto, textoAnotacion.texto) && Intrinsics.areEqual(this.colorHex, textoAnotacion.colorHex) && Float.compare(this.tamanoFraccion, textoAnotacion.tamanoFraccion) == 0 && this.alineacion == textoAnotacion.alineacion && Intrinsics.areEqual(this.capaId, textoAnotacion.capaId) && Float.compare(this.anguloGrados, textoAnotacion.anguloGrados) == 0 && this.esResultadoCalculadora == textoAnotacion.esResultadoCalculadora && this.esTextoContinuo == textoAnotacion.esTextoContinuo;
    }

    @Override
    public final int hashCode() {
        // Folds the same eleven fields that equals compares. Nine of them are mutable, so changing
        // one on an object already held in a HashSet or used as a HashMap key makes later lookups
        // miss it.
        return ((HashUtils.c(HashUtils.g((HashUtils.c(HashUtils.g(HashUtils.g(HashUtils.c(HashUtils.c(Float.hashCode(this.posX) * 31, this.posY, 31), this.ancho, 31), 31, this.texto), 31, this.colorHex), this.tamanoFraccion, 31) + this.alineacion.hashCode()) * 31, 31, this.capaId), this.anguloGrados, 31) + (this.esResultadoCalculadora ? 1 : 0)) * 31) + (this.esTextoContinuo ? 1 : 0);
    }

    @Override
    public final String toString() {
        float x = this.posX;
        float y = this.posY;
        float ancho = this.ancho;
        String texto = this.texto;
        String colorHex = this.colorHex;
        float tamanoFraccion = this.tamanoFraccion;
        AlineacionTexto alineacionTexto = this.alineacion;
        String capaId = this.capaId;
        float anguloGrados = this.anguloGrados;
        // posX and posY are labelled x and y in the output.
        StringBuilder sb = new StringBuilder("TextoAnotacion(x=");
        sb.append(x);
        sb.append(", y=");
        sb.append(y);
        sb.append(", ancho=");
        sb.append(ancho);
        sb.append(", texto=");
        sb.append(texto);
        sb.append(", colorHex=");
        sb.append(colorHex);
        sb.append(", tamanoFraccion=");
        sb.append(tamanoFraccion);
        sb.append(", alineacion=");
        sb.append(alineacionTexto);
        sb.append(", capaId=");
        sb.append(capaId);
        sb.append(", anguloGrados=");
        sb.append(anguloGrados);
        sb.append(", esResultadoCalculadora=");
        sb.append(this.esResultadoCalculadora);
        sb.append(", esTextoContinuo=");
        sb.append(this.esTextoContinuo);
        sb.append(")");
        return sb.toString();
    }

    // Bit 512 clears esResultadoCalculadora, bit 1024 forces esTextoContinuo to false
    public TextoAnotacion(float x, float y, float ancho, String texto, String colorHex, float tamanoFraccion, AlineacionTexto alineacionTexto, String capaId, boolean esTextoContinuo, int mask) {
        // anguloGrados is always 0 here. Example: mask 0 gives esResultadoCalculadora true and
        // keeps esTextoContinuo as passed, while mask 1536 sets both to false.
        this(x, y, ancho, texto, colorHex, tamanoFraccion, alineacionTexto, capaId, 0.0f, (mask & 512) == 0, (mask & 1024) != 0 ? false : esTextoContinuo);
    }
}
