/*
 * Reacts to the end of an admin user-deletion request by showing a toast through the fragment.
 * Which of two behaviours runs is fixed by the constructor that built the object, since both
 * constructors take the same two argument types in swapped order.
 */
package app.ui2;

import android.widget.Toast;

import com.example.obbevo.AdminUsersFragment;

public final class AdminUserDeleteCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 means the delete succeeded and text is a user name; 1 means text is a message to show as
     * it is.
     */
    public final int kind;
    public final AdminUsersFragment fragment;
    public final String text;

    public AdminUserDeleteCallback(AdminUsersFragment adminUsersFragment, String str) {
        super(1);
        this.kind = 1;
        this.fragment = adminUsersFragment;
        this.text = str;
    }

    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Void resultado = (Void) obj;
                String str = this.text;
                // An empty name skips UsernameStore, but the success toast still appears.
                if (str.length() > 0) {
                    UsernameStore.removeUsername(str);
                }
                Toast.makeText(this.fragment.T(), "Usuario eliminado correctamente", Toast.LENGTH_SHORT).show();
                return unit;
            default:
                Void resultado2 = (Void) obj;
                Toast.makeText(this.fragment.T(), this.text, Toast.LENGTH_SHORT).show();
                return unit;
        }
    }

    public AdminUserDeleteCallback(String str, AdminUsersFragment adminUsersFragment) {
        super(1);
        this.kind = 0;
        this.text = str;
        this.fragment = adminUsersFragment;
    }
}
