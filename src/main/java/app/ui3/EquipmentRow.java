/*
 * Groups the eight views of one equipment row so a caller can hold and pass a whole row as a
 * single value. The constructor only stores the references it is given and does no lookup or null
 * check. Every field is final, so a row object stays bound to the same views for its whole life.
 */
package app.ui3;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.textfield.TextInputEditText;

/** The views of one equipment row (item_poe_equipo) of CalcPoeActivity. */
public final class EquipmentRow {
    public final LinearLayout root;
    public final AppCompatImageButton deleteButton;
    public final TextInputEditText quantityInput;
    public final TextInputEditText distanceInput;
    public final TextInputEditText wattsInput;
    public final Spinner cableSpinner;
    public final Spinner nameSpinner;
    public final TextView numberText;

    public EquipmentRow(LinearLayout root, AppCompatImageButton deleteButton, TextInputEditText quantityInput,
                        TextInputEditText distanceInput, TextInputEditText wattsInput, Spinner cableSpinner,
                        Spinner nameSpinner, TextView numberText) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.quantityInput = quantityInput;
        this.distanceInput = distanceInput;
        this.wattsInput = wattsInput;
        this.cableSpinner = cableSpinner;
        this.nameSpinner = nameSpinner;
        this.numberText = numberText;
    }
}
