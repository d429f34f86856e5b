/*
 * Adapts a dialog cancel event to a no-argument Kotlin function. Each cancel invokes the stored
 * callback and ignores both the dialog argument and the callback's result.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final Function0 onCancelar;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Function0 callback = this.onCancelar;
        callback.invoke();
    }

    public CancelListener(Function0 onCancelar) {
        this.onCancelar = onCancelar;
    }
}
