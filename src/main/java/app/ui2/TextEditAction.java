/*
 * Applies the text typed into an EditText to the plan canvas, either editing an existing
 * annotation or adding a new one at the captured position. With an annotation, it finds the entry
 * with the same id in the canvas list. It deletes that entry when the text is blank, or replaces
 * it with a copy holding the trimmed text. Without an annotation, it adds a new one only when the
 * text is not blank. Undo is pushed only when a change is about to be made.
 */
package app.ui2;

import android.widget.EditText;

import com.example.obbevo.VisorPlanosDwgActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class TextEditAction extends Lambda implements Function0 {
    public final EditText editText;
    public final PlanAnnotation annotation;
    public final VisorPlanosDwgActivity activity;
    public final double posX;
    public final double posY;

    public TextEditAction(EditText editText, PlanAnnotation annotation, VisorPlanosDwgActivity visorPlanosDwgActivity, double posX, double posY) {
        super(0);
        this.editText = editText;
        this.annotation = annotation;
        this.activity = visorPlanosDwgActivity;
        this.posX = posX;
        this.posY = posY;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String newText = this.editText.getText().toString();
        PlanAnnotation annotation = this.annotation;
        VisorPlanosDwgActivity activity = this.activity;
        if (annotation != null) {
            PlanoView canvas = activity.vistaLienzo;
            if (canvas == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                throw null;
            }
            long id = annotation.id;
            Intrinsics.checkNotNullParameter(newText, "nuevoTexto");
            ArrayList shapes = canvas.annotations;
            int size = shapes.size();
            int i = 0;
            int index = 0;
            // Linear scan for the first entry whose id matches, after which i holds its index or
            // -1. For ids [5, 9, 7] and id 9, i becomes 1.
            while (true) {
                if (index >= size) {
                    i = -1;
                    break;
                }
                Object shape = shapes.get(index);
                index++;
                if (((PlanAnnotation) shape).id == id) {
                    break;
                }
                i++;
            }
            // If the annotation is no longer in the list, nothing is changed and no undo entry is
            // pushed.
            if (i >= 0) {
                canvas.pushUndo();
                if (StringsKt.isBlank(newText)) {
                    shapes.remove(i);
                } else {
                    shapes.set(i, PlanAnnotation.copy((PlanAnnotation) shapes.get(i), 0L, 0, 0.0d, null, StringsKt.trim(newText).toString(), 0.0d, 0.0d, 0.0d, 0.0d, null, null, 8159));
                }
                canvas.notifySelection();
            }
        } else {
            PlanoView canvas2 = activity.vistaLienzo;
            if (canvas2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                throw null;
            }
            Intrinsics.checkNotNullParameter(newText, "texto");
            if (!StringsKt.isBlank(newText)) {
                canvas2.pushUndo();
                // The value textSize * density / screenScale() is passed in this position, so for
                // 14, 2 and 0.5 it is 56.
                canvas2.annotations.add(new PlanAnnotation(canvas2.newId(), 2, canvas2.textColor, 0.0d, null, StringsKt.trim(newText).toString(), this.posX, this.posY, (canvas2.textSize * canvas2.density) / canvas2.screenScale(), 0.0d, null, null, 7704));
                canvas2.notifySelection();
            }
        }
        return Unit.INSTANCE;
    }
}
