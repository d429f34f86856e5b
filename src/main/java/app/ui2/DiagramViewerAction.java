/*
 * Deferred no-argument action whose target is a different object type in each mode: the pages
 * adapter in mode 0 and the diagram viewer activity otherwise. It returns Unit in both branches.
 */
package app.ui2;

import com.example.obbevo.VisorDiagramasActivity;

/**
 * Mode 0 forwards the page to the adapter's page-view listener. Any other mode applies the activity's
 * pending text edit for that page.
 */
public final class DiagramViewerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;
    public final int page;

    public DiagramViewerAction(Object obj, int i, int i2) {
        super(0);
        this.mode = i2;
        this.target = obj;
        this.page = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((PdfPaginasAdapter) this.target).invokeLambda.invoke(this.page);
                return kotlin.Unit.INSTANCE;
            default:
                VisorDiagramasActivity visorDiagramasActivity = (VisorDiagramasActivity) this.target;
                CalculatorSession pendingEdit = visorDiagramasActivity.pendingEdit;
                // The pending edit is used only when it belongs to this same page. An edit for
                // another page stays in place for that page's own action.
                if (pendingEdit != null) {
                    int page = this.page;
                    if (pendingEdit.page == page) {
                        TextoAnotacion content = pendingEdit.pendingClearedResult;
                        if (content != null) {
                            visorDiagramasActivity.applyTextEdit(page, content);
                        }
                        // The pending value is cleared even when it was null, so the same edit can
                        // never be applied twice.
                        pendingEdit.pendingClearedResult = null;
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
