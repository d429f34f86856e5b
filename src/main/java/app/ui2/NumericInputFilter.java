/*
 * Strips disallowed characters from text being typed or pasted, with the allowed set chosen by
 * mode. Mode 0 keeps Unicode letters, spaces, apostrophes and hyphens. Any other mode keeps
 * Unicode letters, ASCII digits and underscores. Each inserted character is tested alone against a
 * one-character pattern, and the existing text is never examined.
 */
package app.ui2;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
import java.util.regex.Pattern;

public final class NumericInputFilter implements InputFilter {
    public final int mode;

    public NumericInputFilter(int i) {
        this.mode = i;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        CharSequence k;
        int i5 = this.mode;
        switch (i5) {
            case 0:
                // Only the inserted range source[i, i2) is filtered; the characters already in
                // spanned are left as they are.
                CharSequence subSequence = charSequence.subSequence(i, i2);
                StringBuilder sb = new StringBuilder();
                int length = subSequence.length();
                for (int i6 = 0; i6 < length; i6++) {
                    char charAt = subSequence.charAt(i6);
                    String h = String.valueOf(charAt);
                    Pattern compile = Pattern.compile("[\\p{L} '\\-]");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    Intrinsics.checkNotNullParameter(h, "input");
                    if (compile.matcher(h).matches()) {
                        sb.append(charAt);
                    }
                }
                // For example, inserting "O'Neil3" keeps six of seven characters, so the shorter
                // builder replaces the insertion. Inserting "Ana" keeps all three characters, so
                // the filter returns null.
                int length2 = sb.length();
                // null keeps the original text when nothing was removed
                k = length2 == i2 - i ? null : sb;
                return k;
            default:
                CharSequence subSequence2 = charSequence.subSequence(i, i2);
                StringBuilder sb2 = new StringBuilder();
                int length3 = subSequence2.length();
                for (int i7 = 0; i7 < length3; i7++) {
                    char charAt2 = subSequence2.charAt(i7);
                    String h2 = String.valueOf(charAt2);
                    Pattern compile2 = Pattern.compile("[\\p{L}0-9_]");
                    Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                    Intrinsics.checkNotNullParameter(h2, "input");
                    if (compile2.matcher(h2).matches()) {
                        sb2.append(charAt2);
                    }
                }
                int length4 = sb2.length();
                // This follows the same rule as mode 0. For example, "a-b_1" keeps "ab_1", four of
                // five characters, so the filtered text is returned.
                k = length4 == i2 - i ? null : sb2;
                return k;
        }
    }
}
