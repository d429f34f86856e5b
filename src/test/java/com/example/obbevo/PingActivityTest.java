/*
 * Runs the network tool's activity under Robolectric against a faked Wi-Fi network whose only
 * address is the loopback one, with a real listening socket on it. It checks the scan result, the
 * panel toggles and the refusal of an empty host. A second test calls the MAC lookup's name
 * provider and classifier directly. The scan finishes off the main thread, so the test keeps
 * idling the main looper until the view model reports it done.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

import app.ui2.ArpLookup;
import app.ui2.CoverageResult2;

/**
 * The mode toggle switches panels, the LAN scan lists the hosts of the network (here a Wi-Fi
 * network of the one address 127.0.0.1) with their kind, and a ping with no host is refused before
 * anything is sent; the maker comes from the MAC.
 */
@RunWith(RobolectricTestRunner.class)
public class PingActivityTest {

    @Test
    public void lanScanListsTheHostWithItsKind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // The connected Wi-Fi network, its capabilities and its link properties are all registered
        // against the same Network, so the activity sees one consistent active network.
        Network network = ShadowNetwork.newInstance(77);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        LinkProperties link = new LinkProperties();
        link.setInterfaceName("lo");
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("127.0.0.1"), 32));
        shadowOf(manager).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        shadowOf(manager).setLinkProperties(network, link);

        // A listener on port 8080 of that address gives the host an open web port, and the row's
        // kind text is checked for the web-page label. Try-with-resources closes the socket when
        // the test ends.
        try (ServerSocket web = new ServerSocket(8080, 4, InetAddress.getByName("127.0.0.1"))) {
            PingActivity activity = Robolectric.buildActivity(PingActivity.class).setup().get();
            activity.findViewById(R.id.btnModoEscaneo).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.panelEscaneo).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.panelPing).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.panelDescubrir).getVisibility());
            View start = activity.findViewById(R.id.btnIniciarEscaneo);
            assertTrue(start.isShown());
            start.performClick();
            // Polls at most 800 times with 10 ms sleeps, about 8 s. Each round runs the posted
            // main-thread work while the scanning flag is still true; the idle after the loop
            // delivers whatever was posted just before it flipped.
            for (int i = 0; i < 800 && Boolean.TRUE.equals(activity.getViewModel().scanning.getValue()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();

            // findViewHolderForAdapterPosition only returns a holder for an item bound by a layout
            // pass, so the list must be measured and laid out first.
            RecyclerView hosts = AdminUsersFragmentTest.laidOut(activity.findViewById(R.id.rvHostsEscaneados));
            assertEquals(1, hosts.getAdapter().getItemCount());
            View row = hosts.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.tvHostIp)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tvHostTipo)).getText().toString().contains("Equipo con página web"));

            activity.findViewById(R.id.btnModoPing).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.panelPing).getVisibility());
            ((EditText) activity.findViewById(R.id.etIpPing)).setText("   ");
            activity.findViewById(R.id.btnIniciarPing).performClick();
            assertEquals("Escribe una IP o host primero", ShadowToast.getTextOfLatestToast());
            // Whitespace-only input is refused before any work starts: the busy flag stays false.
            assertEquals(Boolean.FALSE, activity.getViewModel().busy.getValue());
        }
    }

    @Test
    public void makerComesFromTheMacPrefix() {
        // Both constructor arguments are null; the name provider and classifier are used without
        // them.
        ArpLookup lookup = new ArpLookup(null, null);
        assertEquals("Hikvision", lookup.displayNameProvider.displayName("28:57:be:10:20:30"));
        assertEquals(CoverageResult2.CAMARA, lookup.classifier.classify("Hikvision", Collections.emptySet()));
        // Null is expected both for this locally administered address and for a null MAC.
        assertNull(lookup.displayNameProvider.displayName("DA:A1:19:10:20:30")); // a random (private) MAC
        assertNull(lookup.displayNameProvider.displayName(null));
    }
}
