/*
 * Waits until the dialog is shown to wire its positive button, then passes the input fields,
 * activity, edited item and aperture state to a PlanoApplyClickListener that handles the press.
 * The constructor only stores its arguments, and onShow does the work.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.obbevo.PlanoEditorActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import h.f_2;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final f_2 dialogHolder;
    public final EditText nameInput;
    public final EditText widthInput;
    public final EditText heightInput;
    public final EditText depthInput;
    public final PlanoEditorActivity activity;
    public final ObjectRef item;
    public final ApPoint apertureState;

    public DialogShowListener(EditText nameInput, EditText widthInput, EditText heightInput,
                              EditText depthInput, PlanoEditorActivity activity, ObjectRef item,
                              f_2 dialogHolder, ApPoint apertureState) {
        this.dialogHolder = dialogHolder;
        this.nameInput = nameInput;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
        this.depthInput = depthInput;
        this.activity = activity;
        this.item = item;
        this.apertureState = apertureState;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ApPoint ap = this.apertureState;
        // Throws when the aperture state is null, before any listener is attached.
        Intrinsics.checkNotNullParameter(ap, "$ap");
        f_2 dialog2 = this.dialogHolder;
        // The button is looked up from the dialog each time it is shown. The same dialog object is
        // passed to the click listener so the press handler can act on it.
        dialog2.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new PlanoApplyClickListener(this.nameInput, this.widthInput, this.heightInput, this.depthInput, this.activity, this.item, dialog2, ap));
    }
}
