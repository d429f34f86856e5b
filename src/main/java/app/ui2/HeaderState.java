/*
 * List item holding a header's text and equal to any other header with the same text; hashCode
 * dereferences text, so it needs a non-null value.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderState extends BaseItem {
    public final String text;

    public HeaderState(String str) {
        this.text = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderState)) {
            return false;
        }
        HeaderState other = (HeaderState) obj;
        return Intrinsics.areEqual(this.text, other.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return eg.d_2.h("Encabezado(texto=", this.text, ")");
    }
}
