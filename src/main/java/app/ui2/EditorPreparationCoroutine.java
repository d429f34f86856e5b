/*
 * Coroutine body that prepares plan-editor data from a bitmap. It computes plan masks at 300 and
 * measures the coverage of the given items against them. Only when withDetails is set does it also
 * compute the covered-area dimensions, then it returns both wrapped in one pb.g_2. create copies
 * the four captured values into a fresh instance for a new continuation, and invoke runs that
 * copy's body at once with Unit.
 */
package app.ui2;

import android.graphics.Bitmap;

import com.example.obbevo.PlanoEditorActivity;

import java.util.List;

public final class EditorPreparationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlanoEditorActivity activity;
    public final Bitmap bitmap;
    public final List items;
    public final boolean withDetails;

    public EditorPreparationCoroutine(PlanoEditorActivity planoEditorActivity, Bitmap bitmap, List list, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = planoEditorActivity;
        this.bitmap = bitmap;
        this.items = list;
        this.withDetails = z;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        nd.l_2.V(obj);
        int i = PlanoEditorActivity.baseValue;
        PlanoEditorActivity planoEditorActivity = this.activity;
        // The mask analysis is computed once and reused by both the coverage step and the optional
        // dimension step.
        ScaledBitmap analysis = planoEditorActivity.computePlanMasks(this.bitmap, 300);
        CoverageResult coverage = planoEditorActivity.computeCoverage(analysis, this.items);
        // When withDetails is false the second slot is null, so code that reads the result must
        // handle a missing details value.
        pb.g_2 details = this.withDetails ? planoEditorActivity.coveredAreaDimensions(analysis) : null;
        return new pb.g_2(coverage, details);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((EditorPreparationCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EditorPreparationCoroutine(activity, bitmap, items, withDetails, continuation);
    }
}
