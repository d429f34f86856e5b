// androidx.activity.SystemBarStyle under its minified name: the default style, transparent and following the
// light or dark theme (SystemBarStyle.auto).
package c;

import android.graphics.Color;

import androidx.activity.SystemBarStyle;

public final class f0_2 {
    public final SystemBarStyle a = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT);
}
