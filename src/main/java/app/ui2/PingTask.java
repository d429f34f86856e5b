/*
 * A coroutine body, written directly against the Kotlin coroutine runtime, that picks one
 * PingViewModel flow by index and collects it into a PingUiUpdater until the collection ends or is
 * cancelled. create copies the activity and index into a fresh instance for each launch, and
 * invoke runs that instance's invokeSuspend. label records that collection has started, so a
 * resumed call only rethrows a failure or finishes.
 */
package app.ui2;

import com.example.obbevo.PingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects one PingViewModel flow into the PingUiUpdater of the matching type, for as long as the
 * screen is started. Indices 0-3 are the camera search, 5-9 the LAN scan and 11-13 the console
 * ping (see PingCoroutine); the updater type lags the index by one after 4 and by two after 10.
 */
public final class PingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PingActivity activity;
    public final int index;

    public PingTask(PingActivity activity, Continuation completion, int index) {
        super(2, completion);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PingTask(activity, completion, index);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PingTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // label 1 means this call is a resume after the suspended collect, so the only work left
        // is to surface a failure carried by the resumed result.
        if (label != 0) {
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        PingViewModel viewModel = activity.getViewModel();
        Object flow;
        int type;
        // Index 13, and any index with no case of its own, falls to default and collects busy with
        // updater type 11.
        switch (index) {
            case 0: flow = viewModel.cams; type = 0; break;
            case 1: flow = viewModel.pingRunning; type = 1; break;
            case 2: flow = viewModel.wifiScanning; type = 2; break;
            case 3: flow = viewModel.best; type = 3; break;
            case 5: flow = viewModel.devices; type = 4; break;
            case 6: flow = viewModel.progress; type = 5; break;
            case 7: flow = viewModel.scanning; type = 6; break;
            case 8: flow = viewModel.error; type = 7; break;
            case 9: flow = viewModel.selected; type = 8; break;
            case 11: flow = viewModel.resultsList; type = 9; break;
            case 12: flow = viewModel.summary; type = 10; break;
            default: flow = viewModel.busy; type = 11; break;
        }
        // label is set before collect so that, if collect suspends, the resumption enters the
        // label != 0 branch instead of starting a second collection.
        label = 1;
        Object collected = ((Flow) flow).collect((FlowCollector) (Object) new PingUiUpdater(activity, type), this);
        if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collected;
        }
        return Unit.INSTANCE;
    }
}
