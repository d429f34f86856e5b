/*
 * Shows a green or red snackbar on the given view for a boolean save result, with mode choosing
 * between the sent-and-awaiting-confirmation wording and the report-sent wording.
 */
package app.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveStatusCallback extends Lambda implements Function1 {
    public final int mode;
    public final View view;
    public final String message;

    public SaveStatusCallback(View view, String message, int mode) {
        super(1);
        this.mode = mode;
        this.view = view;
        this.message = message;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                // p1 must be a Boolean. message is inserted into the success text only, and the
                // failure text is the same in both modes.
                boolean it = (Boolean) p1;
                ObbevoHelpers.showSnackbar(view, it ? "Enviado. Esperando que " + message + " lo confirme." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", it ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            }
            default: {
                boolean it = (Boolean) p1;
                ObbevoHelpers.showSnackbar(view, it ? "Reporte enviado. " + message + " tiene 7 días para contestar." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", it ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            }
        }
    }
}
