/*
 * Binds the DWG plan list screen. inflate builds the layout without a parent, and the private
 * constructor looks up the list, the add and search buttons, the search field, and the counter and
 * empty labels once, so callers read fields instead of calling findViewById.
 */
package com.example.techub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/activity_visor_planos_dwg_lista (the DWG plans library). */
public final class ActivityVisorPlanosDwgListaBinding {
    private final LinearLayout root;
    public final RecyclerView rvPlanosDwg;
    public final ImageButton btnAgregarDwg;
    public final ImageButton btnBuscarDwg;
    public final TextInputLayout tilBuscarDwg;
    public final EditText etBuscarDwg;
    public final TextView tvContadorPlanosDwg;
    public final TextView tvSinPlanosDwg;

    /**
     * A lookup for a view missing from the layout returns null, and the field then holds that
     * null.
     */
    private ActivityVisorPlanosDwgListaBinding(LinearLayout root) {
        this.root = root;
        this.rvPlanosDwg = root.findViewById(R.id.rvPlanosDwg);
        this.btnAgregarDwg = root.findViewById(R.id.btnAgregarDwg);
        this.btnBuscarDwg = root.findViewById(R.id.btnBuscarDwg);
        this.tilBuscarDwg = root.findViewById(R.id.tilBuscarDwg);
        this.etBuscarDwg = root.findViewById(R.id.etBuscarDwg);
        this.tvContadorPlanosDwg = root.findViewById(R.id.tvContadorPlanosDwg);
        this.tvSinPlanosDwg = root.findViewById(R.id.tvSinPlanosDwg);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityVisorPlanosDwgListaBinding inflate(LayoutInflater inflater) {
        // With no parent and false, the root's layout params are not applied until the caller
        // attaches getRoot, for example through setContentView. The cast requires a LinearLayout
        // root.
        View view = inflater.inflate(R.layout.activity_visor_planos_dwg_lista, null, false);
        return new ActivityVisorPlanosDwgListaBinding((LinearLayout) view);
    }
}
