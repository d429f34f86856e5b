/*
 * Handles a dialog click using the EditText the listener was built with. Branch 0 writes non-empty
 * text as the project's name, shows it in the binding's dividerW view and calls refreshUi. Any
 * other branch parses the text as a number and either applies it as a custom scale or reports
 * invalid input.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import app.ui3.DrawingScreenBinding;
import u3.HashUtils;
import com.example.obbevo.PlanoEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Dialog button handler of the plan editor: branch 0 renames the project, the other sets a custom scale.
public final class DialogClickListener3 implements DialogInterface.OnClickListener {

    public final int branch;
    public final EditText input;
    public final PlanoEditorActivity activity;

    public DialogClickListener3(EditText editText, PlanoEditorActivity planoEditorActivity, int i) {
        this.branch = i;
        this.input = editText;
        this.activity = planoEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.branch) {
            case 0:
                int i = PlanoEditorActivity.DEFAULT_VALUE;
                String strTextOf = HashUtils.textOf(this.input);
                PlanoEditorActivity planoEditorActivity = this.activity;
                // Empty text does nothing at all, not even a message.
                if (strTextOf.length() > 0) {
                    PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                    if (planoProyecto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    // The name is set before the binding check, so if binding were still
                    // uninitialized the rename would already have happened when the exception is
                    // thrown.
                    planoProyecto.nombre = strTextOf;
                    DrawingScreenBinding drawingScreenBinding = planoEditorActivity.binding;
                    if (drawingScreenBinding != null) {
                        ((TextView) drawingScreenBinding.dividerW).setText(strTextOf);
                        planoEditorActivity.refreshUi();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            default:
                int i2 = PlanoEditorActivity.DEFAULT_VALUE;
                Double dParseNumber = StringsKt.toDoubleOrNull(this.input.getText().toString());
                PlanoEditorActivity planoEditorActivity2 = this.activity;
                // Parsing must succeed and give a value above zero: "2.5" calls applyScale(2.5,
                // "Personalizado", ""), while "0", "-3" or "abc" shows the error message instead.
                if (dParseNumber != null && !(dParseNumber.doubleValue() <= 0.0d)) {
                    planoEditorActivity2.applyScale(dParseNumber.doubleValue(), "Personalizado", "");
                    break;
                } else {
                    planoEditorActivity2.showMessage("Ingresa un n\u00famero v\u00e1lido", false);
                    break;
                }
        }
    }
}
