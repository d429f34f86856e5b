/*
 * Seeds two users and one report in the database, signs in an admin and goes from the profile to
 * the admin user list. It blocks the reported user through the 7-day row of the block dialog. It
 * checks that the stored end time lies seven days after a moment within the click. It then opens
 * that user's reports and checks that the reporter is shown by name and username taken from the
 * reporter's profile.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static com.example.obbevo.VisorPlanosDwgActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An admin opens the user list from the own profile, blocks a user for 7 days and sees who reported them. */
@RunWith(RobolectricTestRunner.class)
public class AdminUsersFragmentTest {

    /** Lays a list out on a 480 × 800 screen, so that its rows are bound. */
    static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs force a 480 × 800 size without a window, so the RecyclerView creates and
        // binds rows for that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void adminBlocksAUserForSevenDays() {
        LoginFragmentTest.signInAdmin();
        // The users are written before the activity starts, so the list has them when it opens.
        DatabaseReference usuarios = FirebaseDatabase.getInstance().getReference("usuarios");
        DatabaseReference luis = usuarios.child("u-luis");
        luis.child("uid").setValue("u-luis");
        luis.child("nombre").setValue("Luis Pérez");
        luis.child("username").setValue("luisp");
        usuarios.child("u-ana").child("uid").setValue("u-ana");
        usuarios.child("u-ana").child("nombre").setValue("Ana López");
        usuarios.child("u-ana").child("username").setValue("anal");
        // The report links the two seeded users by uid: the reported one is blocked below, and the
        // other is the reporter whose profile supplies the shown name.
        DatabaseReference report = FirebaseDatabase.getInstance().getReference("reportes").child("r1");
        report.child("id").setValue("r1");
        report.child("reportedUserId").setValue("u-luis");
        report.child("reporterUserId").setValue("u-ana");
        report.child("comments").setValue("No llegó a la cita");
        report.child("timestamp").setValue(1700000000000L);
        MainActivity activity = MainActivityTest.startMainActivity();
        click(activity, R.id.ivPerfil);
        click(activity, R.id.btnAdminUsers);
        assertEquals(R.id.adminUsersFragment, activity.getNavController().getCurrentDestination().getId());

        RecyclerView list = laidOut(activity.findViewById(R.id.rvAdminUsers));
        // One row per seeded user.
        assertEquals(2, list.getAdapter().getItemCount());
        // find returns a view inside a row; findContainingItemView climbs to the row itself.
        View row = list.findContainingItemView(find(list, "Luis Pérez"));
        // The username is shown with a leading @.
        assertEquals("@luisp", ((TextView) row.findViewById(R.id.tvAdminUserUsername)).getText().toString());

        // antes and despues bracket both the button click and the dialog choice.
        long antes = System.currentTimeMillis();
        row.findViewById(R.id.btnBloquearUsuario).performClick();
        Dialog bloqueo = ShadowDialog.getLatestDialog();
        bloqueo.findViewById(R.id.rowBloqueo7Dias).performClick();
        long despues = System.currentTimeMillis();

        // Stored as an absolute time in milliseconds and read back as a Number before taking its
        // long value.
        long hasta = ((Number) luis.child("bloqueadoHasta").get().getResult().getValue()).longValue();
        // 7 × 86,400,000 ms = 604,800,000 ms.
        long sieteDias = 7 * 86400000L;
        // the block runs from the moment the dialog opened (the app's clock)
        assertTrue(hasta >= antes + sieteDias && hasta <= despues + sieteDias);

        // the reports on Luis name their reporter from the stored profile
        list.findContainingItemView(find(laidOut(list), "Luis Pérez")).findViewById(R.id.btnVerReportes).performClick();
        // Runs pending main-thread work so the reports screen is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out the same way, so its first row exists to be read.
        RecyclerView reports = laidOut(activity.findViewById(R.id.rvUserReports));
        // The reporter shows as the stored name followed by the username in parentheses.
        assertEquals("Ana López (@anal)", ((TextView) reports.getChildAt(0).findViewById(R.id.tvReporteNombreReportero)).getText().toString());
    }
}
