// AlertDialog.Builder.create() onto the app's own AlertDialog class (h.f_2), which create() cannot make: the
// builder's (private) AlertParams applied to the dialog's controller, from appcompat's package.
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
        // Unlike AlertDialog.Builder.create(), which also puts the builder's cancel, dismiss and
        // key listeners on the dialog, this returns without setting them.
        return dialog;
    }
}
