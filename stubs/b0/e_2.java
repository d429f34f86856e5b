// Library statics merged by the minifier into one class, under its minified name: androidx.viewbinding's
// ViewBindings.findChildViewById (z) and Kotlin's Regex find from a matcher's pattern (b).
package b0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.regex.Matcher;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class e_2 {
    private e_2() {
    }

    public static <T extends View> T z(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The first match of the matcher's pattern in input at or after from, or null. */
    public static MatchResult b(Matcher matcher, int from, CharSequence input) {
        return new Regex(matcher.pattern()).find(input, from);
    }
}
