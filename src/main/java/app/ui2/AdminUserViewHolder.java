/*
 * Holds direct references to the widgets of one admin user row, so binding code can set the
 * avatar, texts, badge and the two action buttons without repeating lookups. Every lookup happens
 * once, in the constructor, against the row view passed in, and the resulting fields are final and
 * never reassigned.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdminUserViewHolder extends e3.h1_2 {
    public final ImageView avatar;
    public final LinearLayout blockButton;
    public final TextView blocked;
    public final TextView blockLabel;
    public final TextView name;
    public final TextView reports;
    public final FrameLayout reportsButton;
    public final TextView reportsBadge;
    public final TextView username;

    /**
     * Each of the nine lookups is null-checked before its cast. A layout that lacks one of these
     * ids therefore fails here, with a Kotlin null-check exception that mentions findViewById,
     * rather than later at bind time. A view of another type, such as a TextView where
     * btnVerReportes is cast to FrameLayout, throws ClassCastException at the same point. The two
     * button containers are a FrameLayout and a LinearLayout, and their captions and the badge are
     * separate TextViews.
     */
    public AdminUserViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.ivAdminUserAvatar);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.avatar = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tvAdminUserName);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.name = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.tvAdminUserUsername);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.username = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.tvAdminUserReports);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.reports = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.tvAdminUserBloqueado);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.blocked = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.btnVerReportes);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        this.reportsButton = (FrameLayout) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.tvBadgeReportes);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
        this.reportsBadge = (TextView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.btnBloquearUsuario);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
        this.blockButton = (LinearLayout) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.tvBotonBloquear);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "findViewById(...)");
        this.blockLabel = (TextView) viewFindViewById9;
    }
}
