/*
 * Filters the diagram list as the user types. Only onTextChanged acts: each change passes the new
 * text to DiagramasActivity.updateList, along with the recycler view, count view and two shared
 * holders. The other two TextWatcher callbacks are left empty.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.DiagramasActivity;

import kotlin.jvm.internal.Ref;

public final class DiagramasSearchWatcher implements TextWatcher {
    public final RecyclerView recyclerView;
    public final DiagramasActivity activity;
    /**
     * Holders are passed through as they are, so updateList sees whatever element each one holds
     * at the moment of the call.
     */
    public final Ref.ObjectRef listaRef;
    public final TextView countView;
    public final Ref.ObjectRef filtroRef;

    public DiagramasSearchWatcher(RecyclerView recyclerView, DiagramasActivity diagramasActivity, Ref.ObjectRef listaRef, TextView textView, Ref.ObjectRef filtroRef) {
        this.recyclerView = recyclerView;
        this.activity = diagramasActivity;
        this.listaRef = listaRef;
        this.countView = textView;
        this.filtroRef = filtroRef;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text;
        // A null CharSequence, or a null result from toString, becomes an empty string. updateList
        // therefore always receives a non-null query.
        if (charSequence == null || (text = charSequence.toString()) == null) {
            text = "";
        }
        DiagramasActivity.updateList(this.recyclerView, this.activity, this.listaRef, this.countView, this.filtroRef, text);
    }
}
