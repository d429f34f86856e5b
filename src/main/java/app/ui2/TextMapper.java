/*
 * One-argument function objects that map a value to another, with the mapping selected by kind.
 * Kinds 0 to 15 have shared static instances. The CuantificadorActivity constructor gives kind 16,
 * which reaches the default branch and computes materials for an item. Each branch casts its
 * argument to a fixed type, so handing a mapper a value of another type throws ClassCastException.
 */
package app.ui2;

import com.example.obbevo.CuantificadorActivity;
import com.tom_roush.pdfbox.text.TextPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class TextMapper extends Lambda implements Function1 {
    public final int kind;
    /**
     * Each shared instance has arity 1 and the kind equal to its number, so MAPPER_n runs case n
     * of invoke.
     */
    public static final TextMapper MAPPER_0 = new TextMapper(1, 0);
    public static final TextMapper MAPPER_1 = new TextMapper(1, 1);
    public static final TextMapper MAPPER_2 = new TextMapper(1, 2);
    public static final TextMapper MAPPER_3 = new TextMapper(1, 3);
    public static final TextMapper MAPPER_4 = new TextMapper(1, 4);
    public static final TextMapper MAPPER_5 = new TextMapper(1, 5);
    public static final TextMapper MAPPER_6 = new TextMapper(1, 6);
    public static final TextMapper MAPPER_7 = new TextMapper(1, 7);
    public static final TextMapper MAPPER_8 = new TextMapper(1, 8);
    public static final TextMapper MAPPER_9 = new TextMapper(1, 9);
    public static final TextMapper MAPPER_10 = new TextMapper(1, 10);
    public static final TextMapper MAPPER_11 = new TextMapper(1, 11);
    public static final TextMapper MAPPER_12 = new TextMapper(1, 12);
    public static final TextMapper MAPPER_13 = new TextMapper(1, 13);
    public static final TextMapper MAPPER_14 = new TextMapper(1, 14);
    public static final TextMapper MAPPER_15 = new TextMapper(1, 15);
    /** Month-header date of a document in the PDF list: when it was last opened. */
    public static final TextMapper DOCUMENT_ITEM = MAPPER_7;
    /**
     * HEADER_LABEL is the same object as MAPPER_8, so it also yields lastOpenedAt.
     */
    public static final TextMapper HEADER_LABEL = MAPPER_8;

    /**
     * This constructor always gives kind 16, so invoke runs
     * CuantificadorActivity.computeMaterials.
     */
    public TextMapper(CuantificadorActivity cuantificadorActivity) {
        super(1);
        this.kind = 16;
    }

    public TextMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MaterialFinal materialFinal;
        pb.g_2 pair;
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                return Unit.INSTANCE;
            case 1:
                // Returns the whole matched text of a regex match.
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult, "it");
                String strGroup = matchResult.getValue();
                Intrinsics.checkNotNullExpressionValue(strGroup, "group(...)");
                return strGroup;
            case 2:
                // Kinds 2 and 4 both return the material's category, and kinds 3 and 5 both return
                // its name.
                materialFinal = (MaterialFinal) obj;
                Intrinsics.checkNotNullParameter(materialFinal, "it");
                return materialFinal.category;
            case 3:
                materialFinal = (MaterialFinal) obj;
                Intrinsics.checkNotNullParameter(materialFinal, "it");
                return materialFinal.name;
            case 4:
                materialFinal = (MaterialFinal) obj;
                Intrinsics.checkNotNullParameter(materialFinal, "it");
                return materialFinal.category;
            case 5:
                materialFinal = (MaterialFinal) obj;
                Intrinsics.checkNotNullParameter(materialFinal, "it");
                return materialFinal.name;
            case 6:
                // Returns the Unicode string of one PDF text position.
                TextPosition textPosition = (TextPosition) obj;
                Intrinsics.checkNotNullParameter(textPosition, "it");
                String unicode = textPosition.getUnicode();
                Intrinsics.checkNotNullExpressionValue(unicode, "getUnicode(...)");
                return unicode;
            case 7:
                // Kinds 7 and 8 both return lastOpenedAt boxed as a Long.
                PdfDocument2 document = (PdfDocument2) obj;
                Intrinsics.checkNotNullParameter(document, "it");
                return Long.valueOf(document.lastOpenedAt);
            case 8:
                PdfDocument2 document2 = (PdfDocument2) obj;
                Intrinsics.checkNotNullParameter(document2, "it");
                return Long.valueOf(document2.lastOpenedAt);
            case 9:
                // Trims leading and trailing whitespace, so a blank line gives an empty string.
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "it");
                String trimmed = StringsKt.trim(line).toString();
                return trimmed;
            case 10:
                // Formats the low byte of the value as two upper-case hex digits: 10 gives 0A, and
                // 255, which becomes byte -1, gives FF.
                String hex = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
                return hex;
            case 11:
                PdfDocument2 pdfDocument2 = (PdfDocument2) obj;
                Intrinsics.checkNotNullParameter(pdfDocument2, "it");
                // The trash groups by the month the document was deleted.
                return Long.valueOf(pdfDocument2.deletedAt);
            case 12:
                String line2 = (String) obj;
                Intrinsics.checkNotNullParameter(line2, "it");
                // Prefixes a dash and a space, so cable becomes "- cable".
                String strConcat = "- ".concat(line2);
                return strConcat;
            case 13:
                pb.g_2 escalaPactada = (pb.g_2) obj;
                Intrinsics.checkNotNullParameter(escalaPactada, "<name for destructuring parameter 0>");
                // Formats the argument's a value with one decimal in the default locale, so the
                // decimal separator follows the device settings. The result goes to a helper
                // together with " m (", the b string and ")".
                return eg.d_2.i(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((Number) escalaPactada.a).doubleValue())}, 1)), " m (", (String) escalaPactada.b, ")");
            case 14:
                Trazo trazo = (Trazo) obj;
                Intrinsics.checkNotNullParameter(trazo, "it");
                // True when the stroke came from a DWG layer.
                return Boolean.valueOf(trazo.origenCapaDwg != null);
            case 15:
                String line3 = (String) obj;
                Intrinsics.checkNotNullParameter(line3, "linea");
                // The line is trimmed before it is split on commas, but the parts are not trimmed,
                // so " ab, 3 " gives AB and " 3". A line without exactly one comma, such as a,b,c
                // or ab, returns null.
                List parts = StringsKt.split(StringsKt.trim(line3).toString(), new String[]{","}, false, 0);
                if (parts.size() == 2) {
                    // Locale.ROOT keeps the upper-casing independent of the device language.
                    String strUpperCase = ((String) parts.get(0)).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(strUpperCase, "toUpperCase(...)");
                    pair = new pb.g_2(strUpperCase, parts.get(1));
                } else {
                    pair = null;
                }
                return pair;
            default:
                // Kind 16, and any kind outside 0 to 15, lands here and requires a MaterialItem.
                MaterialItem item = (MaterialItem) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                return CuantificadorActivity.computeMaterials(item);
        }
    }
}
