/*
 * Carries references to the fire system screen's views, set once by the constructor into final
 * fields. Each view has a positional field name. The title text and the 22 dropdowns also get a
 * second field under the layout id the screen uses, so both names refer to the same object. The
 * other views, namely the inputs, rows, cards, switches, input layouts and labels, have only their
 * positional name. Nothing here inflates, finds or null-checks views; the caller supplies all of
 * them.
 */
package app.ui3;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.obbevo.FireSystemView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the fire system layout.
 */
public final class FireSystemViews {
    /**
     * Positional names carry no meaning beyond the order they are assigned in. A caller must
     * follow the constructor's parameter order, not this declaration order.
     */
    public final ScrollView rootScroll;
    public final TextView titleText;
    /**
     * cardPrimary and cardSecondary are the third and fourth parameters, side by side, although
     * their fields are declared far apart.
     */
    public final MaterialCardView cardPrimary;
    /**
     * In the parameter list, fireSystemPrimary comes just before the sixteen rows and
     * fireSystemSecondary just after them.
     */
    public final FireSystemView fireSystemPrimary;
    /**
     * The inputs are grouped differently here than in the parameters, which run inputE through
     * inputZ and then inputA, so inputA is the last text input passed.
     */
    public final TextInputEditText inputE;
    public final TextInputEditText inputF;
    public final TextInputEditText inputG;
    public final TextInputEditText inputH;
    public final TextInputEditText inputI;
    public final TextInputEditText inputJ;
    public final TextInputEditText inputK;
    /**
     * Sixteen rows, rowC through rowR, are passed as one consecutive run of parameters, although
     * the fields split them around cardSecondary and fireSystemSecondary.
     */
    public final LinearLayout rowC;
    public final LinearLayout rowD;
    public final LinearLayout rowE;
    public final LinearLayout rowF;
    public final LinearLayout rowG;
    public final LinearLayout rowH;
    public final LinearLayout rowI;
    public final LinearLayout rowJ;
    public final MaterialCardView cardSecondary;
    public final FireSystemView fireSystemSecondary;
    public final LinearLayout rowK;
    public final LinearLayout rowL;
    public final LinearLayout rowM;
    public final LinearLayout rowN;
    public final LinearLayout rowO;
    public final LinearLayout rowP;
    public final LinearLayout rowQ;
    public final LinearLayout rowR;
    public final TextInputEditText inputL;
    public final TextInputEditText inputM;
    public final TextInputEditText inputN;
    public final TextInputEditText inputO;
    public final TextInputEditText inputP;
    public final TextInputEditText inputQ;
    public final TextInputEditText inputR;
    public final TextInputEditText inputS;
    /**
     * dropdownT through dropdownO0 form one run of 22 parameters, and each is also stored under an
     * id name. Read in parameter order, those id names are sorted alphabetically, which gives a
     * quick way to check the mapping.
     */
    public final AutoCompleteTextView dropdownT;
    public final AutoCompleteTextView dropdownU;
    public final AutoCompleteTextView dropdownV;
    public final AutoCompleteTextView dropdownW;
    public final AutoCompleteTextView dropdownX;
    public final AutoCompleteTextView dropdownY;
    public final AutoCompleteTextView dropdownZ;
    public final AutoCompleteTextView dropdownA0;
    public final AutoCompleteTextView dropdownB0;
    public final AutoCompleteTextView dropdownC0;
    public final AutoCompleteTextView dropdownD0;
    public final AutoCompleteTextView dropdownE0;
    /**
     * The switches, input layouts and labels below have only their positional names, so code
     * elsewhere must reach them through these fields.
     */
    public final MaterialSwitch switchP0;
    public final MaterialSwitch switchQ0;
    /**
     * Six TextInputLayouts, layoutR0 to layoutW0, are passed after the two switches and before the
     * nine labels.
     */
    public final TextInputLayout layoutR0;
    public final TextInputLayout layoutS0;
    public final TextInputLayout layoutT0;
    public final TextInputLayout layoutU0;
    public final TextInputLayout layoutV0;
    public final TextInputLayout layoutW0;
    public final AutoCompleteTextView dropdownF0;
    public final AutoCompleteTextView dropdownG0;
    public final AutoCompleteTextView dropdownH0;
    public final AutoCompleteTextView dropdownI0;
    public final AutoCompleteTextView dropdownJ0;
    public final AutoCompleteTextView dropdownK0;
    public final AutoCompleteTextView dropdownL0;
    public final AutoCompleteTextView dropdownM0;
    public final AutoCompleteTextView dropdownN0;
    public final AutoCompleteTextView dropdownO0;
    /**
     * Labels X0, Y0 and Z0 come before A0 to F0, both in the fields and in the parameters;
     * together they close the parameter list.
     */
    public final TextView labelX0;
    public final TextView labelY0;
    public final TextView labelZ0;
    public final TextView labelA0;
    public final TextView labelB0;
    public final TextView labelC0;
    public final TextView labelD0;
    public final TextView labelE0;
    public final TextView labelF0;
    /**
     * inputA is declared after the labels, and as a parameter it follows inputZ.
     */
    public final TextInputEditText inputA;
    public final TextInputEditText inputT;
    public final TextInputEditText inputU;
    public final TextInputEditText inputV;
    public final TextInputEditText inputW;
    public final TextInputEditText inputX;
    public final TextInputEditText inputY;
    public final TextInputEditText inputZ;

