/*
 * Runs one of several actions on the ping screen, chosen by mode; each mode casts the argument to
 * its own type. Mode 0 opens a discovered device in BrowserActivity unless the device is flagged
 * as outside the local network. Mode 2 opens a host by its IP alone. Modes 1 and 4 pass an IP to
 * showPingMode, and mode 3 copies an IP to the clipboard. Any other mode treats the argument as a
 * button id and shows only the matching panel. Every branch returns Unit.
 */
package app.ui2;

import android.view.View;
import android.content.Intent;
import android.widget.Toast;

import app.ui3.ActivityPingBinding;
import kotlin.jvm.functions.Function1;
import com.example.obbevo.BrowserActivity;
import com.example.obbevo.PingActivity;
import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import eg.StringConcat;
import kotlin.Unit;

public final class PingModeAction extends Lambda implements Function1 {
    public final int mode;
    public final PingActivity activity;

    public PingModeAction(PingActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        int i = 8;
        int i2 = this.mode;
        Unit unit = Unit.INSTANCE;
        String str = null;
        PingActivity pingActivity = this.activity;
        switch (i2) {
            case 0:
                DiscoveredDevice discoveredDevice = (DiscoveredDevice) p;
                Intrinsics.checkNotNullParameter(discoveredDevice, "equipo");
                String ip = discoveredDevice.ip;
                // Only an explicit TRUE blocks opening; null and FALSE both go on to the browser.
                // The toast tells the user to join that network or change the camera's IP.
                if (Intrinsics.areEqual(discoveredDevice.fueraDeMiRed, Boolean.TRUE)) {
                    Toast.makeText(pingActivity, "Esta cámara está en otra red (" + ip + "). Pon tu equipo en esa red o cámbiale la IP para abrirla.", Toast.LENGTH_LONG).show();
                } else {
                    Number number = discoveredDevice.puertoHttp;
                    if (number != null) {
                        // port 80 is the http default and is left out of the URL
                        Integer num = number.intValue() == 80 ? null : Integer.valueOf(number.intValue());
                        if (num != null) {
                            str = StringConcat.concatNumber(num.intValue(), ":");
                        }
                    }
                    // An empty suffix makes the URL end right after the IP.
                    if (str == null) {
                        str = "";
                    }
                    Intent intent = new Intent(pingActivity, (Class<?>) BrowserActivity.class);
                    intent.putExtra("extra_url", "http://" + ip + str);
                    pingActivity.startActivity(intent);
                }
                return unit;
            case 1:
                String text = (String) p;
                Intrinsics.checkNotNullParameter(text, "ip");
                pingActivity.showPingMode(text);
                return unit;
            case 2:
                NetworkHost networkHost = (NetworkHost) p;
                Intrinsics.checkNotNullParameter(networkHost, "host");
                Intent intent2 = new Intent(pingActivity, (Class<?>) BrowserActivity.class);
                // No port is added here, so the URL always targets plain http on its default port.
                intent2.putExtra("extra_url", "http://" + networkHost.ip);
                pingActivity.startActivity(intent2);
                return unit;
            case 3:
                String text2 = (String) p;
                Intrinsics.checkNotNullParameter(text2, "ip");
                int i4 = PingActivity.DEFAULT_INDEX;
                pingActivity.copyToClipboard("IP", text2);
                return unit;
            case 4:
                String text3 = (String) p;
                Intrinsics.checkNotNullParameter(text3, "ip");
                pingActivity.showPingMode(text3);
                return unit;
            default:
                // Here the argument is a view id, compared against the three mode button ids.
                int intValue = ((Number) p).intValue();
                ActivityPingBinding pingBinding = pingActivity.binding;
                // binding must already be set; if it is not, these branches throw instead of
                // changing any panel.
                if (pingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                pingBinding.pingPanel.setVisibility(intValue == R.id.btnModoPing ? View.VISIBLE : View.GONE);
                ActivityPingBinding pingBinding2 = pingActivity.binding;
                if (pingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                pingBinding2.scanPanel.setVisibility(intValue == R.id.btnModoEscaneo ? View.VISIBLE : View.GONE);
                ActivityPingBinding pingBinding3 = pingActivity.binding;
                if (pingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // i starts at 8, the value of View.GONE, and drops to 0 (View.VISIBLE) only for
                // the discover button. This matches the show-one rule used for the first two
                // panels.
                if (intValue == R.id.btnModoDescubrir) {
                    i = 0;
                }
                pingBinding3.discoverPanel.setVisibility(i);
                return unit;
        }
    }
}
