/*
 * Packs a page position, a size, a text editor, a page view and the diagram viewer activity into a
 * zero-argument function, so the editor can be positioned later by whoever invokes it.
 */
package app.ui2;

import android.widget.EditText;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PdfNoteCreator extends Lambda implements Function0 {
    public final VisorDiagramasActivity activity;
    public final PdfPaginaAnotableView view;
    public final float x;
    public final float y;
    public final float size;
    public final EditText text;

    public PdfNoteCreator(float x, float y, float size, EditText text, PdfPaginaAnotableView view, VisorDiagramasActivity activity) {
        super(0);
        this.activity = activity;
        this.view = view;
        this.x = x;
        this.y = y;
        this.size = size;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        float size = this.size;
        EditText editor = this.text;
        // Forwards the captured values unchanged to VisorDiagramasActivity.positionTextEditor in
        // the order x, y, size, editor, view, activity. Each call to invoke repeats this with the
        // same values and returns Unit.
        VisorDiagramasActivity.positionTextEditor(this.x, this.y, size, editor, this.view, this.activity);
        return Unit.INSTANCE;
    }
}
