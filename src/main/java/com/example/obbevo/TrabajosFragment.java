/*
 * Shows the jobs list screen. onCreateView inflates the layout and builds a DiffWrapper binding,
 * failing if either required child view is missing. onViewCreated attaches a vertical RecyclerView
 * with a HomeFeedAdapter over the jobs list, then registers a SnapshotCallback on
 * FirebaseRepo.projectsRef. onDestroyView removes that same callback and drops the binding.
 */
package com.example.obbevo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.dispatch2.FragmentHost;

import s8.DiffWrapper;

import app.ui2.FirebaseRepo;
import app.ui2.SnapshotCallback;
import app.ui2.HomeFeedAdapter;

public final class TrabajosFragment extends FragmentHost {

    public HomeFeedAdapter adapter;
    public SnapshotCallback jobsListener;
    public DiffWrapper
            binding; 
            
    /**
     * The list is a field, so it outlives the view. Each new view gets a fresh adapter over the
     * same list instance.
     */
    public final ArrayList jobs = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_trabajos, container, false);
        // i2 holds the id of the view being checked, so the exception below names the first
        // required view that is missing.
        int i2 = R.id.layoutSinTrabajos;
        LinearLayout figureLayout =
                (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutSinTrabajos);
        if (figureLayout != null) {
            i2 = R.id.rvListaCompleta;
            RecyclerView listTrabs =
                    (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvListaCompleta);
            if (listTrabs != null) {
                LinearLayout root = (LinearLayout) view;
                DiffWrapper binding =
                        new DiffWrapper(root, figureLayout, listTrabs, 27);
                this.binding = binding;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String strMissingId = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(strMissingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        SnapshotCallback onUpdate = jobsListener;
        if (onUpdate != null) {
            // The callback removed here is the exact instance registered in onViewCreated, so the
            // listener does not keep running after the view is gone.
            FirebaseRepo.projectsRef.removeListener(onUpdate);
        }
        // The binding is cleared with the view. onViewCreated's not-null checks depend on
        // onCreateView having run first.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        adapter = new HomeFeedAdapter(1, this.jobs);
        
        DiffWrapper binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.content).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        DiffWrapper binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        
        RecyclerView listTrabs = (RecyclerView) binding2.content;
        HomeFeedAdapter adapterInst = this.adapter;
        if (adapterInst == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listTrabs.setAdapter(adapterInst);
        SnapshotCallback onUpdate = new SnapshotCallback(this, 5);
        jobsListener = onUpdate;
        FirebaseRepo.projectsRef.addListener(onUpdate);
    }
}
