/*
 * Builds row layout params with zero width and weight 1, so siblings share the row equally. Height
 * is 40 times scale and the top margin 6 times scale, for example 80 and 12 at scale 2.
 */
package app.ui2;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RowParamsLambda extends Lambda implements Function0 {
    public final float scale;

    public RowParamsLambda(float scale) {
        super(0);
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int)(40 * scale), 1f);
        lp.topMargin = (int)(6 * scale);
        return lp;
    }
}
