/*
 * Runnable that moves the page's text editor to just under the line holding the EditText's caret.
 */
package app.ui2;

import android.text.Layout;
import android.widget.EditText;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;

public final class AnnotationPositionTask implements Runnable {
    public final float baseY;
    public final float lineHeight;
    public final float x;
    public final EditText editText;
    public final PdfPaginaAnotableView page;
    public final VisorDiagramasActivity activity;

    public AnnotationPositionTask(float baseY, float lineHeight, float x, EditText editText, PdfPaginaAnotableView pdfPaginaAnotableView, VisorDiagramasActivity visorDiagramasActivity) {
        this.editText = editText;
        this.baseY = baseY;
        this.lineHeight = lineHeight;
        this.activity = visorDiagramasActivity;
        this.page = pdfPaginaAnotableView;
        this.x = x;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditText editText = this.editText;
        Layout layout = editText.getLayout();
        // getLayout() is null until the EditText has been laid out, so a run before that does
        // nothing.
        if (layout == null) {
            return;
        }
        // The line index is zero-based, hence the +1: with baseY 100, lineHeight 20 and the caret
        // on index 2, y = 100 + 3 × 20 = 160.
        this.activity.positionTextEditor(this.page, this.x, this.baseY + ((layout.getLineForOffset(editText.getSelectionStart()) + 1) * this.lineHeight));
    }
}
