/*
 * Lists support reports from the "reportesProblema" database path in a vertical RecyclerView.
 * onCreateView checks and binds the back button, the list and the empty-state text. onViewCreated
 * wires the back listener, builds the adapter with a delete handler and registers a value listener
 * on the path. onDestroyView detaches that listener before clearing the binding, so each view
 * lifetime adds one listener and removes it.
 */
package com.example.obbevo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.ui2.ScreenClickListener;

import kotlin.jvm.internal.Intrinsics;

import n8.DataNode;
import n8.FirebaseDatabase;

import app.dispatch2.FragmentHost;

import ra.DwgCalibrationBinding;

import app.ui2.MultiSectionAdapter;
import app.ui2.ReporteDeleteHandler;
import app.ui2.SnapshotCallback;

public final class SoporteFragment extends FragmentHost {

    public DwgCalibrationBinding binding;
    /**
     * Left null until onViewCreated assigns it.
     */
    public MultiSectionAdapter adapter;

    public final DataNode reportesRef = FirebaseDatabase.getInstance().getReference("reportesProblema");

    /**
     * Kept so the same instance can be removed from reportesRef in onDestroyView.
     */
    public SnapshotCallback reportesListener;
    public boolean loaded;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_soporte, container, false);

        // id tracks the current lookup so the exception below names the first missing view.
        int id = R.id.btnBackSoporte;
        ImageButton btnBackSoporte = (ImageButton) ViewBindings.findChildViewById(view, id);

        if (btnBackSoporte != null) {

            id = R.id.rvSoporte;
            RecyclerView rvSoporte = (RecyclerView) ViewBindings.findChildViewById(view, id);

            if (rvSoporte != null) {

                id = R.id.tvSoporteEmpty;
                TextView tvSoporteEmpty = (TextView) ViewBindings.findChildViewById(view, id);

                if (tvSoporteEmpty != null) {

                    // The layout root must be a LinearLayout for this cast to succeed.
                    LinearLayout root = (LinearLayout) view;

                    this.binding = new DwgCalibrationBinding(
                            root,
                            btnBackSoporte,
                            rvSoporte,
                            tvSoporteEmpty,
                            16
                    );

                    Intrinsics.checkNotNullExpressionValue(
                            root,
                            "getRoot(...)"
                    );

                    return root;
                }
            }
        }

        String resName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();

        // Removal happens before the fields are cleared, while the instance to detach is still at
        // hand, so no later update is delivered after the view is gone.
        SnapshotCallback listener = this.reportesListener;

        if (listener != null) {
            this.reportesRef.removeEventListener(listener);
        }

        this.reportesListener = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {

        Intrinsics.checkNotNullParameter(view, "view");

        DwgCalibrationBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        ((ImageButton) binding.btnBackSoporte).setOnClickListener(new ScreenClickListener(this, 23));

        app.ui2.ReporteDeleteHandler handler = new app.ui2.ReporteDeleteHandler(this, 1);

        this.adapter = new app.ui2.MultiSectionAdapter(handler);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        RecyclerView rv = (RecyclerView) binding.rvSoporte;

        Context ctx = this.requireContext();
        // Orientation 1 is vertical, and false keeps the normal item order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, 1, false);

        rv.setLayoutManager(layoutManager);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        RecyclerView rv2 = (RecyclerView) binding.rvSoporte;

        MultiSectionAdapter localAdapter = this.adapter;

        // adapter was assigned just above, so this branch is not taken in this flow.
        if (localAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        rv2.setAdapter(localAdapter);

        // Registered last, after the adapter is attached to the list.
        this.reportesListener = new SnapshotCallback(this, 4);

        SnapshotCallback listener = this.reportesListener;

        this.reportesRef.addValueEventListener(listener);
    }
}
