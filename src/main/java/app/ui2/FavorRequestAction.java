/*
 * Deferred action that asks MixedListAdapter.confirmResolution to resolve a favor on a project. It
 * uses the adapter, context, project and favor type captured at construction.
 */
package app.ui2;

import android.content.Context;

import com.example.obbevo.ProyectoEnCurso;
import kotlin.jvm.internal.Intrinsics;

public final class FavorRequestAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final String favorType;
    public final MixedListAdapter owner;
    public final ProyectoEnCurso project;
    // 0 resolves an employer favor, any other value a technician favor.
    public final int selector;

    public FavorRequestAction(MixedListAdapter adapter, Context context, ProyectoEnCurso pro, String type, int i) {
        super(0);
        this.selector = i;
        this.owner = adapter;
        this.context = context;
        this.project = pro;
        this.favorType = type;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call and differ only in the kind string: "favor_empleador"
        // for selector 0 and "favor_tecnico" otherwise, with favorType passed last. A null context
        // fails the check before the call.
        switch (this.selector) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(this.context, "$ctx");
                MixedListAdapter.confirmResolution(this.owner, this.context, this.project, "favor_empleador", this.favorType);
                return kotlin.Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullExpressionValue(this.context, "$ctx");
                MixedListAdapter.confirmResolution(this.owner, this.context, this.project, "favor_tecnico", this.favorType);
                return kotlin.Unit.INSTANCE;
        }
    }
}
