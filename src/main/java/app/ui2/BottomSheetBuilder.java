/*
 * A thin subclass of SheetDialog. Its static helpers turn a bitmask into default text and action,
 * and its instance shortcuts add a cancel button or set the content.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The app's bottom sheet (SheetDialog) under the name the quote and plan screens use, with the
 * button and content calls they make under their own names.
 */
public final class BottomSheetBuilder extends SheetDialog {
    public BottomSheetBuilder(Context context) {
        super(context);
    }

    /** A plain button; bit 1 of mask gives the text "Cancelar", bit 2 an action that only closes. */
    public static void addButton(SheetDialog sheet, String texto, Object alTocar, int mask) {
        // E.g. mask 3 gives the text "Cancelar" with the no-op action and ignores both texto and
        // alTocar. With mask 0, alTocar must be a Function0 or the cast throws.
        sheet.addButton((mask & 1) != 0 ? "Cancelar" : texto, (mask & 2) != 0 ? ValorLazyGemini.SIN_ACCION_2 : (Function0) alTocar);
    }

    /**
     * Behaves exactly like addButton, mask included.
     */
    public static void addCloseButton$default(SheetDialog sheet, String texto, Object alTocar, int mask) {
        addButton(sheet, texto, alTocar, mask);
    }

    public final void addCancelButton() {
        // Mask 3 supplies both the text and the action, so the null arguments are never read.
        addButton(this, null, null, 3);
    }

    /** Puts a whole form (such as the concept sheet) into the sheet's content area. */
    public final void buildDrawer(View content) {
        addContentView(content);
    }
}
