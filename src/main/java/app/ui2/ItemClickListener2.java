/*
 * A Kotlin Function1 built on Lambda with arity 1; the argument's type depends on kind,
 * PdfDocument2 for kinds 0 and 1 and a Number for kind 2. Each branch acts on the activity's
 * public state: its pick mode, its adapter's selection set and rows, and its binding.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;

import com.example.obbevo.LectorPdfListaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the PDF list, by kind: 0 a tap on a document (opens it, or in pick mode returns its
 * path as ruta_destino_elegida), 1 a long press (enters selection mode with that document
 * selected), 2 the selection count (title and select-all box).
 */
public final class ItemClickListener2 extends Lambda implements Function1 {
    public final LectorPdfListaActivity activity;
    public final int kind;

    public ItemClickListener2(LectorPdfListaActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        LectorPdfListaActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // A wrong argument type for this kind throws ClassCastException.
                PdfDocument2 document = (PdfDocument2) obj;
                if (activity.pickMode) {
                    // The result Intent carries only the path, and finish returns it to the
                    // caller.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ruta_destino_elegida", document.filePath));
                    activity.finish();
                } else {
                    LectorPdfListaActivity.openDocument(activity, document);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PdfDocument2 document = (PdfDocument2) obj;
                activity.setSelectionMode(true);
                // The new count is then passed to the adapter's callback, and the whole list is
                // redrawn so the selection shows.
                activity.adapter.selectedIds.add(document.id);
                ((Function1) activity.adapter.callback).invoke(activity.adapter.selectedIds.size());
                activity.adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 2:
            default: {
                int count = ((Number) obj).intValue();
                // The title shows the count only in selection mode; the select-all box below is
                // updated in either mode.
                if (activity.selectionMode) {
                    activity.binding.tvTituloLectorPdf.setText(count + " seleccionado(s)");
                }
                int documents = 0;
                // Only Documento rows are counted and headers are skipped, so the select-all test
                // compares the count with documents alone.
                for (Object row : (Iterable) activity.adapter.rows) {
                    if (row instanceof Documento) {
                        documents++;
                    }
                }
                // The listener is removed so that setting the box from code does not fire the
                // select-all handler, and is installed again right after.
                activity.binding.checkSeleccionarTodo.setOnCheckedChangeListener(null);
                // The box is checked only when at least one document exists and all are selected:
                // with 3 documents and 3 selected it is checked, with 0 and 0 it stays unchecked.
                activity.binding.checkSeleccionarTodo.setChecked(count > 0 && count == documents);
                activity.binding.checkSeleccionarTodo.setOnCheckedChangeListener(new f7.a_2(activity, 4));
                return Unit.INSTANCE;
            }
        }
    }
}