    /** The same views under their layout ids, as the screen names them. */
    public final TextView btnCalculate;
    public final AutoCompleteTextView spinnerAnnModel;
    public final AutoCompleteTextView spinnerBrand;
    public final AutoCompleteTextView spinnerCtrlNacCount;
    public final AutoCompleteTextView spinnerCtrlNacModel1;
    public final AutoCompleteTextView spinnerCtrlNacModel2;
    public final AutoCompleteTextView spinnerCtrlNacModel3;
    public final AutoCompleteTextView spinnerCtrlNacModel4;
    public final AutoCompleteTextView spinnerCtrlNacModel5;
    public final AutoCompleteTextView spinnerCtrlNacModel6;
    public final AutoCompleteTextView spinnerCtrlNacModel7;
    public final AutoCompleteTextView spinnerCtrlNacModel8;
    public final AutoCompleteTextView spinnerModel;
    public final AutoCompleteTextView spinnerNacCount;
    public final AutoCompleteTextView spinnerNacType1;
    public final AutoCompleteTextView spinnerNacType2;
    public final AutoCompleteTextView spinnerNacType3;
    public final AutoCompleteTextView spinnerNacType4;
    public final AutoCompleteTextView spinnerNacType5;
    public final AutoCompleteTextView spinnerNacType6;
    public final AutoCompleteTextView spinnerNacType7;
    public final AutoCompleteTextView spinnerNacType8;
    public final AutoCompleteTextView spinnerSlcClass;

