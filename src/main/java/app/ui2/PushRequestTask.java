/*
 * A hand-written coroutine body for a fire-and-forget push call. invoke builds a fresh copy
 * through create and starts it. invokeSuspend is a two-state machine driven by label.
 */
package app.ui2;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that posts body to path of the push worker without waiting for an answer
 * (pushRequestQuietly). kind only has to survive create.
 */
public final class PushRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final JSONObject body;
    public final int kind;
    public int label;

    public PushRequestTask(String path, JSONObject body, Continuation continuation, int kind) {
        super(2, continuation);
        this.path = path;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PushRequestTask(path, body, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PushRequestTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // State 0 is the first entry and state 1 is the resume after pushRequestQuietly suspended.
        // Any other label means resume reached a body that was never started.
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // label moves on before the call, so a suspended call resumes into case 1 instead
                // of sending the request again.
                label = 1;
                Object sent = PushRequestTaskKt.pushRequestQuietly(path, body, this);
                if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return sent;
                }
                return Unit.INSTANCE;
            }
            case 1:
                // On resume, result carries the request's outcome: throwOnFailure rethrows its
                // exception, and otherwise the body just ends.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
