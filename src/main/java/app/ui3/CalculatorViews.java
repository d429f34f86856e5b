package app.ui3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the calculator layout.
 */
public final class CalculatorViews {
    /**
     * Field order matches the constructor parameter order one to one. Keep them aligned when
     * adding a view.
     */
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final MaterialButton buttonD;
    public final MaterialButton buttonE;
    public final MaterialButton buttonF;
    public final MaterialButton buttonG;
    public final EditText inputH;
    public final View dividerI;
    public final View dividerJ;
    public final LinearLayout rowK;
    public final LinearLayout rowL;
    public final AutoCompleteTextView dropdownM;
    public final AutoCompleteTextView dropdownN;
    public final AutoCompleteTextView dropdownO;
    public final AutoCompleteTextView dropdownP;
    public final AutoCompleteTextView dropdownQ;
    public final AutoCompleteTextView dropdownR;
    public final AutoCompleteTextView dropdownS;
    public final TextInputLayout layoutT;
    public final LinearLayout rowU;
    public final LinearLayout rowV;
    public final TextView labelW;
    public final TextView labelX;
    public final TextView labelY;
    public final TextView labelZ;
    public final TextView labelA2;
    /**
     * viewA0 to viewE0 are typed only as View, so a caller must cast them to reach widget
     * behaviour.
     */
    public final View viewA0;
    public final View viewB0;
    public final View viewC0;
    public final View viewD0;
    public final View viewE0;

    /**
     * root is accepted but never stored. Long runs of same-typed parameters mean a swapped
     * argument compiles without error. Null arguments are stored as null.
     */
    public CalculatorViews(
            ScrollView root,
            TextView labelA,
            TextView labelB,
            TextView labelC,
            MaterialButton buttonD,
            MaterialButton buttonE,
            MaterialButton buttonF,
            MaterialButton buttonG,
            EditText inputH,
            View dividerI,
            View dividerJ,
            LinearLayout rowK,
            LinearLayout rowL,
            AutoCompleteTextView dropdownM,
            AutoCompleteTextView dropdownN,
            AutoCompleteTextView dropdownO,
            AutoCompleteTextView dropdownP,
            AutoCompleteTextView dropdownQ,
            AutoCompleteTextView dropdownR,
            AutoCompleteTextView dropdownS,
            TextInputLayout layoutT,
            LinearLayout rowU,
            LinearLayout rowV,
            TextView labelW,
            TextView labelX,
            TextView labelY,
            TextView labelZ,
            TextView labelA2,
            View viewA0,
            View viewB0,
            View viewC0,
            View viewD0,
            View viewE0) {
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.buttonD = buttonD;
        this.buttonE = buttonE;
        this.buttonF = buttonF;
        this.buttonG = buttonG;
        this.inputH = inputH;
        this.dividerI = dividerI;
        this.dividerJ = dividerJ;
        this.rowK = rowK;
        this.rowL = rowL;
        this.dropdownM = dropdownM;
        this.dropdownN = dropdownN;
        this.dropdownO = dropdownO;
        this.dropdownP = dropdownP;
        this.dropdownQ = dropdownQ;
        this.dropdownR = dropdownR;
        this.dropdownS = dropdownS;
        this.layoutT = layoutT;
        this.rowU = rowU;
        this.rowV = rowV;
        this.labelW = labelW;
        this.labelX = labelX;
        this.labelY = labelY;
        this.labelZ = labelZ;
        // labelA2 is a separate field from labelA.
        this.labelA2 = labelA2;
        this.viewA0 = viewA0;
        this.viewB0 = viewB0;
        this.viewC0 = viewC0;
        this.viewD0 = viewD0;
        this.viewE0 = viewE0;
    }
}