    /**
     * Every view is taken positionally and none is checked for null. Many parameters share a type,
     * for example 23 TextInputEditTexts and 22 AutoCompleteTextViews, so an argument moved within
     * its type group compiles and quietly binds a name to the wrong view.
     */
    public FireSystemViews(
            ScrollView rootScroll,
            TextView titleText,
            MaterialCardView cardPrimary,
            MaterialCardView cardSecondary,
            TextInputEditText inputE,
            TextInputEditText inputF,
            TextInputEditText inputG,
            TextInputEditText inputH,
            TextInputEditText inputI,
            TextInputEditText inputJ,
            TextInputEditText inputK,
            TextInputEditText inputL,
            TextInputEditText inputM,
            TextInputEditText inputN,
            TextInputEditText inputO,
            TextInputEditText inputP,
            TextInputEditText inputQ,
            TextInputEditText inputR,
            TextInputEditText inputS,
            TextInputEditText inputT,
            TextInputEditText inputU,
            TextInputEditText inputV,
            TextInputEditText inputW,
            TextInputEditText inputX,
            TextInputEditText inputY,
            TextInputEditText inputZ,
            TextInputEditText inputA,
            FireSystemView fireSystemPrimary,
            LinearLayout rowC,
            LinearLayout rowD,
            LinearLayout rowE,
            LinearLayout rowF,
            LinearLayout rowG,
            LinearLayout rowH,
            LinearLayout rowI,
            LinearLayout rowJ,
            LinearLayout rowK,
            LinearLayout rowL,
            LinearLayout rowM,
            LinearLayout rowN,
            LinearLayout rowO,
            LinearLayout rowP,
            LinearLayout rowQ,
            LinearLayout rowR,
            FireSystemView fireSystemSecondary,
            AutoCompleteTextView dropdownT,
            AutoCompleteTextView dropdownU,
            AutoCompleteTextView dropdownV,
            AutoCompleteTextView dropdownW,
            AutoCompleteTextView dropdownX,
            AutoCompleteTextView dropdownY,
            AutoCompleteTextView dropdownZ,
            AutoCompleteTextView dropdownA0,
            AutoCompleteTextView dropdownB0,
            AutoCompleteTextView dropdownC0,
            AutoCompleteTextView dropdownD0,
            AutoCompleteTextView dropdownE0,
            AutoCompleteTextView dropdownF0,
            AutoCompleteTextView dropdownG0,
            AutoCompleteTextView dropdownH0,
            AutoCompleteTextView dropdownI0,
            AutoCompleteTextView dropdownJ0,
            AutoCompleteTextView dropdownK0,
            AutoCompleteTextView dropdownL0,
            AutoCompleteTextView dropdownM0,
            AutoCompleteTextView dropdownN0,
            AutoCompleteTextView dropdownO0,
            MaterialSwitch switchP0,
            MaterialSwitch switchQ0,
            TextInputLayout layoutR0,
            TextInputLayout layoutS0,
            TextInputLayout layoutT0,
            TextInputLayout layoutU0,
            TextInputLayout layoutV0,
            TextInputLayout layoutW0,
            TextView labelX0,
            TextView labelY0,
            TextView labelZ0,
            TextView labelA0,
            TextView labelB0,
            TextView labelC0,
            TextView labelD0,
            TextView labelE0,
            TextView labelF0) {
        // Positional assignments run first and the id aliases after. Every alias reads a
        // parameter, not a field, so this order does not affect the result.
        this.rootScroll = rootScroll;
        this.titleText = titleText;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.inputE = inputE;
        this.inputF = inputF;
        this.inputG = inputG;
        this.inputH = inputH;
        this.inputI = inputI;
        this.inputJ = inputJ;
        this.inputK = inputK;
        this.inputL = inputL;
        this.inputM = inputM;
        this.inputN = inputN;
        this.inputO = inputO;
        this.inputP = inputP;
        this.inputQ = inputQ;
        this.inputR = inputR;
        this.inputS = inputS;
        this.inputT = inputT;
        this.inputU = inputU;
        this.inputV = inputV;
        this.inputW = inputW;
        this.inputX = inputX;
        this.inputY = inputY;
        this.inputZ = inputZ;
        this.inputA = inputA;
        this.fireSystemPrimary = fireSystemPrimary;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.rowH = rowH;
        this.rowI = rowI;
        this.rowJ = rowJ;
        this.rowK = rowK;
        this.rowL = rowL;
        this.rowM = rowM;
        this.rowN = rowN;
        this.rowO = rowO;
        this.rowP = rowP;
        this.rowQ = rowQ;
        this.rowR = rowR;
        this.fireSystemSecondary = fireSystemSecondary;
        this.dropdownT = dropdownT;
        this.dropdownU = dropdownU;
        this.dropdownV = dropdownV;
        this.dropdownW = dropdownW;
        this.dropdownX = dropdownX;
        this.dropdownY = dropdownY;
        this.dropdownZ = dropdownZ;
        this.dropdownA0 = dropdownA0;
        this.dropdownB0 = dropdownB0;
        this.dropdownC0 = dropdownC0;
        this.dropdownD0 = dropdownD0;
        this.dropdownE0 = dropdownE0;
        this.dropdownF0 = dropdownF0;
        this.dropdownG0 = dropdownG0;
        this.dropdownH0 = dropdownH0;
        this.dropdownI0 = dropdownI0;
        this.dropdownJ0 = dropdownJ0;
        this.dropdownK0 = dropdownK0;
        this.dropdownL0 = dropdownL0;
        this.dropdownM0 = dropdownM0;
        this.dropdownN0 = dropdownN0;
        this.dropdownO0 = dropdownO0;
        this.switchP0 = switchP0;
        this.switchQ0 = switchQ0;
        this.layoutR0 = layoutR0;
        this.layoutS0 = layoutS0;
        this.layoutT0 = layoutT0;
        this.layoutU0 = layoutU0;
        this.layoutV0 = layoutV0;
        this.layoutW0 = layoutW0;
        this.labelX0 = labelX0;
        this.labelY0 = labelY0;
        this.labelZ0 = labelZ0;
        this.labelA0 = labelA0;
        this.labelB0 = labelB0;
        this.labelC0 = labelC0;
        this.labelD0 = labelD0;
        this.labelE0 = labelE0;
        this.labelF0 = labelF0;
        // btnCalculate is the same TextView as titleText; it is the only alias that is not a
        // dropdown.
        this.btnCalculate = titleText;
        // Alias pairs follow the parameter run: dropdownT becomes spinnerAnnModel, dropdownU
        // becomes spinnerBrand, and so on until dropdownO0 becomes spinnerSlcClass.
        this.spinnerAnnModel = dropdownT;
        this.spinnerBrand = dropdownU;
        this.spinnerCtrlNacCount = dropdownV;
        // dropdownW through dropdownD0 fill spinnerCtrlNacModel1 through spinnerCtrlNacModel8, in
        // order.
        this.spinnerCtrlNacModel1 = dropdownW;
        this.spinnerCtrlNacModel2 = dropdownX;
        this.spinnerCtrlNacModel3 = dropdownY;
        this.spinnerCtrlNacModel4 = dropdownZ;
        this.spinnerCtrlNacModel5 = dropdownA0;
        this.spinnerCtrlNacModel6 = dropdownB0;
        this.spinnerCtrlNacModel7 = dropdownC0;
        this.spinnerCtrlNacModel8 = dropdownD0;
        this.spinnerModel = dropdownE0;
        // dropdownF0 starts the second run: it becomes spinnerNacCount, then dropdownG0 to
        // dropdownN0 become spinnerNacType1 through spinnerNacType8.
        this.spinnerNacCount = dropdownF0;
        this.spinnerNacType1 = dropdownG0;
        this.spinnerNacType2 = dropdownH0;
        this.spinnerNacType3 = dropdownI0;
        this.spinnerNacType4 = dropdownJ0;
        this.spinnerNacType5 = dropdownK0;
        this.spinnerNacType6 = dropdownL0;
        this.spinnerNacType7 = dropdownM0;
        this.spinnerNacType8 = dropdownN0;
        this.spinnerSlcClass = dropdownO0;
    }
}
