/*
 * Covers the signed-out path through MainActivity and gives other tests their sign-in helpers.
 * signInTechnician and signInAdmin create accounts with FirebaseAuth, which leaves the created
 * user signed in. The tests then sign out and drive onboarding, the email form and the Google
 * button through shared click and type helpers. answerFromGoogleSignInScreen answers for the user
 * on play-services-auth's SignInHubActivity: it captures the intent started for a result, runs
 * that activity, and feeds its result code and data back to MainActivity.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static com.example.obbevo.VisorPlanosDwgActivityTest.waitFor;
import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Signed out, the app starts on the three onboarding pages, and "Saltar" leads to sign-in.
 * The stored account refuses a wrong password, signs in with its own, is not blocked, and lands on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /** Signs in the account of a technician, the app's ordinary user; returns its uid. */
    static String signInTechnician() {
        // The returned task is not awaited; the next line reads the current user at once, so the
        // account must already be signed in when the call returns.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tecnico@correo.example", "clave-segura");
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Signs in an address that AdminEmails lists, to whom the admin-only tools and screens open. */
    static void signInAdmin() {
        // The same creation signs the admin in; nothing is returned because callers only need the
        // session.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("admin.uno@correo.example", "clave-admin-1");
    }

    @Test
    public void emailAndPasswordSignInOpensHome() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String uid = signInTechnician();
        // the stored account has its profile; without one the login shows a sheet instead
        FirebaseDatabase.getInstance().getReference("usuarios").child(uid).child("nombre").setValue("Ana López");
        // After the sign-out the app starts signed out, on the onboarding pages, while the account
        // and its profile stay stored.
        auth.signOut();
        MainActivity activity = MainActivityTest.startMainActivity();
        assertEquals(R.id.OnboardingFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.viewPagerOnboarding)).getAdapter().getItemCount());
        click(activity, R.id.btnSkipOnboarding);
        assertEquals(R.id.LoginFragment, activity.getNavController().getCurrentDestination().getId());

        type(activity, R.id.etEmailLogin, "tecnico@correo.example");
        type(activity, R.id.etPasswordLogin, "otra-clave");
        click(activity, R.id.btnLogin);
        assertNull(auth.getCurrentUser()); // a wrong password is refused

        // Only the password is retyped; the email field keeps the text typed earlier.
        type(activity, R.id.etPasswordLogin, "clave-segura");
        click(activity, R.id.btnLogin); // sign-in, then the bloqueadoHasta read

        assertEquals(uid, auth.getCurrentUser().getUid());
        assertEquals(R.id.FirstFragment, activity.getNavController().getCurrentDestination().getId());
        assertNull(activity.getNavController().getPreviousBackStackEntry()); // no way back to the signed-out screens
    }

    @Test
    public void googleButtonWithNoGoogleAccountStaysOnLogin() throws Exception {
        MainActivity activity = MainActivityTest.startMainActivity();
        click(activity, R.id.btnSkipOnboarding);

        // one-tap has no Google services here: the code signs out and opens Google's sign-in screen
        activity.findViewById(R.id.btnGoogleLogin).performClick();
        // (the notification permission asked at start comes first; the one-tap failure arrives later)
        answerFromGoogleSignInScreen(activity);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.LoginFragment, activity.getNavController().getCurrentDestination().getId());
    }

    /**
     * Waits for the app to open play-services-auth's sign-in screen and hands its answer back: with no
     * Google account it is "sign-in failed" (12500) as RESULT_CANCELED, which the code passes over.
     */
    static void answerFromGoogleSignInScreen(MainActivity activity) throws InterruptedException {
        // A one-slot array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        ShadowActivity.IntentForResult[] signIn = new ShadowActivity.IntentForResult[1];
        // Keeps polling until an intent started for a result names a component, so requests
        // without an explicit component do not end the wait.
        waitFor(() -> (signIn[0] = shadowOf(activity).getNextStartedActivityForResult()) != null && signIn[0].intent.getComponent() != null);
        assertEquals(SignInHubActivity.class.getName(), signIn[0].intent.getComponent().getClassName());
        // Runs the sign-in activity itself so that it sets the result the app then receives.
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn[0].intent).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hub).getResultCode());
        // Hands back the hub's code and data under the same intent, which Robolectric matches to
        // the pending request.
        shadowOf(activity).receiveResult(signIn[0].intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // Drains the main looper so the app's result handling runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
