/*
 * Coroutine body that runs a plan analysis on the activity's helpers and returns a Quadruple of
 * placements, coverage bitmap, coverage percentage and covered-area data. create copies the
 * captured fields into a new instance for each continuation, and invoke builds one and runs its
 * body at once. The body never suspends, so it runs straight through in one call.
 */
package app.ui2;

import android.graphics.Bitmap;

import com.example.obbevo.PlanoEditorActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import pb.g_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlanoAnalysisCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlanoEditorActivity activity;
    public final double distance;
    public final String input;
    public final Bitmap drawingBitmap;

    public PlanoAnalysisCoroutine(PlanoEditorActivity planoEditorActivity, double distance, String input, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = planoEditorActivity;
        this.distance = distance;
        this.input = input;
        this.drawingBitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlanoAnalysisCoroutine(activity, distance, input, drawingBitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlanoAnalysisCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Quadruple result;
        // Rethrows if the value the coroutine resumed with is a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        PlanoEditorActivity planoEditorActivity = this.activity;
        List items = planoEditorActivity.computePlacements(this.input, this.distance);
        // With no placements, the mask, coverage and dimension steps are skipped, and the result
        // carries null for the bitmap and area data and 0.0 for the percentage.
        if (items.isEmpty()) {
            Double zero = new Double(0.0);
            result = new Quadruple(items, null, zero, null);
        } else {
            // The prepared image is built once and used by both the coverage and dimension steps,
            // so both read the same masks.
            ScaledBitmap preparedImage = planoEditorActivity.computePlanMasks(this.drawingBitmap, 300);
            CoverageResult coverageResult = planoEditorActivity.computeCoverage(preparedImage, items);
            g_2 evidenceBundle = planoEditorActivity.coveredAreaDimensions(preparedImage);
            Bitmap bitmap = coverageResult.bitmap;
            double narrowing = coverageResult.percentage;
            // The coverage percentage is boxed so it fits the Quadruple's third slot, the same
            // slot that holds 0.0 in the empty case.
            Double narrowingValue = new Double(narrowing);
            result = new Quadruple(items, bitmap, narrowingValue, evidenceBundle);
        }
        return result;
    }
}
