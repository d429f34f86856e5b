/*
 * Immutable value pairing a page number with an annotation stroke, with equality and hashing over
 * both fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class PageStroke extends EmptyBase {
    public final int page;
    public final TrazoAnotacion stroke;

    public PageStroke(int page, TrazoAnotacion stroke) {
        Intrinsics.checkNotNullParameter(stroke, "trazo");
        this.page = page;
        this.stroke = stroke;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageStroke)) {
            return false;
        }
        PageStroke pageStroke = (PageStroke) obj;
        // The page is compared first as the cheap check; stroke equality then relies on
        // TrazoAnotacion's own equals.
        return this.page != pageStroke.page ? false : Intrinsics.areEqual(this.stroke, pageStroke.stroke);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: an equal page and stroke give equal hashes.
        return this.stroke.hashCode() + (Integer.hashCode(this.page) * 31);
    }

    @Override
    public final String toString() {
        return "Agregado(pagina=" + this.page + ", trazo=" + this.stroke + ")";
    }
}
