/*
 * One-argument callback that turns a Boolean save result into a snackbar on the stored view. kind
 * picks the success text: one per value from 0 to 7, and a ninth for every other kind. Failure
 * always shows the same connectivity text. The tone is VERDE on success and ROJO on failure, and
 * each call returns Unit.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveResultMessage extends Lambda implements Function1 {

    /**
     * Any value outside 0 to 7, negative included, falls through to the default message.
     */
    public final int kind;

    public final View view;

    /**
     * view is stored as given and passed on to ObbevoHelpers.showSnackbar on every call.
     */
    public SaveResultMessage(View view, int kind) {
        super(1);
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing casts obj to Boolean, so a null or non-Boolean argument throws before
                // any message is shown.
                boolean success0 = (Boolean) obj;
                View view0 = this.view;
                // Text and tone are chosen from the same flag, so a success message never appears
                // with ROJO.
                ObbevoHelpers.showSnackbar(view0, success0 ? "Calificación enviada. Gracias." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", success0 ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            case 1:
                boolean success1 = (Boolean) obj;
                View view1 = this.view;
                ObbevoHelpers.showSnackbar(view1, success1 ? "Proyecto cancelado." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", success1 ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            case 2:
                boolean success2 = (Boolean) obj;
                View view2 = this.view;
                ObbevoHelpers.showSnackbar(view2, success2 ? "Proyecto en curso. ¡Éxito!" : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", success2 ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            case 3:
                boolean success3 = (Boolean) obj;
                View view3 = this.view;
                ObbevoHelpers.showSnackbar(view3, success3 ? "Listo, no se registró el proyecto." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", success3 ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            case 4:
                boolean success4 = (Boolean) obj;
                View view4 = this.view;
                ObbevoHelpers.showSnackbar(view4, success4 ? "Enviado. El administrador revisará el caso; ya puedes subir evidencia." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", success4 ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            case 5:
                boolean success5 = (Boolean) obj;
                View view5 = this.view;
                ObbevoHelpers.showSnackbar(view5, success5 ? "Respuesta enviada." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", success5 ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            case 6:
                boolean success6 = (Boolean) obj;
                View view6 = this.view;
                ObbevoHelpers.showSnackbar(view6, success6 ? "Proyecto finalizado. Ahora puedes calificar." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", success6 ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            case 7:
                boolean success7 = (Boolean) obj;
                View view7 = this.view;
                ObbevoHelpers.showSnackbar(view7, success7 ? "Sigue en curso." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", success7 ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
            // The default case carries a real message, so a new message needs a new numbered case
            // above it rather than reusing the default.
            default:
                boolean success8 = (Boolean) obj;
                View view8 = this.view;
                // Example: kind 8 with true shows the default success text in VERDE; kind 5 with
                // false shows the shared failure text in ROJO.
                ObbevoHelpers.showSnackbar(view8, success8 ? "Evidencia enviada." : "No se pudo guardar. Revisa tu internet e intenta de nuevo.", success8 ? ButtonTone.VERDE : ButtonTone.ROJO);
                return Unit.INSTANCE;
        }
    }
}
