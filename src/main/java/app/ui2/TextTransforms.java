/*
 * Stateless holder; PLAIN_TEXT first stringifies its input, so null yields the text null.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

/** Turns a plan text into plain text for the clipboard: MTEXT paragraph breaks become new lines, format codes go. */
public final class TextTransforms {
    /**
     * Paragraph breaks are replaced before the code pass, so that pass cannot strip them:
     * {\fArial|b1;Hi\PYo} becomes Hi, a new line, then Yo.
     */
    public static final Function1 PLAIN_TEXT = item -> String.valueOf(item).replace("\\P", "\n")
            .replaceAll("\\\\[A-Za-z][^;\\\\{}]*;", "").replace("{", "").replace("}", "");

    private TextTransforms() {
    }
}
