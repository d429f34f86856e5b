/*
 * Colour data and view helpers for a colour picker. Static fields hold a fixed preset list and a
 * shared recent list. One helper styles two MaterialButtons as an opposite pair, and another
 * paints a swatch and fills a hex field from a string kept in a Ref.ObjectRef.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import app.ui3.BrowserBinding;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public abstract class ColorPalette {

    /**
     * Sixty-four strings, each a '#' followed by six hex digits, so every entry is in a form
     * Color.parseColor accepts; they pass through qb.i.l0 once, when the class loads.
     */
    public static final List presetColors;
    /**
     * Static, so one list is shared by every caller for the life of the process; it starts empty.
     */
    public static final ArrayList recentColors;

    static {
        String[] strArr = {"#FFFFFF", "#EEEEEE", "#B0BEC5", "#78909C", "#546E7A", "#37474F", "#212121", "#000000", "#FFCDD2", "#EF5350", "#F44336", "#D32F2F", "#FF8A80", "#E57373", "#C62828", "#B71C1C", "#FFE0B2", "#FFA726", "#FF9800", "#F57C00", "#FFCC80", "#FB8C00", "#EF6C00", "#E65100", "#FFF9C4", "#FFEB3B", "#FDD835", "#F9A825", "#FFF59D", "#FBC02D", "#F57F17", "#FF6F00", "#C8E6C9", "#66BB6A", "#4CAF50", "#388E3C", "#A5D6A7", "#43A047", "#2E7D32", "#1B5E20", "#B2EBF2", "#26C6DA", "#00BCD4", "#0097A7", "#80DEEA", "#00ACC1", "#00838F", "#006064", "#BBDEFB", "#42A5F5", "#2196F3", "#1976D2", "#90CAF9", "#1E88E5", "#1565C0", "#0D47A1", "#D1C4E9", "#AB47BC", "#9C27B0", "#7B1FA2", "#E1BEE7", "#8E24AA", "#6A1B9A", "#4A148C"};
        presetColors = qb.i.l0(strArr);
        recentColors = new ArrayList();
    }

    // Highlights the second button when z is true, otherwise the first one
    public static final void updateModeButtons(BrowserBinding browserBinding, float f, boolean z) {
        // The two buttons always get opposite styles, so exactly one shows the filled, borderless
        // look. f scales the 1-unit stroke, which is truncated to int: f = 2.75 gives a 2 px
        // stroke.
        MaterialButton materialButton = (MaterialButton) browserBinding.firstButton;
        if (z) {
            materialButton.setBackgroundColor(0);
            materialButton.setTextColor(Color.parseColor("#AEAEB2"));
            materialButton.setStrokeWidth((int) (1 * f));
        } else {
            materialButton.setBackgroundColor(Color.parseColor("#00E5FF"));
            materialButton.setTextColor(-16777216);
            materialButton.setStrokeWidth(0);
        }
        MaterialButton materialButton2 = (MaterialButton) browserBinding.secondButton;
        if (z) {
            materialButton2.setBackgroundColor(Color.parseColor("#00E5FF"));
            materialButton2.setTextColor(-16777216);
            materialButton2.setStrokeWidth(0);
        } else {
            materialButton2.setBackgroundColor(0);
            materialButton2.setTextColor(Color.parseColor("#AEAEB2"));
            materialButton2.setStrokeWidth((int) (1 * f));
        }
    }

    /** Shows the colour held in mutableHolder in the picker's preview (swatch and hex field). */
    public static final void bindColorPreview(BrowserBinding browserBinding, kotlin.jvm.internal.Ref.ObjectRef mutableHolder) {
        showColor(browserBinding, mutableHolder);
    }

    // Falls back to red when the stored value is not a valid color
    public static final void showColor(BrowserBinding browserBinding, kotlin.jvm.internal.Ref.ObjectRef mutableHolder) {
        int color;
        View view = browserBinding.swatch;
        String value = (String) mutableHolder.element;
        try {
            // Color.parseColor needs a leading '#' or a known colour name, so a stored 'F44336'
            // without its '#', or a null value, ends up in the catch.
            color = Color.parseColor(value);
        } catch (Exception unused) {
            color = -65536;
        }
        // The swatch uses the parsed colour, while the hex field shows the stored string minus its
        // '#'; for example '#00BCD4' is shown as '00BCD4'.
        view.setBackgroundTintList(ColorStateList.valueOf(color));
        ((EditText) browserBinding.hexInput).setText(StringsKt.removePrefix((String) mutableHolder.element, "#"));
    }
}
