package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J15: on another user's profile an admin rates them (stored under usuarios/{uid}/reputacion) and
 * opens the report form for them; the form asks for a reason before sending anything.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    @Test
    public void adminRatesAndOpensTheReportForm() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("admin.uno@correo.example", "clave-admin-1");
        DatabaseReference otro = FirebaseDatabase.getInstance().getReference("usuarios").child("u-otro");
        otro.child("uid").setValue("u-otro");
        otro.child("nombre").setValue("Luis Pérez");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle args = new Bundle();
        args.putString("uid", "u-otro");
        activity.getNavController().navigate(R.id.action_FirstFragment_to_ThirdFragment, args);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnRepBad).performClick();
        assertEquals(2L, ((Number) otro.child("reputacion").get().getResult().getValue()).longValue());

        activity.findViewById(R.id.btnReportUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.ReportFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals("u-otro", activity.getNavController().getCurrentBackStackEntry().getArguments().getString("reportedUid"));

        activity.findViewById(R.id.btnSubmitReport).performClick(); // no reason, no comment
        assertEquals("Por favor selecciona un motivo o escribe un comentario", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btnSubmitReport).isEnabled());
    }
}
