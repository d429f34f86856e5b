/*
 * Runs on invoke and always returns Unit. Only kind 22 acts, finishing the Activity held in the
 * target field of the UpdateDialogHelper passed as target; any other kind does nothing.
 */
package app.ui;

import android.app.Activity;

import app.ui2.UpdateDialogHelper;

/**
 * Action of a dialog button; kind 22 is "Salir" of the required-update dialog: the version can no
 * longer be used, so the activity that showed the dialog closes.
 */
public final class DialogActionListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int kind;

    public DialogActionListener(Object target, int kind) {
        // Arity 0 for the Kotlin Lambda base, as a Function0.
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 22:
                ((Activity) ((UpdateDialogHelper) this.target).target).finish();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
