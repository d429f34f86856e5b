/*
 * Keeps an annotation page in view while a text editor in the diagram viewer is being edited. On
 * each global layout pass, it first checks that its EditText is still the activity's textEditor.
 * If not, it removes the listener held in listenerTeclado from the decor view's observer.
 * Otherwise, it compares the window's visible frame with the decor view's height and scrolls the
 * page to the stored coordinates when the frame is shorter.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;

import kotlin.jvm.internal.Ref;

public final class DiagramViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VisorDiagramasActivity activity;
    public final EditText editText;
    public final View decorView;
    /**
     * The listener is read from this holder only at removal time, so the holder's element can be
     * filled in after this object is built.
     */
    public final Ref.ObjectRef listenerTeclado;
    public final PdfPaginaAnotableView vistaPagina;
    /**
     * Captured once at construction. Every scroll this listener triggers targets the same point on
     * the page.
     */
    public final float scrollX;
    public final float scrollY;

    public DiagramViewLayoutListener(VisorDiagramasActivity visorDiagramasActivity, EditText editText, View view, Ref.ObjectRef listenerTeclado, PdfPaginaAnotableView pdfPaginaAnotableView, float scrollX, float scrollY) {
        this.activity = visorDiagramasActivity;
        this.editText = editText;
        this.decorView = view;
        this.listenerTeclado = listenerTeclado;
        this.vistaPagina = pdfPaginaAnotableView;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override // android.view.ViewTreeObserver$OnGlobalLayoutListener
    public final void onGlobalLayout() {
        VisorDiagramasActivity visorDiagramasActivity = this.activity;
        // another field is being edited now: stop following the keyboard
        if (visorDiagramasActivity.textEditor != this.editText) {
            ViewTreeObserver observer = this.decorView.getViewTreeObserver();
            Object listener = this.listenerTeclado.element;
            observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
            return;
        }
        Rect rect = new Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        // For example, a visible frame from top 0 to bottom 1200 in a decor view 2000 tall means
        // part of the window is covered, so it scrolls. This repeats on every layout pass while
        // the frame stays shorter.
        if (rect.bottom - rect.top < this.decorView.getHeight()) {
            visorDiagramasActivity.scrollToVisible(this.vistaPagina, this.scrollX, this.scrollY);
        }
    }
}
