/*
 * Caches the four text views of a host list row when the holder is created. Binding can then set
 * the IP, MAC, time and type without searching the view tree again.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;
import e3.h1_2;

public final class HostViewHolder extends h1_2 {
    public final TextView hostIp;
    public final TextView hostMac;
    public final TextView hostTime;
    public final TextView hostType;

    public HostViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvHostIp);
        // Each lookup is null-checked. A row layout missing any of these ids therefore fails here
        // when the holder is created, not later during binding.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.hostIp = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvHostMac);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.hostMac = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvHostTiempo);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.hostTime = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvHostTipo);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.hostType = (TextView) findViewById4;
    }
}
