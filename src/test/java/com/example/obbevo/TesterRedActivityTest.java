/*
 * Opens the network tester as a signed-in admin with no detection run, presses blink port, and
 * checks the error card and its message.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Blinking a port before any network was detected is refused with the error card; nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class TesterRedActivityTest {

    @Test
    public void blinkBeforeDetectionShowsTheError() {
        LoginFragmentTest.signInAdmin();
        // A freshly built activity has never run a port search or beep trace, so it knows no
        // switch IP.
        TesterRedActivity activity = Robolectric.buildActivity(TesterRedActivity.class).setup().get();
        // Start-up work is idled away first so the click meets a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.btnBlinkPort); // the screen's collector shows the new event

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutError).getVisibility());
        // The message names the two buttons that detect the network, so the user knows which one
        // to press first.
        assertEquals("Primero detecta la red: presiona \"Buscar Puerto\" o \"Rastreo por Pitido\" al menos una vez para que la app conozca la IP del switch.",
                ((TextView) activity.findViewById(R.id.tvError)).getText().toString());
    }
}
