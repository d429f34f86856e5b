package app.ui2;

import com.example.obbevo.PlanoEditorActivity;

/**
 * classId selects the edit: 0 rotates -15°, 1 rotates +15°, 2 rotates +90°, 3 scales by +0.1 and
 * any other value by -0.1.
 */
public final class RotateZoomAction extends dc.l_2 implements cc.a_2 {
    public final int $r8$classId;
    public final PlanObject $canvasState;
    public final dc.u_2 $rotation;
    public final PlanoEditorActivity $activity;
    public final dc.p_2 $changed;

    public RotateZoomAction(PlanObject planObject, dc.u_2 mutableHolder, PlanoEditorActivity planoEditorActivity, dc.p_2 mutableFlag, int i) {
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
                dc.p_2 changed = this.$changed;
                PlanoEditorActivity.rotateSelection(this.$canvasState, this.$rotation, this.$activity, changed, -15.0f);
                return pb.v_2.a;
            case 1:
                dc.p_2 changed2 = this.$changed;
                PlanoEditorActivity.rotateSelection(this.$canvasState, this.$rotation, this.$activity, changed2, 15.0f);
                return pb.v_2.a;
            case 2:
                dc.p_2 changed3 = this.$changed;
                PlanoEditorActivity.rotateSelection(this.$canvasState, this.$rotation, this.$activity, changed3, 90.0f);
                return pb.v_2.a;
            case 3:
                dc.p_2 changed4 = this.$changed;
                // The scale steps receive the same holder and changed flag as the rotations, so
                // both kinds of edit update shared state.
                PlanoEditorActivity.scaleSelection(this.$canvasState, this.$rotation, this.$activity, changed4, 0.1d);
                return pb.v_2.a;
            default:
                dc.p_2 changed5 = this.$changed;
                PlanoEditorActivity.scaleSelection(this.$canvasState, this.$rotation, this.$activity, changed5, -0.1d);
                return pb.v_2.a;
        }
    }
}
