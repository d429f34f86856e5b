package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J14: the own profile shows the stored data, and editing the company saves it under usuarios/{uid}. */
@RunWith(RobolectricTestRunner.class)
public class ThirdFragmentTest {

    @Test
    public void ownProfileShowsAndEditsTheCompany() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tecnico@correo.example", "clave-segura");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference perfil = FirebaseDatabase.getInstance().getReference("usuarios").child(uid);
        perfil.child("nombre").setValue("Ana López");
        perfil.child("nombreEmpresa").setValue("Obras");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ivPerfil).performClick(); // home's profile button
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.ThirdFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals("Mi Perfil", ((TextView) activity.findViewById(R.id.tvProfileTitle)).getText().toString());
        assertEquals("Ana López", ((TextView) activity.findViewById(R.id.tvInfoName)).getText().toString());

        activity.findViewById(R.id.rowEditCompany).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Editar Nombre de Empresa", ((TextView) dialog.findViewById(R.id.tvEditarCampoTitulo)).getText().toString());
        EditText valor = dialog.findViewById(R.id.etEditarCampoValor);
        assertEquals("Obras", valor.getText().toString());
        valor.setText("Obras del Norte");
        dialog.findViewById(R.id.btnGuardarEditarCampo).performClick();

        assertEquals("Obras del Norte", perfil.child("nombreEmpresa").get().getResult().getValue());
        assertFalse(dialog.isShowing());
    }
}
