package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The browser opens the stored start address, adds http:// to a typed address, and back goes back a page or closes it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void opensStartAddressAndTypedAddress() {
        // the start address is a setting: this machine, never the router's fixed address
        RuntimeEnvironment.getApplication().getSharedPreferences("BrowserInterno", Context.MODE_PRIVATE)
                .edit().putString("url_inicial", "http://127.0.0.1/").commit();
        // setup drives the activity to resumed before the WebView is read.
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webViewInterno);
        assertEquals("http://127.0.0.1/", shadowOf(web).getLastLoadedUrl());
        assertEquals("http://127.0.0.1/", ((EditText) activity.findViewById(R.id.etUrlBrowser)).getText().toString());

        ((EditText) activity.findViewById(R.id.etUrlBrowser)).setText("  127.0.0.1:8080/panel ");
        activity.findViewById(R.id.btnIrBrowser).performClick();
        // Spaces trimmed and scheme added, with port and path kept.
        assertEquals("http://127.0.0.1:8080/panel", shadowOf(web).getLastLoadedUrl());

        // back walks the page history first, and closes the browser when there is none
        shadowOf(web).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Exactly one goBack call, and the activity stays open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
