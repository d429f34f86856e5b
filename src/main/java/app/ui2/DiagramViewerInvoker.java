/*
 * A no-argument Kotlin function that, when invoked, renders the layer list of the diagram viewer
 * activity for the given binding and returns Unit.
 */
package app.ui2;

import com.example.obbevo.VisorDiagramasActivity;

public final class DiagramViewerInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final t7.DiagramBinding viewer;
    public final VisorDiagramasActivity activity;

    public DiagramViewerInvoker(t7.DiagramBinding binding, VisorDiagramasActivity activity2, int i) {
        super(0);
        this.kind = i;
        this.viewer = binding;
        this.activity = activity2;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the result; any value, 0 or
        // not, renders the layer list.
        switch (this.kind) {
            case 0:
                VisorDiagramasActivity.renderLayerList(this.viewer, this.activity);
                return kotlin.Unit.INSTANCE;
            default:
                VisorDiagramasActivity.renderLayerList(this.viewer, this.activity);
                return kotlin.Unit.INSTANCE;
        }
    }
}
