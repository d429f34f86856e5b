/*
 * Overrides writeString so that each string PDFBox emits is cut into words at blank glyphs. Each
 * word's text positions go to PdfWordHelpers.addWord together with the lines list the caller
 * supplied, which collects the results across calls.
 */
package app.ui2;

import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public final class WordSplitStripper extends PDFTextStripper {
    public final ArrayList lines;

    public WordSplitStripper(ArrayList arrayList) throws IOException {
        super();
        this.lines = arrayList;
    }

    @Override // com.tom_roush.pdfbox.text.PDFTextStripper
    public final void writeString(String text, List textPositions) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(textPositions, "textPositions");
        // Worked example: positions a, b, space, c give the word [a, b] when the blank is reached
        // and [c] after the loop. Adjacent blanks, or a leading blank, pass an empty sublist to
        // addWord.
        int size = textPositions.size();
        int i = 0;
        int wordStart = 0;
        ArrayList arrayList;
        while (true) {
            arrayList = this.lines;
            if (i >= size) break;
            String unicode = ((TextPosition) textPositions.get(i)).getUnicode();
            Intrinsics.checkNotNullExpressionValue(unicode, "getUnicode(...)");
            if (StringsKt.isBlank(unicode)) {
                PdfWordHelpers.addWord(textPositions.subList(wordStart, i), arrayList);
                wordStart = i + 1;
            }
            i++;
        }
        if (wordStart < textPositions.size()) {
            PdfWordHelpers.addWord(textPositions.subList(wordStart, textPositions.size()), arrayList);
        }
    }
}
