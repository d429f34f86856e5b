/*
 * Click handler for the block-duration buttons of a user-admin dialog. The mode chosen at
 * construction picks how many days to add to baseTime. onClick then passes that deadline, the
 * user, the dialog and a confirmation message to AdminUsersFragment.blockUntil. Modes 0, 1 and 2
 * give 1, 3 and 7 days, and every other mode gives 30 days.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.example.obbevo.AdminUsersFragment;
import com.example.techub.User;

public final class BlockDurationListener implements View.OnClickListener {
    public final int mode;

    /**
     * Start point in milliseconds that each duration is added to, so the deadline is always
     * baseTime plus a whole number of days.
     */
    public final long baseTime;

    public final AdminUsersFragment fragment;

    public final User user;

    public final Dialog dialog;

    public BlockDurationListener(long baseTime, AdminUsersFragment adminUsersFragment, User user, Dialog dialog, int i) {
        this.mode = i;
        this.baseTime = baseTime;
        this.fragment = adminUsersFragment;
        this.user = user;
        this.dialog = dialog;
    }

    // 86400000 ms = un día
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                long time = this.baseTime;
                AdminUsersFragment adminUsersFragment = this.fragment;
                User user = this.user;
                Dialog dialog = this.dialog;
                AdminUsersFragment.blockUntil(adminUsersFragment, user, dialog, time + 86400000L, "Usuario bloqueado por 1 día");
                return;
            case 1:
                long time2 = this.baseTime;
                AdminUsersFragment adminUsersFragment2 = this.fragment;
                User user2 = this.user;
                Dialog dialog2 = this.dialog;
                // Example: with baseTime 1,000,000 this passes 1,000,000 + 259,200,000 =
                // 260,200,000 as the block deadline.
                AdminUsersFragment.blockUntil(adminUsersFragment2, user2, dialog2, (3 * 86400000L) + time2, "Usuario bloqueado por 3 días");
                return;
            case 2:
                long time3 = this.baseTime;
                AdminUsersFragment adminUsersFragment3 = this.fragment;
                User user3 = this.user;
                Dialog dialog3 = this.dialog;
                AdminUsersFragment.blockUntil(adminUsersFragment3, user3, dialog3, (7 * 86400000L) + time3, "Usuario bloqueado por 7 días");
                return;
            // Any mode other than 0, 1 or 2 lands here, so an unexpected value still blocks for
            // the longest listed period of 30 days.
            default:
                long time4 = this.baseTime;
                AdminUsersFragment adminUsersFragment4 = this.fragment;
                User user4 = this.user;
                Dialog dialog4 = this.dialog;
                AdminUsersFragment.blockUntil(adminUsersFragment4, user4, dialog4, (30 * 86400000L) + time4, "Usuario bloqueado por 30 días");
                return;
        }
    }
}
