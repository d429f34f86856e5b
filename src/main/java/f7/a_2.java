/*
 * A check-box listener that rebuilds the adapter's selection set from scratch on each change, then
 * refreshes the list and the count shown in the title.
 */
package f7;

import android.widget.CompoundButton;

import com.example.obbevo.LectorPdfListaActivity;

import app.ui2.Documento;

/** The PDF list's select-all box (the callers' kind 4): it selects every document or none. */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    public final Object target;

    public a_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        LectorPdfListaActivity activity = (LectorPdfListaActivity) target;
        // Clearing first means unchecking leaves nothing selected, and checking rebuilds the set
        // instead of adding to earlier picks.
        activity.adapter.selectedIds.clear();
        if (checked) {
            for (Object row : (Iterable) activity.adapter.rows) {
                // Rows of any other type are passed over, so only documents count.
                if (row instanceof Documento) {
                    activity.adapter.selectedIds.add(((Documento) row).doc.id);
                }
            }
        }
        // The count comes from the set, so for example three documents give "3 seleccionado(s)"
        // and unchecking gives "0 seleccionado(s)".
        activity.binding.tvTituloLectorPdf.setText(activity.adapter.selectedIds.size() + " seleccionado(s)");
        activity.adapter.notifyDataSetChanged();
    }
}
