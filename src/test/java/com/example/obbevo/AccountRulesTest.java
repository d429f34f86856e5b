package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account calls as RegistroClickListener and LoginClickListener make them (j8.g0_2 kind 0
 * creates the account, j8.c0_2 signs in): a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void signInChecksThePassword() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Task created = new j8.g0_2(auth, "tecnico@correo.example", "clave-segura", 0).P(auth, auth.i_2, auth.m);
        assertTrue(created.isSuccessful());
        String uid = auth.f.b.a;
        auth.b();
        assertNull(auth.f);

        Task wrong = new j8.c0_2(auth, "tecnico@correo.example", false, null, "otra-clave", auth.i_2).P(auth, auth.i_2, auth.l);
        assertFalse(wrong.isSuccessful());
        assertNull(auth.f);

        Task right = new j8.c0_2(auth, "tecnico@correo.example", false, null, "clave-segura", auth.i_2).P(auth, auth.i_2, auth.l);
        assertTrue(right.isSuccessful());
        assertEquals(uid, auth.f.b.a);
        assertEquals("tecnico@correo.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }
}
