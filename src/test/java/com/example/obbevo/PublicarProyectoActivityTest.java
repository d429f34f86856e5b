package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import app.ui2.FirebaseRepo;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J12: the form takes the state from the profile (no location permission), offers others than
 * admins durations of an hour or more, and refuses to publish until the profile has a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicarProyectoActivityTest {

    @Test
    public void formUsesProfileStateAndNeedsAPhone() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tecnico@correo.example", "clave-segura");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference("usuarios").child(uid).child("ciudad").setValue("Jalisco");
        FirebaseRepo.projectsRef.removeValue();
        PublicarProyectoActivity activity = Robolectric.buildActivity(PublicarProyectoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Jalisco", ((Spinner) activity.findViewById(R.id.spinnerCiudad)).getSelectedItem());
        Spinner duracion = activity.findViewById(R.id.spinnerDuracion);
        assertEquals(4, duracion.getCount());
        assertEquals("1 hora", duracion.getItemAtPosition(0));

        ((EditText) activity.findViewById(R.id.etTituloProyecto)).setText("Instalar CCTV en bodega");
        activity.findViewById(R.id.btnPublicar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Agrega tu teléfono en tu perfil antes de publicar", ShadowToast.getTextOfLatestToast());
        assertFalse(FirebaseRepo.projectsRef.get().getResult().exists());
    }
}
