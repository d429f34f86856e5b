/*
 * Click handler for user-admin dialog actions chosen by mode. Mode 0 calls m(null) on the user's
 * entry under usersRef and closes the dialog. Mode 1 blocks permanently, and any other mode
 * removes the block; both of these go through AdminUsersFragment.blockUntil.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.example.obbevo.AdminUsersFragment;
import com.example.techub.User;

import common.TaskCallback;

public final class UserActionListener2 implements View.OnClickListener {
    public final int mode;

    public final AdminUsersFragment fragment;

    public final User user;

    public final Dialog dialog;

    public UserActionListener2(AdminUsersFragment adminUsersFragment, User user, Dialog dialog, int i) {
        this.mode = i;
        this.fragment = adminUsersFragment;
        this.user = user;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                User user = this.user;
                String uid = user.getUid();
                String username = user.getUsername();
                AdminUsersFragment adminUsersFragment = this.fragment;
                // The username is read before the asynchronous call and handed to
                // AdminUserDeleteCallback for the success path, while failures go to the fragment.
                adminUsersFragment.usersRef.j(uid).m(null).addOnSuccessListener(new TaskCallback(new AdminUserDeleteCallback(username, adminUsersFragment), 12)).addOnFailureListener(new TaskCallback(adminUsersFragment, 10));
                // The dialog is dismissed right away, without waiting for the outcome.
                this.dialog.dismiss();
                return;
            }
            case 1: {
                AdminUsersFragment adminUsersFragment = this.fragment;
                User user = this.user;
                Dialog dialog = this.dialog;
                // Long.MAX_VALUE is the largest possible deadline, which is what marks this block
                // as permanent.
                AdminUsersFragment.blockUntil(adminUsersFragment, user, dialog, Long.MAX_VALUE, "Usuario bloqueado permanentemente");
                return;
            }
            default: {
                AdminUsersFragment adminUsersFragment = this.fragment;
                User user = this.user;
                Dialog dialog = this.dialog;
                // 0 is the deadline used for lifting the block, the opposite end from the
                // permanent Long.MAX_VALUE.
                AdminUsersFragment.blockUntil(adminUsersFragment, user, dialog, 0L, "Bloqueo removido");
            }
        }
    }
}
