/*
 * Refreshes the radius text after each edit to the field it is attached to. It passes the band
 * holder, the radius view and the power, gain and signal inputs to updateRadiusText. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.obbevo.PlanoEditorActivity;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PlanoInputWatcher implements TextWatcher {
    public final PlanoEditorActivity editor;
    public final ObjectRef frequencyHolder;
    public final TextView radioView;
    public final EditText powerInput;
    public final EditText gainInput;
    public final EditText signalInput;

    public PlanoInputWatcher(PlanoEditorActivity editor, ObjectRef frequencyHolder, TextView radioView, EditText editText, EditText editText2, EditText editText3) {
        this.editor = editor;
        this.frequencyHolder = frequencyHolder;
        this.radioView = radioView;
        this.powerInput = editText;
        this.gainInput = editText2;
        this.signalInput = editText3;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.gainInput;
        EditText editText2 = this.signalInput;
        // This fires on every keystroke, so updateRadiusText also sees fields that are blank or
        // only partly typed.
        PlanoEditorActivity.updateRadiusText(this.editor, this.frequencyHolder, this.radioView, this.powerInput, editText, editText2);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
