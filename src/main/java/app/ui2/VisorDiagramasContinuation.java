/*
 * Holds the state of a suspended VisorDiagramasActivity.loadDiagrams call. When the coroutine
 * resumes, it re-enters that method with itself as the continuation.
 */
package app.ui2;

import com.example.obbevo.VisorDiagramasActivity;

/**
 * Continuation of the suspending VisorDiagramasActivity.loadDiagrams call.
 */
public final class VisorDiagramasContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final VisorDiagramasActivity activity;
    public VisorDiagramasActivity visorRef;
    public boolean savedFlag;
    public Object savedResult;
    public int stateBits;

    public VisorDiagramasContinuation(VisorDiagramasActivity visorDiagramasActivity, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.activity = visorDiagramasActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // The result is stored and the top bit of stateBits is set before re-entering
        // loadDiagrams. This lets the method tell a resumption through this object from a fresh
        // call.
        this.stateBits |= Integer.MIN_VALUE;
        return VisorDiagramasActivity.loadDiagrams(this.activity, false, this);
    }
}
