/*
 * Immutable value pairing an image resource id with a video resource id, with field-by-field
 * equality, hashing and text form.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u.MessageFormat;
import u3.HashUtils;

public final class BannerItem {

    public final int imageRes;

    public final String title;

    public final int videoRes;

    public BannerItem(int imageRes, int videoRes) {
        this.imageRes = imageRes;
        // The constructor always sets title to the empty string, so two items compare equal
        // exactly when both resource ids match.
        this.title = "";
        this.videoRes = videoRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerItem)) {
            return false;
        }
        BannerItem bannerItem = (BannerItem) obj;
        return this.imageRes == bannerItem.imageRes && Intrinsics.areEqual(this.title, bannerItem.title) && this.videoRes == bannerItem.videoRes;
    }

    @Override
    public final int hashCode() {
        // Folds imageRes, title and videoRes in that order with multiplier 31, matching the fields
        // that equals compares.
        return Integer.hashCode(this.videoRes) + HashUtils.mixStringHash(Integer.hashCode(this.imageRes) * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BannerItem(imageRes=");
        sb.append(this.imageRes);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", videoRes=");
        return MessageFormat.appendIntAndSuffix(sb, this.videoRes, ")");
    }
}
