/*
 * Value object that pairs a page number with two lists, strokes and texts, and bases equality and
 * hashing on all three.
 */
package app.ui2;

import java.util.ArrayList;

public final class StrokeGroup extends EmptyBase {
    public final int page;
    public final ArrayList strokes;
    public final ArrayList texts;

    /**
     * The lists are stored by reference, so later changes to them also change the results of
     * equals, hashCode and toString.
     */
    public StrokeGroup(int page, ArrayList arrayList, ArrayList arrayList2) {
        this.page = page;
        this.strokes = arrayList;
        this.texts = arrayList2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrokeGroup)) {
            return false;
        }
        StrokeGroup strokeGroup = (StrokeGroup) obj;
        if (this.page != strokeGroup.page || !this.strokes.equals(strokeGroup.strokes) || !this.texts.equals(strokeGroup.texts)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.texts.hashCode() + ((this.strokes.hashCode() + (Integer.hashCode(this.page) * 31)) * 31);
    }

    public final String toString() {
        // The labels use Spanish names: pagina, trazos and textos.
        return "PegadoGrupo(pagina=" + this.page + ", trazos=" + this.strokes + ", textos=" + this.texts + ")";
    }
}
