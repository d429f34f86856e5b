/*
 * Shows User records as admin rows with name, handle, avatar, report and block state, and routes
 * row and button taps to four AdminUserActionHandler callbacks. allUsers keeps the full list while
 * visibleUsers holds what is shown; filterUsers rebuilds the latter and the count method reads it.
 * The reportCounts map, keyed by uid, feeds a separate badge beside the user's own report count.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.obbevo.R;
import com.example.techub.User;

import kotlin.jvm.internal.Intrinsics;
import e3.h1_2;
import e3.i0_2;
import qb.EmptyMap;
import u3.HashUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;

public final class UserAdapter extends i0_2 {
    /**
     * Starts as the same list object as allUsers; after an empty-query filter it is that object
     * again, otherwise a fresh list of matches.
     */
    public List visibleUsers;
    public List allUsers;
    public final AdminUserActionHandler onBlockClick;
    public final AdminUserActionHandler onReportClick;
    /**
     * Read as a Map from uid to Integer; a uid with no entry counts as zero reports.
     */
    public Object reportCounts;
    public final AdminUserActionHandler onUserClick;
    public final AdminUserActionHandler onUserLongClick;

    public UserAdapter(ArrayList users, AdminUserActionHandler onUserClick, AdminUserActionHandler onUserLongClick, AdminUserActionHandler onReportClick, AdminUserActionHandler onBlockClick) {
        Intrinsics.checkNotNullParameter(users, "users");
        this.visibleUsers = users;
        this.onUserClick = onUserClick;
        this.onUserLongClick = onUserLongClick;
        this.onReportClick = onReportClick;
        this.onBlockClick = onBlockClick;
        this.allUsers = users;
        this.reportCounts = EmptyMap.a;
    }

    @Override
    public h1_2 f(ViewGroup parent, int viewType) {
        View view = HashUtils.inflate(parent, R.layout.item_admin_user, parent, false);
        Intrinsics.checkNotNull(view);
        return new AdminUserViewHolder(view);
    }

    @Override
    public void e(h1_2 viewHolder, int position) {
        AdminUserViewHolder holder = (AdminUserViewHolder) viewHolder;
        View itemView = holder.a;
        TextView badge = holder.reportsBadge;
        TextView tvReportes = holder.reports;
        final User user = (User) this.visibleUsers.get(position);
        TextView tvUserName = holder.name;
        tvUserName.setText(user.getNombre());
        holder.username.setText("@" + user.getUsername());
        ObbevoHelpers.loadProfileImage(holder.avatar, user.getProfileImageBase64(), user.getProfileImageUrl());
        // Both branches set color and paint flags, so a holder bound again for another user keeps
        // no styling from the earlier one. Flag 8 is underline; ANDing with -9 clears just that
        // bit.
        if (user.getReportCount() > 0) {
            tvUserName.setTextColor(Color.parseColor("#FF453A"));
            tvUserName.setPaintFlags(tvUserName.getPaintFlags() | 8);
            tvReportes.setText(user.getReportCount() + " reportes");
            tvReportes.setVisibility(View.VISIBLE);
        } else {
            // -1 is the ARGB int 0xFFFFFFFF, opaque white.
            tvUserName.setTextColor(-1);
            tvUserName.setPaintFlags(tvUserName.getPaintFlags() & (-9));
            tvReportes.setVisibility(View.GONE);
        }
        long tiempoActual = System.currentTimeMillis();
        // Blocked permanently (Long.MAX_VALUE) or until a time still in the future
        boolean isBlocked = user.getBloqueadoHasta() == Long.MAX_VALUE || user.getBloqueadoHasta() > tiempoActual;
        holder.blocked.setVisibility(isBlocked ? View.VISIBLE : View.GONE);
        holder.blockLabel.setText(isBlocked ? "🔓 Desbloquear" : "⛔ Bloquear");
        Integer count = (Integer) ((Map) this.reportCounts).get(user.getUid());
        int reportes = count != null ? count : 0;
        // The badge caps its text: 5 shows "5", 12 shows "9+".
        if (reportes > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(reportes > 9 ? "9+" : String.valueOf(reportes));
        } else {
            badge.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind so they capture the user now at this position; the
        // integer argument picks the action.
        itemView.setOnClickListener(new UserActionListener(this, user, 0));
        itemView.setOnLongClickListener(new LongClickHandler(0, this, user));
        holder.reportsButton.setOnClickListener(new UserActionListener(this, user, 1));
        holder.blockButton.setOnClickListener(new UserActionListener(this, user, 2));
    }

    @Override
    public int a() {
        return this.visibleUsers.size();
    }

    public void filterUsers(String query) {
        List filtered;
        // An empty query shows the full list itself rather than a copy.
        if (query.length() == 0) {
            filtered = this.allUsers;
        } else {
            ArrayList matches = new ArrayList();
            for (Object item : (Iterable) this.allUsers) {
                User user = (User) item;
                // Keeps a user whose name or username contains the query, ignoring case: "ana"
                // keeps "Mariana" and username "anaR"; original order is preserved.
                if (!StringsKt.contains(user.getNombre(), query, true) && !StringsKt.contains(user.getUsername(), query, true)) {
                    continue;
                }
                matches.add(item);
            }
            filtered = matches;
        }
        this.visibleUsers = filtered;
        d();
    }
}
