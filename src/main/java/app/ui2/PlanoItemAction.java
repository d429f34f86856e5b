package app.ui2;

import com.example.obbevo.PlanoEditorActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * The two constructors differ only in argument order. (PlanObject, activity, flag) duplicates, and
 * (activity, PlanObject, flag) deletes. Swapping the arguments switches the action.
 */
public final class PlanoItemAction extends Lambda implements Function0 {

    public final int kind; // 0 = duplicar al lado, 1 = eliminar

    public final PlanObject item;

    public final PlanoEditorActivity activity;

    public final BooleanRef modified;

    public PlanoItemAction(PlanObject planObject, PlanoEditorActivity planoEditorActivity, BooleanRef flag) {
        super(0);
        this.kind = 0;
        this.item = planObject;
        this.activity = planoEditorActivity;
        this.modified = flag;
    }

    public PlanoItemAction(PlanoEditorActivity planoEditorActivity, PlanObject planObject, BooleanRef flag) {
        super(0);
        this.kind = 1;
        this.activity = planoEditorActivity;
        this.item = planObject;
        this.modified = flag;
    }

    @Override
    public final Object invoke() {
        PlanObject item;
        switch (this.kind) {
            case 0:
                // Both actions close the object menu before changing the project.
                PlanoEditorActivity.cerrarMenuObjeto(this.modified, this.activity);
                item = this.item;
                // Example: width 0.5 gives 0.6, and with escala 2 the offset is 0.6·2·100 = 120.
                // At angle 0 the copy sits at x+120, same y.
                double d = item.width + 0.1d;
                PlanoProyecto proyecto = this.activity.proyecto;
                if (proyecto != null) {
                    float f = (float) ((d * proyecto.escalaPxPorCm) * 100.0d);
                    double radians = Math.toRadians(item.angleDegrees);
                    PlanoProyecto proyecto2 = this.activity.proyecto;
                    if (proyecto2 != null) {
                        // The copy is added along the object's own rotation, so it sits beside the
                        // original rather than on top of it.
                        proyecto2.objetos.add(PlanObject.copy(item, item.x + ((float) (Math.cos(radians) * ((double) f))), item.y + ((float) (Math.sin(radians) * ((double) f))), 124));
                        this.activity.refrescarPlano();
                        this.activity.mostrarMensaje("Copia puesta al lado. Arrástrala a su lugar.", false);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                throw null;
            default:
                PlanoEditorActivity.cerrarMenuObjeto(this.modified, this.activity);
                PlanoProyecto proyecto3 = this.activity.proyecto;
                // A project that was never loaded throws instead of skipping the delete.
                if (proyecto3 != null) {
                    proyecto3.objetos.remove(this.item);
                    this.activity.refrescarPlano();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                throw null;
        }
    }
}
