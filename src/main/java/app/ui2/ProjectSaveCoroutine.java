/*
 * Suspend lambda that writes a captured PlanoProyecto through a captured Context. Callers receive
 * it as a Function2 taking a scope and a continuation, and invoke returns Unit once the save has
 * run.
 */
package app.ui2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend lambda that saves the captured project with ProjectStorage.save (the plans store). Both variants run
 * the same code, so the variant only has to survive create.
 */
public final class ProjectSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $contexto;
    public final PlanoProyecto $proyecto;
    public final int variant;

    /**
     * The arity 2 matches the scope and continuation that invoke receives. Context and project are
     * stored by reference, so the save sees the project as it is when the body runs, not when the
     * lambda was built.
     */
    public ProjectSaveCoroutine(Context context, PlanoProyecto planoProyecto, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$contexto = context;
        this.$proyecto = planoProyecto;
    }

    /**
     * Each copy keeps the same context, project and variant and differs only in its continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Continuation copy;
        switch (this.variant) {
            case 0:
                copy = new ProjectSaveCoroutine(this.$contexto, this.$proyecto, continuation, 0);
                break;
            default:
                copy = new ProjectSaveCoroutine(this.$contexto, this.$proyecto, continuation, 1);
                break;
        }
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body to completion inside this call, because it has no suspension point. The
        // result of invokeSuspend is dropped, and any exception from the save reaches the caller.
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ProjectSaveCoroutine projectSaveCoroutineCreate = (ProjectSaveCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                projectSaveCoroutineCreate.invokeSuspend(unit);
                return unit;
            default:
                ProjectSaveCoroutine projectSaveCoroutineCreate2 = (ProjectSaveCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                projectSaveCoroutineCreate2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        PlanoProyecto planoProyecto = this.$proyecto;
        Context context = this.$contexto;
        switch (i) {
            case 0:
                nd.l_2.V(obj);
                // Fails before saving when the captured context is null.
                Intrinsics.checkNotNullExpressionValue(context, "$contexto");
                editor.ProjectStorage.save(context, planoProyecto);
                return unit;
            default:
                nd.l_2.V(obj);
                Intrinsics.checkNotNullExpressionValue(context, "$contexto");
                editor.ProjectStorage.save(context, planoProyecto);
                return unit;
        }
    }
}
