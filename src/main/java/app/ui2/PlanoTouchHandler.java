/*
 * Reacts to position updates in the floor plan editor, with kind choosing the target. Kind 0 snaps
 * an Opening onto the nearest wall point, 1 moves a PlanObject, and any other kind recalculates
 * coverage around an ApPoint. The first two share one undo rule: a snapshot is saved only when the
 * moved item differs from the current selection. As a result, repeated updates of the same item
 * produce a single undo step.
 */
package app.ui2;

import android.graphics.RectF;

import app.ui3.DrawingScreenBinding;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlanoTouchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final PlanoEditorActivity activity;

    public PlanoTouchHandler(PlanoEditorActivity planoEditorActivity, int i) {
        super(3);
        this.kind = i;
        this.activity = planoEditorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PlanoEditorActivity planoEditorActivity = this.activity;
        switch (i) {
            case 0:
                Opening opening = (Opening) obj;
                float floatValue3 = ((Number) obj2).floatValue();
                float floatValue4 = ((Number) obj3).floatValue();
                Intrinsics.checkNotNullParameter(opening, "a");
                DrawingScreenBinding drawingScreenBinding = planoEditorActivity.binding;
                if (drawingScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Nothing happens until the canvas reports bitmap bounds, because the snap limit
                // depends on their width.
                RectF highBounds = ((PlanoCanvasView) drawingScreenBinding.canvas).getBitmapBounds();
                if (highBounds != null) {
                    HitResult highHitResult = planoEditorActivity.findNearestWallPoint(floatValue3, floatValue4);
                    // The snap limit is the larger of 40 and 5% of the bitmap width. A width of
                    // 600 gives 30, which is raised to 40, while a width of 1200 gives 60. A hit
                    // beyond the limit, or no hit at all, leaves the opening where it was.
                    if (highHitResult != null
                            && !(highHitResult.distance > Math.max(40.0f, highBounds.width() * 0.05f))) {
                        if (planoEditorActivity.selectedOpening != opening) {
                            planoEditorActivity.saveUndoState();
                            planoEditorActivity.selectedOpening = opening;
                        }
                        // The opening takes the wall point's position and angle, so it lies along
                        // that wall.
                        opening.posX = highHitResult.x;
                        opening.posY = highHitResult.y;
                        opening.angleDeg = highHitResult.angle;
                        DrawingScreenBinding drawingScreenBinding2 = planoEditorActivity.binding;
                        if (drawingScreenBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PlanoCanvasView) drawingScreenBinding2.canvas).invalidate();
                    }
                }
                return unit;
            case 1:
                PlanObject planObject = (PlanObject) obj;
                float floatValue = ((Number) obj2).floatValue();
                float floatValue2 = ((Number) obj3).floatValue();
                Intrinsics.checkNotNullParameter(planObject, "ob");
                if (planoEditorActivity.selectedObject != planObject) {
                    planoEditorActivity.saveUndoState();
                    planoEditorActivity.selectedObject = planObject;
                }
                // The object moves straight to the given coordinates, with no snapping and no
                // redraw requested in this branch.
                planObject.x = floatValue;
                planObject.y = floatValue2;
                return unit;
            default:
                ApPoint renderer = (ApPoint) obj;
                float floatValue5 = ((Number) obj2).floatValue();
                float theta = ((Number) obj3).floatValue();
                Intrinsics.checkNotNullParameter(renderer, "ap");
                int sharedCounter = PlanoEditorActivity.DEFAULT_FLAG;
                // The plan is marked as changed before the coverage work.
                planoEditorActivity.markModified();
                // Two regions with the same radius are recalculated: one at the coordinates passed
                // in, floatValue5 and theta, and one at the ApPoint's current posX and posY.
                planoEditorActivity.recalculateCoverage(qb.i.l0(new AffectedRegion[]{
                        new AffectedRegion(renderer.radiusM, floatValue5, theta),
                        new AffectedRegion(renderer.radiusM, renderer.posX, renderer.posY)
                }));
                return unit;
        }
    }
}
