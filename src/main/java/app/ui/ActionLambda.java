package app.ui;

import app.ui2.ButtonTone;
import app.ui2.InputSource;
import app.ui2.PlanAnnotation;
import app.ui2.PlanoView;
import app.ui2.SelectionResult;

import com.example.obbevo.VisorPlanosDwgActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Small actions run from buttons and dialogs, by kind (R8 merged them into one class):
 * 14 = delete the DWG viewer's plan selection, 15 = choose what draws on the plan,
 * 16 = delete a text annotation of the plan.
 */
public final class ActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionLambda(int kind, Object target, Object extra) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 14: {
                VisorPlanosDwgActivity activity = (VisorPlanosDwgActivity) target;
                SelectionResult selection = (SelectionResult) extra;
                PlanoView view = activity.vistaLienzo;
                // One undo step holds the hidden entities and the removed annotations.
                view.pushUndo();
                view.eraseUndoSaved = true;
                HashSet picked = new HashSet();
                for (Object annotation : (List) view.pickedAnnotations) {
                    picked.add(((PlanAnnotation) annotation).id);
                }
                view.annotations.removeIf(annotation -> picked.contains(((PlanAnnotation) annotation).id));
                view.eraseRemovedAnnotations = !picked.isEmpty();
                view.hideEntities(selection.entities);
                view.finishErase();
                view.eraseUndoSaved = false;
                view.clearPlanSelection();
                activity.showHint("Borrados " + (selection.entities.size() + picked.size()) + " objetos", ButtonTone.VERDE);
                return Unit.INSTANCE;
            }
            case 15: {
                VisorPlanosDwgActivity activity = (VisorPlanosDwgActivity) target;
                activity.vistaLienzo.inputSource = (InputSource) extra;
                activity.showHint("Modo de dibujo: " + VisorPlanosDwgActivity.describeTouchMode((InputSource) extra), ButtonTone.CYAN);
                return Unit.INSTANCE;
            }
            case 16: {
                VisorPlanosDwgActivity activity = (VisorPlanosDwgActivity) target;
                PlanAnnotation text = (PlanAnnotation) extra;
                PlanoView view = activity.vistaLienzo;
                view.pushUndo();
                ArrayList annotations = view.annotations;
                annotations.removeIf(annotation -> ((PlanAnnotation) annotation).id == text.id);
                view.selectedIds.remove(text.id);
                view.notifyAnnotationsChanged();
                view.notifySelection();
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
