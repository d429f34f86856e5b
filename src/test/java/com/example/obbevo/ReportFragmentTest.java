/*
 * Follows an admin through another user's profile: rate the user, report them, then find the
 * report in the admin's user list. The other user is seeded in the database before the main
 * activity starts. The activity navigates to the profile with that uid, and the report form
 * receives the same uid as reportedUid. Submitting with nothing chosen is refused with a toast.
 * After a reason is ticked, the report goes through asynchronously and the test polls for the
 * success toast. The admin users screen is then read through a laid-out RecyclerView, and the
 * row's report list is checked.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static com.example.obbevo.VisorPlanosDwgActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.LocalServers;

import java.io.File;

/**
 * On another user's profile an admin rates them (stored under usuarios/{uid}/reputacion) and
 * opens the report form for them; the form asks for a reason before sending anything, then the push
 * worker stores the report, counts it on the user, and the admin's user list shows both.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    @Test
    public void adminRatesReportsAndSeesTheReport() throws Exception {
        LocalServers.start(new File(RuntimeEnvironment.getApplication().getCacheDir(), "apks"));
        LoginFragmentTest.signInAdmin();
        // Only uid and nombre are seeded; reputacion is absent until the rating below writes it.
        DatabaseReference otro = FirebaseDatabase.getInstance().getReference("usuarios").child("u-otro");
        otro.child("uid").setValue("u-otro");
        otro.child("nombre").setValue("Luis Pérez");
        MainActivity activity = MainActivityTest.startMainActivity();
        Bundle args = new Bundle();
        args.putString("uid", "u-otro");
        // The profile is opened with a "uid" argument so it shows the seeded user rather than the
        // signed-in admin; idling the main looper lets the fragment bind before any click.
        activity.getNavController().navigate(R.id.action_FirstFragment_to_ThirdFragment, args);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnRepBad).performClick();
        // The "bad" button stores the value 2; the database hands back integers as a Number, so it
        // is compared as a long.
        assertEquals(2L, ((Number) otro.child("reputacion").get().getResult().getValue()).longValue());

        click(activity, R.id.btnReportUser);
        assertEquals(R.id.ReportFragment, activity.getNavController().getCurrentDestination().getId());
        // The report form learns whom it reports from this back-stack argument.
        assertEquals("u-otro", activity.getNavController().getCurrentBackStackEntry().getArguments().getString("reportedUid"));

        activity.findViewById(R.id.btnSubmitReport).performClick(); // no reason, no comment
        assertEquals("Por favor selecciona un motivo o escribe un comentario", ShadowToast.getTextOfLatestToast());
        // The button stays enabled after the refusal, so the user can pick a reason and send
        // again.
        assertTrue(activity.findViewById(R.id.btnSubmitReport).isEnabled());

        ((CheckBox) activity.findViewById(R.id.cbReasonSpam)).setChecked(true);
        activity.findViewById(R.id.btnSubmitReport).performClick();
        // The send completes off the click, so the test polls until the success toast appears; by
        // then the form has popped back to the profile.
        waitFor(() -> "Reporte enviado correctamente".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.ThirdFragment, activity.getNavController().getCurrentDestination().getId());

        // From the profile the test goes back to home, then to the admin list through the profile
        // button.
        activity.getNavController().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.ivPerfil);
        click(activity, R.id.btnAdminUsers);
        // laidOut forces the RecyclerView to lay out so getChildAt returns real rows; the first
        // row is expected to be the reported user.
        RecyclerView list = AdminUsersFragmentTest.laidOut(activity.findViewById(R.id.rvAdminUsers));
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvBadgeReportes).getVisibility());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvBadgeReportes)).getText().toString());
        // The count appears twice, as the badge number and as "N reportes" text; the plural is
        // used even for one report.
        assertEquals("1 reportes", ((TextView) row.findViewById(R.id.tvAdminUserReports)).getText().toString());

        row.findViewById(R.id.btnVerReportes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reports = AdminUsersFragmentTest.laidOut(activity.findViewById(R.id.rvUserReports));
        assertEquals(1, reports.getAdapter().getItemCount());
        // Ticking the spam box is stored as the reason "Spam", which the report row prints.
        assertEquals("Spam", ((TextView) reports.getChildAt(0).findViewById(R.id.tvReporteMotivos)).getText().toString());
    }
}
