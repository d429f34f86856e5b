/*
 * Click listener for one user row that forwards the row's User to one of the adapter's callbacks:
 * kind 0 goes to onUserClick, 1 to onReportClick and any other value to onBlockClick.
 */
package app.ui2;

import android.view.View;

import com.example.techub.User;

public final class UserActionListener implements View.OnClickListener {
    public final int kind;
    public final UserAdapter owner;
    public final User user;

    public UserActionListener(UserAdapter userAdapter, User user, int i) {
        this.kind = i;
        this.owner = userAdapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        User user;
        switch (this.kind) {
            case 0:
                user = this.user;
                // Passes the User captured at construction; nothing is read from the clicked view.
                this.owner.onUserClick.invoke(user);
                break;
            case 1:
                user = this.user;
                this.owner.onReportClick.invoke(user);
                break;
            default:
                user = this.user;
                this.owner.onBlockClick.invoke(user);
                break;
        }
    }
}
