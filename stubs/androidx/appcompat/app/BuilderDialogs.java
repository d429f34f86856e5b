// What appcompat's AlertDialog.Builder.create() does, onto a dialog of the app's own AlertDialog class (h.f_2,
// which create() cannot make): the builder's AlertController.AlertParams (private to the builder) are applied to
// the dialog's controller, then its cancel handling is set. In appcompat's package, where those are reachable.
package androidx.appcompat.app;

import java.lang.reflect.Field;

public final class BuilderDialogs {
    public static <D extends AlertDialog> D create(AlertDialog.Builder builder, D dialog) {
        AlertController.AlertParams params;
        try {
            Field p = AlertDialog.Builder.class.getDeclaredField("P");
            p.setAccessible(true);
            params = (AlertController.AlertParams) p.get(builder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        params.apply(dialog.mAlert);
        dialog.setCancelable(params.mCancelable);
        if (params.mCancelable) dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(params.mOnCancelListener);
        dialog.setOnDismissListener(params.mOnDismissListener);
        if (params.mOnKeyListener != null) dialog.setOnKeyListener(params.mOnKeyListener);
        return dialog;
    }
}
