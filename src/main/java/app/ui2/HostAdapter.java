/*
 * Shows scanned network hosts from items as rows inflated from item_host_escaneado. a() reports
 * the row count, f() inflates a row into a HostViewHolder, and e() fills that holder from the host
 * at the given position. Callers fill items and may replace macMap. The click and long-click
 * handlers receive both this adapter and the bound host.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.obbevo.R;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class HostAdapter extends e3.i0_2 {
    public final PingModeAction sourceOne;
    public final PingModeAction sourceTwo;
    public final PingModeAction sourceThree;
    public final ArrayList<NetworkHost> items;
    /**
     * Fallback MACs keyed by IP, consulted only for hosts whose own mac is null.
     */
    public Map macMap;

    public HostAdapter(PingModeAction sourceOne, PingModeAction sourceTwo, PingModeAction sourceThree) {
        this.sourceOne = sourceOne;
        this.sourceTwo = sourceTwo;
        this.sourceThree = sourceThree;
        this.items = new ArrayList<>();
        this.macMap = qb.r_2.a;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void e(e3.h1_2 viewHolder, int i) {
        String str;
        HostViewHolder holder = (HostViewHolder) viewHolder;
        View view = holder.a;
        final NetworkHost host = this.items.get(i);
        holder.hostIp.setText(host.ip);
        TextView hostMac = holder.hostMac;
        // The MAC text comes from the host's own value first, then from macMap by IP, then from a
        // message that depends on macBloqueada.
        if (host.mac != null) {
            str = host.mac;
        } else {
            // Sin MAC propia: se busca en el mapa de MAC resueltas
            String str2 = (String) this.macMap.get(host.ip);
            if (str2 != null) {
                str = str2;
            } else {
                str = host.macBloqueada ? "MAC no disponible" : "MAC no resuelta";
            }
        }
        hostMac.setText(str);
        TextView hostTime = holder.hostTime;
        Number d = host.tiempoMs;
        String str3;
        // The time is truncated to an int before "ms" is attached, so 12.7 is shown with 12. A
        // null time shows "—".
        if (d == null || (str3 = u3.s_2.j((int) d.doubleValue(), "ms")) == null) {
            str3 = "—";
        }
        hostTime.setText(str3);
        CoverageResult2 deviceType = host.tipoDispositivo;
        // Icon and label, manufacturer and name are joined with " · " into the type line.
        holder.hostType.setText(qb.h_2.N0(qb.g_2.b0(new String[]{a1.f_2.k(deviceType.icon, " ", deviceType.label), host.fabricante, host.nombre}), " · ", null, null, null, 62));
        // The listeners are set again on every bind, so each one refers to the host currently at
        // this position.
        view.setOnClickListener(new ViewClickAction(16, this, host));
        view.setOnLongClickListener(new LongClickHandler(7, this, host));
    }

    @Override
    public final e3.h1_2 f(ViewGroup parent, int i) {
        View inflate = u3.s_2.h(parent, R.layout.item_host_escaneado, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new HostViewHolder(inflate);
    }
}
