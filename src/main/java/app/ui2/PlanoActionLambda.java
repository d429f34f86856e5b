/*
 * Runs one of three edits on an opening in the floor-plan editor, chosen by kind: toggle between
 * window and door, duplicate beside the original, or delete. Every branch first calls
 * closeActionMenu with the shared lock. It then changes the opening or the project's aberturas
 * list and asks the activity to redraw.
 */
package app.ui2;

import com.example.obbevo.PlanoEditorActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlanoActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final PlanoEditorActivity activity;
    public final Opening item;
    public final BooleanRef lock;

    public PlanoActionLambda(PlanoEditorActivity activity, Opening item, BooleanRef lock) {
        super(0);
        // The three-argument constructor always builds the delete action.
        this.kind = 2;
        this.activity = activity;
        this.item = item;
        this.lock = lock;
    }

    public PlanoActionLambda(Opening item, PlanoEditorActivity activity, BooleanRef lock, int index) {
        super(0);
        this.kind = index;
        this.item = item;
        this.activity = activity;
        this.lock = lock;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0: {
                BooleanRef mutableFlag = this.lock;
                PlanoEditorActivity planoEditorActivity = this.activity;
                PlanoEditorActivity.closeActionMenu(mutableFlag, planoEditorActivity);
                Opening opening = this.item;
                // Switching type also resets sill and height to that type's defaults: a door gets
                // sill 0 and height 2.1, a window sill 0.9 and height 1.2.
                if (Intrinsics.areEqual(opening.type, "ventana")) {
                    opening.type = "puerta";
                    opening.sillM = 0.0d;
                    opening.heightM = 2.1d;
                } else {
                    opening.type = "ventana";
                    opening.sillM = 0.9d;
                    opening.heightM = 1.2d;
                }
                planoEditorActivity.redraw();
                return Unit.INSTANCE;
            }
            case 1: {
                BooleanRef mutableFlag2 = this.lock;
                PlanoEditorActivity planoEditorActivity2 = this.activity;
                PlanoEditorActivity.closeActionMenu(mutableFlag2, planoEditorActivity2);
                Opening opening2 = this.item;
                // The offset is the opening's width plus 0.1, turned from metres to centimetres
                // and then to pixels: width 0.9 and escalaPxPorCm 2 give 1.0 * 100 * 2 = 200 px.
                double d = (opening2.widthM + 0.1d) * planoEditorActivity2.proyecto.escalaPxPorCm * 100.0d;
                float f = (float) d;
                double radians = Math.toRadians(opening2.angleDeg);
                double offset = f;
                // The copy is shifted along the opening's own angle, so at 0 degrees it lands 200
                // px to the right in that example. It is appended, and the original stays in
                // place.
                planoEditorActivity2.proyecto.aberturas.add(Opening.copy$default(opening2, opening2.posX + (float) (Math.cos(radians) * offset), opening2.posY + (float) (Math.sin(radians) * offset), 508));
                planoEditorActivity2.redraw();
                planoEditorActivity2.showMessage("Copia puesta al lado. Arrástrala a su lugar.", false);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 removes the item.
            default: {
                BooleanRef mutableFlag3 = this.lock;
                PlanoEditorActivity planoEditorActivity3 = this.activity;
                PlanoEditorActivity.closeActionMenu(mutableFlag3, planoEditorActivity3);
                planoEditorActivity3.proyecto.aberturas.remove(this.item);
                planoEditorActivity3.redraw();
                return Unit.INSTANCE;
            }
        }
    }
}
