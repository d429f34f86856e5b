/*
 * Immutable value holding an ApPoint, a bitmap and a scaled height, with value-based equality.
 */
package app.ui2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class PdfPhoto {
    public final ApPoint ap;
    public final Bitmap bitmap;
    public final float scaledHeight;

    public PdfPhoto(ApPoint ap, Bitmap bitmap, float scaledHeight) {
        this.ap = ap;
        this.bitmap = bitmap;
        this.scaledHeight = scaledHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PdfPhoto)) return false;
        PdfPhoto photo = (PdfPhoto) other;

        if (!Intrinsics.areEqual(this.ap, photo.ap)) return false;
        if (!Intrinsics.areEqual(this.bitmap, photo.bitmap)) return false;

        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // consistent with Float.hashCode below.
        return Float.compare(this.scaledHeight, photo.scaledHeight) == 0;
    }

    @Override
    public final int hashCode() {
        // ap and bitmap must be non-null here, or hashCode throws, even though equals accepts
        // nulls through areEqual.
        int hash = this.ap.hashCode() * 31;
        hash = (hash + this.bitmap.hashCode()) * 31;
        return Float.hashCode(this.scaledHeight) + hash;
    }

    @Override
    public final String toString() {
        return "FotoEnPdf(ap=" + this.ap + ", bitmap=" + this.bitmap + ", altoEscalado=" + this.scaledHeight + ")";
    }
}
