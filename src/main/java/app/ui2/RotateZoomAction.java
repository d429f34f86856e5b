/*
 * Applies one fixed rotate or scale step to the editor selection, chosen by classId. Every case
 * passes the same canvas state, the shared rotation holder and the changed flag to a static
 * PlanoEditorActivity helper. Only the helper and the step differ: rotations of -15, 15 or 90
 * degrees, or scale steps of +0.1 or -0.1.
 */
package app.ui2;

import com.example.obbevo.PlanoEditorActivity;

public final class RotateZoomAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final PlanObject $canvasState;
    /**
     * This holder is shared by reference, so a change made by one step is seen by the next.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $rotation;
    public final PlanoEditorActivity $activity;
    /**
     * A shared flag passed to every step, which lets the helpers record that an edit happened.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef $changed;

    public RotateZoomAction(PlanObject planObject, kotlin.jvm.internal.Ref.ObjectRef mutableHolder, PlanoEditorActivity planoEditorActivity, kotlin.jvm.internal.Ref.BooleanRef mutableFlag, int i) {
        super(0);
        this.$r8$classId = i;
        this.$canvasState = planObject;
        this.$rotation = mutableHolder;
        this.$activity = planoEditorActivity;
        this.$changed = mutableFlag;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                kotlin.jvm.internal.Ref.BooleanRef changed = this.$changed;
                // Cases 0 to 2 rotate by -15, 15 and 90 degrees, in that order.
                PlanoEditorActivity.rotateSelection(this.$canvasState, this.$rotation, this.$activity, changed, -15.0f);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.internal.Ref.BooleanRef changed2 = this.$changed;
                PlanoEditorActivity.rotateSelection(this.$canvasState, this.$rotation, this.$activity, changed2, 15.0f);
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.jvm.internal.Ref.BooleanRef changed3 = this.$changed;
                PlanoEditorActivity.rotateSelection(this.$canvasState, this.$rotation, this.$activity, changed3, 90.0f);
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.jvm.internal.Ref.BooleanRef changed4 = this.$changed;
                // Case 3 passes +0.1 to scaleSelection, and any classId from 4 up passes -0.1.
                PlanoEditorActivity.scaleSelection(this.$canvasState, this.$rotation, this.$activity, changed4, 0.1d);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Ref.BooleanRef changed5 = this.$changed;
                PlanoEditorActivity.scaleSelection(this.$canvasState, this.$rotation, this.$activity, changed5, -0.1d);
                return kotlin.Unit.INSTANCE;
        }
    }
}
