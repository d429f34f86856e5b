/*
 * Resume state for the suspending VisorDiagramasActivity.openPdf. invokeSuspend keeps the
 * delivered result, sets the sign bit of label, and calls openPdf again with this object, so
 * openPdf continues from the state it saved here.
 */
package app.ui2;

import com.example.obbevo.VisorDiagramasActivity;

/**
 * Continuación de la llamada suspendida VisorDiagramasActivity.openPdf.
 */
public final class VisorDiagramasContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final VisorDiagramasActivity owner;
    public VisorDiagramasActivity savedActivity;
    public int label;
    public Object result;

    public VisorDiagramasContinuation2(VisorDiagramasActivity visorDiagramasActivity, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = visorDiagramasActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells openPdf that this is a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        int i = VisorDiagramasActivity.REQUEST_BASE;
        return this.owner.openPdf(null, this);
    }
}
