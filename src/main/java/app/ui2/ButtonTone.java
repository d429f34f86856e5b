/*
 * Each tone pairs a drawable resource with an ARGB text colour, and callers read the two public
 * fields together.
 */
package app.ui2;

import com.example.obbevo.R;

/** Colour tones of action buttons, chips and snackbars: a background and the text colour readable on it. */
public enum ButtonTone {
    /**
     * The text colours are opaque dark shades. Hex literals above Integer.MAX_VALUE are stored by
     * Java as negative ints, which colour APIs accept.
     */
    CYAN(R.drawable.bg_tono_cyan, 0xFF006064),
    VERDE(R.drawable.bg_tono_verde, 0xFF1B5E20),
    AMBAR(R.drawable.bg_tono_ambar, 0xFF5D4037),
    ROJO(R.drawable.bg_tono_rojo, 0xFFB71C1C),
    GRIS(R.drawable.bg_tono_gris, 0xFF424242);

    public final int backgroundRes;
    public final int textColor;

    ButtonTone(int backgroundRes, int textColor) {
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
    }
}
