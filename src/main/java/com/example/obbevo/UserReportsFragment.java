/*
 * Lists the reports filed against one user. The user's uid and name come from the fragment
 * arguments. onCreateView builds a ReportsBinding from four required child views and throws if any
 * is missing. onViewCreated sets the title, the back button and an ItemAdapter with a delete
 * handler. It then listens on "reportes" filtered by "reportedUserId" equal to the uid.
 * onDestroyView rebuilds that same query to remove the listener.
 */
package com.example.obbevo;

import a.NavigationHelper;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import holders.ReportsBinding;

import app.ui2.ScreenClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import database.DataNode;
import realtime.DataQuery;
import realtime.RealtimeDatabase;

import app.dispatch2.FragmentHost;

import app.ui2.ReportDeleteHandler;
import app.ui2.ItemAdapter;
import app.ui2.SnapshotCallback;

public final class UserReportsFragment extends FragmentHost {

    public final RealtimeDatabase database = RealtimeDatabase.getInstance();
    public final DataNode reportsRef = database.getReference("reportes");

    public final LinkedHashMap cachedReports = new LinkedHashMap();
    public ItemAdapter adapter;
    public boolean loaded;
    public String reportedUid;
    public SnapshotCallback reportsListener;
    
    public ReportsBinding
            binding; 

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_user_reports, container, false);
        // i2 is updated before each lookup, so the exception names the first missing view in the
        // order back button, list, empty text, title.
        int i2 = R.id.btnBackUserReports;
        ImageButton backButton =
                (ImageButton) ViewBindings.findChildViewById(view, R.id.btnBackUserReports);
        if (backButton != null) {
            i2 = R.id.rvUserReports; 
            RecyclerView listReportes =
                    (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvUserReports);
            if (listReportes != null) {
                i2 = R.id.tvUserReportsEmpty;
                TextView tvReportsEmpty =
                        (TextView) ViewBindings.findChildViewById(view, R.id.tvUserReportsEmpty);
                if (tvReportsEmpty != null) {
                    i2 = R.id.tvUserReportsTitulo;
                    TextView tvReportsTitle =
                            (TextView) ViewBindings.findChildViewById(view, R.id.tvUserReportsTitulo);
                    if (tvReportsTitle != null) { 
                        LinearLayout linearv = (LinearLayout) view;
                        ReportsBinding reportsBinding =
                                new ReportsBinding();
                        reportsBinding.btnBack = backButton;
                        reportsBinding.rvReports = listReportes;
                        reportsBinding.tvEmpty = tvReportsEmpty;
                        reportsBinding.tvTitle = tvReportsTitle;
                        this.binding = reportsBinding;
                        Intrinsics.checkNotNullExpressionValue(linearv, "getRoot(...)");
                        return linearv;
                    }
                }
            }
        }
        String strArr = "Missing required view with ID: ".concat(view.getResources().getResourceName(i2));
        throw new NullPointerException(strArr);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        SnapshotCallback onUpdate = reportsListener;
        if (onUpdate != null) {
            // Removal builds the same orderByChild/equalTo query that was used to add the
            // listener, keyed by reportedUid. reportsListener is set only after reportedUid has
            // been assigned, so a non-null listener implies the uid is available.
            DataQuery reportedFilterRef = reportsRef.orderByChild("reportedUserId");
            String uid = reportedUid;
            if (uid == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reportedUid");
                throw null;
            }
            reportedFilterRef.equalTo(uid).removeListener(onUpdate);
        }
        // Clearing the field means a later onDestroyView without a new onViewCreated does not try
        // to remove the listener again.
        reportsListener = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle args = getArguments();
        String uidReportado;
        if (args != null) {
            uidReportado = args.getString("reportedUid");
        } else {
            uidReportado = null;
        }
        // Missing arguments or a missing "reportedUid" key become "", which the empty check below
        // turns into leaving the screen.
        if (uidReportado == null) {
            uidReportado = "";
        }
        this.reportedUid = uidReportado;
        
        BaseBundle args2 = getArguments();
        String nombreReportado = args2 != null ? args2.getString("reportedNombre") : null;
        if (nombreReportado == null) nombreReportado = "";
        
        String strArr = reportedUid;
        if (strArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportedUid");
            throw null;
        }
        // With no uid, the screen pops itself and returns before the adapter or listener are
        // created. reportsListener then stays null, and onDestroyView skips removal.
        if (strArr.length() == 0) {
            NavigationHelper.findNavController(this).popBackStack();
            return;
        }
        
        ReportsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        
        ((TextView)binding.tvTitle)
                .setText(nombreReportado.length() > 0
                                ? "Reportes de ".concat(nombreReportado)
                                : "Reportes");
                                
        ReportsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((ImageButton)binding2.btnBack).setOnClickListener(new ScreenClickListener(this, 24));
        ReportDeleteHandler 
                deleteListener = new ReportDeleteHandler(this, 1);
        // Delete actions from list items go to ReportDeleteHandler, which receives this fragment.
        adapter = new ItemAdapter(deleteListener);
        ReportsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        
        RecyclerView listReportes = (RecyclerView) binding3.rvReports;
        listReportes.setLayoutManager(new LinearLayoutManager(requireContext()));
        ReportsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        
        RecyclerView listReportes2 = (RecyclerView) binding4.rvReports;
        ItemAdapter reportsAdapter = adapter;
        if (reportsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listReportes2.setAdapter(reportsAdapter);
        
        // The callback is stored before it is registered, so onDestroyView can always find the
        // instance it has to remove.
        SnapshotCallback onUpdate = new SnapshotCallback(this, 6);
        this.reportsListener = onUpdate;
        
        DataQuery reportedFilterRef = reportsRef.orderByChild("reportedUserId");
        String uid = reportedUid;
        if (uid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportedUid");
            throw null;
        }
        // Only reports whose "reportedUserId" child equals this uid reach the callback.
        reportedFilterRef.equalTo(uid).addListener(onUpdate);
    }
}
