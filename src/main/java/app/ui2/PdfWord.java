/*
 * An immutable record of one word's text with its position and box size as floats. equals and
 * hashCode use all five fields, so the same text at two positions gives two distinct words in sets
 * and maps.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

public final class PdfWord {
    public final float height;
    public final float posX;
    public final float posY;
    public final String text;
    public final float width;

    public PdfWord(String text, float posX, float posY, float width, float height) {
        this.text = text;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PdfWord)) {
            return false;
        }
        PdfWord other = (PdfWord) o;
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (Float.compare(posX, other.posX) != 0) {
            return false;
        }
        if (Float.compare(posY, other.posY) != 0) {
            return false;
        }
        if (Float.compare(width, other.width) != 0) {
            return false;
        }
        // Float.compare makes NaN sizes equal to each other and separates 0.0 from -0.0.
        return Float.compare(height, other.height) == 0;
    }

    @Override
    public final int hashCode() {
        float f = this.posX;
        float f2 = this.posY;
        float f3 = this.width;
        float f4 = this.height;
        // Starts from text.hashCode(), so text must be non-null here even though equals accepts a
        // null text. posX, posY and width are folded in with factor 31, and height's hash is added
        // last.
        return HashUtils.hashFloat(HashUtils.hashFloat(HashUtils.hashFloat(this.text.hashCode() * 31, f, 31), f2, 31), f3, 31) + Float.hashCode(f4);
    }

    @Override
    public final String toString() {
        float f = this.posX;
        float f2 = this.posY;
        float f3 = this.width;
        float f4 = this.height;
        // The labels are in Spanish and follow field order.
        return "PalabraPdf(texto=" + this.text + ", x=" + f + ", y=" + f2 + ", ancho=" + f3 + ", alto=" + f4 + ")";
    }
}
