package com.example.obbevo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17: the mode toggle switches panels, and a ping with no host is refused before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class PingActivityTest {

    @Test
    public void modeTogglePanelsAndEmptyHostIsRefused() {
        PingActivity activity = Robolectric.buildActivity(PingActivity.class).setup().get();
        activity.findViewById(R.id.btnModoEscaneo).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.panelEscaneo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.panelPing).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.panelDescubrir).getVisibility());

        activity.findViewById(R.id.btnModoPing).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.panelPing).getVisibility());
        ((EditText) activity.findViewById(R.id.etIpPing)).setText("   ");
        activity.findViewById(R.id.btnIniciarPing).performClick();
        assertEquals("Escribe una IP o host primero", ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, activity.getViewModel().busy.getValue());
    }
}
