/*
 * One-argument Kotlin function that branches on the result it receives. When the value's b()
 * returns true, it calls LoginFragment.checkBlockedUntil with the captured uid. Otherwise it calls
 * LoginFragment.showBottomSheet.
 */
package app.ui2;

import com.example.obbevo.LoginFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultAction extends Lambda implements Function1 {
    public final int kind;
    public final LoginFragment fragment;
    public final String uid;

    public LoginResultAction(LoginFragment loginFragment, String str, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = loginFragment;
        this.uid = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String uid = this.uid;
        boolean exists = true;
        LoginFragment loginFragment = this.fragment;
        // Both cases run identical steps, so the kind value given at construction does not change
        // the outcome.
        switch (this.kind) {
            case 0:
                // The argument must be an n8.a_2, and anything else fails with a
                // ClassCastException.
                if (!((n8.a_2) obj).b()) {
                    exists = false;
                }
                if (exists) {
                    LoginFragment.checkBlockedUntil(loginFragment, uid);
                } else {
                    LoginFragment.showBottomSheet(loginFragment);
                }
                return Unit.INSTANCE;
            default:
                if (!((n8.a_2) obj).b()) {
                    exists = false;
                }
                if (exists) {
                    LoginFragment.checkBlockedUntil(loginFragment, uid);
                } else {
                    LoginFragment.showBottomSheet(loginFragment);
                }
                return Unit.INSTANCE;
        }
    }
}
