package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J16: an admin opens the user list from the own profile and blocks a user for 7 days. */
@RunWith(RobolectricTestRunner.class)
public class AdminUsersFragmentTest {

    @Test
    public void adminBlocksAUserForSevenDays() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("admin.uno@correo.example", "clave-admin-1");
        DatabaseReference luis = FirebaseDatabase.getInstance().getReference("usuarios").child("u-luis");
        luis.child("uid").setValue("u-luis");
        luis.child("nombre").setValue("Luis Pérez");
        luis.child("username").setValue("luisp");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ivPerfil).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnAdminUsers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.adminUsersFragment, activity.getNavController().getCurrentDestination().getId());

        RecyclerView list = activity.findViewById(R.id.rvAdminUsers);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Luis Pérez", ((TextView) row.findViewById(R.id.tvAdminUserName)).getText().toString());
        assertEquals("@luisp", ((TextView) row.findViewById(R.id.tvAdminUserUsername)).getText().toString());

        long antes = System.currentTimeMillis();
        row.findViewById(R.id.btnBloquearUsuario).performClick();
        Dialog bloqueo = ShadowDialog.getLatestDialog();
        bloqueo.findViewById(R.id.rowBloqueo7Dias).performClick();
        long despues = System.currentTimeMillis();

        long hasta = ((Number) luis.child("bloqueadoHasta").get().getResult().getValue()).longValue();
        long sieteDias = 7 * 86400000L;
        // the block runs from the moment the dialog opened (the app's clock)
        assertTrue(hasta >= antes + sieteDias && hasta <= despues + sieteDias);
    }

    @Test
    public void adminSeesWhoReportedAUser() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("admin.uno@correo.example", "clave-admin-1");
        DatabaseReference usuarios = FirebaseDatabase.getInstance().getReference("usuarios");
        usuarios.child("u-luis").child("uid").setValue("u-luis");
        usuarios.child("u-luis").child("nombre").setValue("Luis Pérez");
        usuarios.child("u-luis").child("username").setValue("luisp");
        usuarios.child("u-ana").child("uid").setValue("u-ana");
        usuarios.child("u-ana").child("nombre").setValue("Ana López");
        usuarios.child("u-ana").child("username").setValue("anal");
        DatabaseReference report = FirebaseDatabase.getInstance().getReference("reportes").child("r1");
        report.child("id").setValue("r1");
        report.child("reportedUserId").setValue("u-luis");
        report.child("reporterUserId").setValue("u-ana");
        report.child("comments").setValue("No llegó a la cita");
        report.child("timestamp").setValue(1700000000000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ivPerfil).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnAdminUsers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView users = activity.findViewById(R.id.rvAdminUsers);
        users.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 480, 800);
        View luisRow = null;
        for (int i = 0; i < users.getChildCount(); i++) {
            View row = users.getChildAt(i);
            if ("Luis Pérez".contentEquals(((TextView) row.findViewById(R.id.tvAdminUserName)).getText())) luisRow = row;
        }
        luisRow.findViewById(R.id.btnVerReportes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView reports = activity.findViewById(R.id.rvUserReports);
        reports.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        reports.layout(0, 0, 480, 800);
        assertEquals(1, reports.getAdapter().getItemCount());
        View row = reports.getChildAt(0);
        assertEquals("Ana López (@anal)", ((TextView) row.findViewById(R.id.tvReporteNombreReportero)).getText().toString());
    }
}
