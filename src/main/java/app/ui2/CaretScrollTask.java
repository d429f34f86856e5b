/*
 * Turns a touch on an annotation text box into a caret position, growing the text with empty lines
 * when the touch lands below its last line. The task reads the EditText's current layout, so it
 * does nothing until a layout exists. When the target line already exists, it places the caret and
 * scrolls the page so the caret is visible. Otherwise it appends newlines and posts an
 * AnnotationPositionTask to finish positioning later.
 */
package app.ui2;

import android.text.Layout;
import android.widget.EditText;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/** Calcula la línea tocada y coloca el cursor en ella. Si esa línea aún no existe,
 *  agrega los saltos de línea que faltan y termina el reposicionamiento en un paso posterior. */
public final class CaretScrollTask implements Runnable {
        public final EditText editText;
        public final float touchY;
        public final float topOffset;
        public final float lineHeight;
        public final VisorDiagramasActivity activity;
        /**
         * Both arrays are read as x,y pairs, and the touch point minus the origin gives the
         * position passed to getOffsetForPosition.
         */
        public final float[] touchPoint;
        public final float[] origin;
        public final PdfPaginaAnotableView view;
        public final float zoom;

        public CaretScrollTask(EditText editText, float touchY, float topOffset, float lineHeight, VisorDiagramasActivity activity, float[] touchPoint, float[] origin, PdfPaginaAnotableView view, float zoom) {
            this.editText = editText;
            this.touchY = touchY;
            this.topOffset = topOffset;
            this.lineHeight = lineHeight;
            this.activity = activity;
            this.touchPoint = touchPoint;
            this.origin = origin;
            this.view = view;
            this.zoom = zoom;
        }

        @Override
        public final void run() {
            if (this.editText.getLayout() != null) {
                int rawTargetLine = (int)(float)Math.rint((this.touchY - this.topOffset) / this.lineHeight);
                final int targetLineNumber = rawTargetLine < 0 ? 0 : rawTargetLine;
                boolean autoExpandTriggered = false;
                int totalLines = this.editText.getLineCount();


                // The activity flag is true only while the selection is being changed here, and it
                // is cleared again before scrolling or posting.
                this.activity.scrollingProgrammatically = true;
                if (targetLineNumber >= totalLines) {
                    int autoAddLines = targetLineNumber - totalLines + 1;
                    this.editText.append(StringsKt.repeat("\n", autoAddLines));
                    CharSequence text = this.editText.getText();
                    this.editText.setSelection(text != null ? text.length() : 0);
                    autoExpandTriggered = true;
                } else {
                    // Each axis is clamped at 0, so a touch left of or above the origin maps to
                    // the box's first column or row.
                    final float clampedX = this.touchPoint[0] - this.origin[0] < 0.0f ? 0.0f : this.touchPoint[0] - this.origin[0];
                    final float clampedY = this.touchPoint[1] - this.origin[1] < 0.0f ? 0.0f : this.touchPoint[1] - this.origin[1];
                    final int clickOffset = this.editText.getOffsetForPosition(clampedX, clampedY);
                    CharSequence text = this.editText.getText();
                    this.editText.setSelection(RangesKt.coerceIn(clickOffset, 0, text != null ? text.length() : 0));
                    autoExpandTriggered = false;
                }
                this.activity.scrollingProgrammatically = false;
                if (autoExpandTriggered) {
                    this.editText.post(new AnnotationPositionTask(topOffset, lineHeight, zoom, editText, view, this.activity));
                } else {
                    Layout layout = this.editText.getLayout();
                    if (layout != null) {
                        float caretY = (layout.getLineForOffset(editText.getSelectionStart()) + 1) * this.lineHeight + this.topOffset;
                        this.activity.scrollToVisible(this.view, this.zoom, caretY);
                    }
                }
            }
        }
    }
