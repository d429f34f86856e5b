/*
 * Per-cell watcher for a quotation sheet. After every edit it calls
 * CotizacionFragment.refrescarHoja with the captured views, the shared flag, the cell's row and
 * column, and the fragment. The other two callbacks are empty, so refreshing happens once per
 * change.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui3.LightingViews;
import com.example.obbevo.CotizacionFragment;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Tras cada cambio de texto delega en CotizacionFragment.bindConceptoForm;
 * beforeTextChanged/onTextChanged quedan vacíos.
 */
public final class QuotationTextWatcher implements TextWatcher {

    public final LightingViews table;
    /**
     * BooleanRef is a mutable box, so every watcher built with the same instance reads and writes
     * one shared flag.
     */
    public final BooleanRef recalculate;
    public final int row;
    public final int col;
    public final CotizacionFragment fragment;

    public QuotationTextWatcher(LightingViews mallas, BooleanRef mallas2, int i, int i2, CotizacionFragment cotizacionFragment) {
        this.table = mallas;
        this.recalculate = mallas2;
        this.row = i;
        this.col = i2;
        this.fragment = cotizacionFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The edited text is not passed along; the row and column captured at construction
        // identify which cell changed.
        CotizacionFragment.refrescarHoja(this.table, this.recalculate, this.row, this.col, this.fragment);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
