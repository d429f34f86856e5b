/*
 * Holds the outcome of a coverage calculation as an immutable value: an optional bitmap, contour
 * segments, a percentage, per-pixel arrays and interior counts, with value-style equals, hashCode
 * and toString built from every field.
 */
package app.ui2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

import java.util.Arrays;
import java.util.List;

public final class CoverageResult {
    public final Bitmap bitmap;
    /**
     * Typed as Object although the constructor accepts a List, so callers reading it must cast
     * back.
     */
    public final Object contourSegments;
    public final double percentage;
    public final int[] pixels;
    public final double[] ratios;
    public final int[] owners;
    public final int totalInterior;
    /**
     * Stored as given; nothing here checks that coveredInterior stays within totalInterior.
     */
    public final int coveredInterior;

    public CoverageResult(Bitmap bitmap, List contourSegments, double percentage, int[] pixels, double[] ratios, int[] owners, int totalInterior, int coveredInterior) {
        // Only the three arrays are null-checked, and a null one throws naming the Spanish
        // parameter.
        Intrinsics.checkNotNullParameter(pixels, "pixeles");
        Intrinsics.checkNotNullParameter(ratios, "ratios");
        Intrinsics.checkNotNullParameter(owners, "propietarios");
        this.bitmap = bitmap;
        this.contourSegments = contourSegments;
        this.percentage = percentage;
        this.pixels = pixels;
        this.ratios = ratios;
        this.owners = owners;
        this.totalInterior = totalInterior;
        this.coveredInterior = coveredInterior;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CoverageResult)) {
                return false;
            }
            CoverageResult coverageResult = (CoverageResult) obj;
            // Arrays go through Intrinsics.areEqual, which falls back to array equals, meaning
            // identity: two results with equal contents but distinct array instances compare
            // unequal. The double uses Double.compare, so NaN equals NaN and 0.0 differs from
            // -0.0.
            if (!this.bitmap.equals(coverageResult.bitmap) || !this.contourSegments.equals(coverageResult.contourSegments) || Double.compare(this.percentage, coverageResult.percentage) != 0 || !Intrinsics.areEqual(this.pixels, coverageResult.pixels) || !Intrinsics.areEqual(this.ratios, coverageResult.ratios) || !Intrinsics.areEqual(this.owners, coverageResult.owners) || this.totalInterior != coverageResult.totalInterior || this.coveredInterior != coverageResult.coveredInterior) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.bitmap.hashCode() * 31;
        Object contourSegments = this.contourSegments;
        // Folds the fields in declaration order, scaling the running value by 31 between steps;
        // arrays contribute content hashes via Arrays.hashCode, and the double and int steps are
        // delegated to HashUtils helpers.
        return Integer.hashCode(this.coveredInterior) + HashUtils.d(this.totalInterior, (Arrays.hashCode(this.owners) + ((Arrays.hashCode(this.ratios) + ((Arrays.hashCode(this.pixels) + HashUtils.b(this.percentage, (hashCode + contourSegments.hashCode()) * 31, 31)) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Arrays are rendered by content with Arrays.toString, and the labels keep Spanish field
        // names.
        String pixelsText = Arrays.toString(this.pixels);
        String ratiosText = Arrays.toString(this.ratios);
        String ownersText = Arrays.toString(this.owners);
        StringBuilder sb = new StringBuilder("ResultadoCobertura(bitmap=");
        sb.append(this.bitmap);
        sb.append(", segmentosContorno=");
        sb.append(this.contourSegments);
        sb.append(", porcentaje=");
        sb.append(this.percentage);
        sb.append(", pixeles=");
        sb.append(pixelsText);
        sb.append(", ratios=");
        sb.append(ratiosText);
        sb.append(", propietarios=");
        sb.append(ownersText);
        sb.append(", totalInterior=");
        sb.append(this.totalInterior);
        sb.append(", cubiertasInterior=");
        sb.append(this.coveredInterior);
        sb.append(")");
        return sb.toString();
    }
}
