/*
 * Tests the signed-in start of MainActivity and supplies helpers that other tests use.
 * startMainActivity builds and resumes the activity and drains the main looper, and shownFragment
 * finds the current screen inside the navigation host. serveProfilePhoto runs a local HTTP server
 * that returns a PNG and writes its address under the signed-in user's profileImageUrl, so it must
 * be called after a sign-in. The test combines these with a launcher shortcut extra and checks the
 * avatar, the navigation destination and the tool that the shortcut starts.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user starts on the home screen, the nav bar shows the profile photo given by URL, and a launcher
 * shortcut opens its tool.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app's main screen as the launcher does and runs what its start posts. */
    static MainActivity startMainActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so that work posted during start, such as navigation and listener
        // callbacks, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen that the navigation host shows. */
    static Fragment shownFragment(MainActivity activity) {
        // The navigation host's child fragment manager holds the destination screens, and its
        // primary navigation fragment is the one on show.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Serves a 60 × 40 PNG on 127.0.0.1 and stores its address as the signed-in user's profile photo. */
    static HttpServer serveProfilePhoto() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 60 by 40 bitmap, wider than it is tall, so the square bitmap asserted later shows that
        // the photo was cropped.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/foto.png", exchange -> {
            // The body length is known in advance, so it is sent as a fixed Content-Length instead
            // of a chunked body.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // Needs a signed-in user, because getCurrentUser is dereferenced without a check.
        FirebaseDatabase.getInstance().getReference("usuarios").child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child("profileImageUrl").setValue("http://127.0.0.1:" + server.getAddress().getPort() + "/foto.png");
        return server;
    }

    @Test
    public void signedInStartsHomeAndFollowsTheShortcut() throws Exception {
        LoginFragmentTest.signInTechnician();
        HttpServer server = serveProfilePhoto();
        // notifications already allowed, so the last started activity is the shortcut's tool
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("shortcut_destino", "cuantificador");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shortcut).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView avatar = activity.findViewById(R.id.ivFotoPerfilNav);
        // Polls for up to 500 times 20 ms, about ten seconds, and drains the main looper on each
        // pass so the load's main-thread callback can set the drawable.
        for (int wait = 0; wait < 500 && avatar.getDrawable() == null; wait++) { // Coil fetches on its own threads
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stops the server with no delay once the photo has arrived or the wait has run out.
        server.stop(0);
        // Coil's request showed the loaded (wide) photo, cropped to its circle
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), shown.getHeight());
        // and it draws above the bottom bar it sits on
        assertTrue(avatar.getZ() > activity.findViewById(R.id.nav_view).getZ());

        assertEquals(R.id.FirstFragment, activity.getNavController().getCurrentDestination().getId());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CuantificadorActivity.class.getName(), started.getComponent().getClassName());
        // the extra is used once, so a recreated activity does not open the tool again
        assertNull(activity.getIntent().getStringExtra("shortcut_destino"));
    }
}
