/*
 * Shows a form for reporting another user. onCreateView checks and binds the back button, the
 * submit button, four reason checkboxes and a comments field. onViewCreated reads the reported
 * user's ID from the arguments. Without a non-empty ID the fragment pops itself off the back
 * stack; otherwise it attaches the back and submit listeners. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.example.obbevo;

import a.NavigationHelper;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.internal.Intrinsics;

import n.FormBinding;

import n8.FirebaseDatabase;

import app.dispatch2.FragmentHost;

import app.ui2.ReportClickListener;

public final class ReportFragment extends FragmentHost {

    public FormBinding binding;
    /**
     * Never null once onViewCreated has run; it holds an empty string when no ID was supplied.
     */
    public String reportedUid;

    /**
     * Fetches the FirebaseAuth and database instances at construction without keeping them; only
     * the auth instance is checked for null.
     */
    public ReportFragment() {
        Intrinsics.checkNotNullExpressionValue(FirebaseAuth.getInstance(), "getInstance(...)");
        FirebaseDatabase.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_report, container, false);

        // id is updated before each lookup so the exception below names the first missing view.
        int id = R.id.btnBackReport;
        ImageButton btnBackReport = (ImageButton) ViewBindings.findChildViewById(view, id);

        if (btnBackReport != null) {

            id = R.id.btnSubmitReport;
            Button btnSubmitReport = (Button) ViewBindings.findChildViewById(view, id);

            if (btnSubmitReport != null) {

                id = R.id.cbReasonHarassment;
                CheckBox cb1 = (CheckBox) ViewBindings.findChildViewById(view, id);

                if (cb1 != null) {

                    id = R.id.cbReasonOther;
                    CheckBox cb2 = (CheckBox) ViewBindings.findChildViewById(view, id);

                    if (cb2 != null) {

                        id = R.id.cbReasonScam;
                        CheckBox cb3 = (CheckBox) ViewBindings.findChildViewById(view, id);

                        if (cb3 != null) {

                            id = R.id.cbReasonSpam;
                            CheckBox cb4 = (CheckBox) ViewBindings.findChildViewById(view, id);

                            if (cb4 != null) {

                                id = R.id.etReportComments;
                                EditText etComments = (EditText) ViewBindings.findChildViewById(view, id);

                                if (etComments != null) {

                                    ScrollView root = (ScrollView) view;

                                    // Fields are set only after every lookup has succeeded, so a
                                    // binding with missing views is never assigned.
                                    FormBinding formBinding = new FormBinding();
                                    formBinding.btnBackReport = btnBackReport;
                                    formBinding.btnSubmitReport = btnSubmitReport;
                                    formBinding.cbReasonHarassment = cb1;
                                    formBinding.cbReasonOther = cb2;
                                    formBinding.cbReasonScam = cb3;
                                    formBinding.cbReasonSpam = cb4;
                                    formBinding.etReportComments = etComments;
                                    this.binding = formBinding;

                                    Intrinsics.checkNotNullExpressionValue(
                                            root,
                                            "getRoot(...)"
                                    );

                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        String resName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle args = this.getArguments();

        // Example: no arguments, or a bundle without "reportedUid", gives null, which becomes the
        // empty string below.
        String uid = args != null ? args.getString("reportedUid") : null;
        if (uid == null) {
            uid = "";
        }

        this.reportedUid = uid;

        // With an empty ID the form gets no listeners and the screen returns to the previous
        // destination, so submit is never wired without a target.
        if (this.reportedUid.length() == 0) {

            NavigationHelper.findNavController(this).popBackStack();

        } else {

            // Argument 0 goes on the back button and 1 on submit; the same listener class handles
            // both.
            FormBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ((ImageButton) binding.btnBackReport).setOnClickListener(new app.ui2.ReportClickListener(this, 0));
            FormBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((Button) binding2.btnSubmitReport).setOnClickListener(new app.ui2.ReportClickListener(this, 1));
        }
    }

}
