/*
 * Value pair of a word's text and its RectF box on a page, compared on both fields.
 */
package app.ui2;

import android.graphics.RectF;
import kotlin.jvm.internal.Intrinsics;

public final class WordOnPage {

    public final String text;
    public final RectF rect;

    public WordOnPage(String text, RectF rect) {
        this.text = text;
        this.rect = rect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WordOnPage)) return false;
        WordOnPage wordOnPage = (WordOnPage) obj;
        if (!Intrinsics.areEqual(text, wordOnPage.text)) return false;
        if (!Intrinsics.areEqual(rect, wordOnPage.rect)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // equals tolerates null fields through Intrinsics.areEqual, but this hash needs text and
        // rect to be non-null. Equal objects get equal hashes, since both methods use the same two
        // fields.
        return rect.hashCode() + (text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PalabraEnPagina(texto=" + text + ", rect=" + rect + ")";
    }
}
