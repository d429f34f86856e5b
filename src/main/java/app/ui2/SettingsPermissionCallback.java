/*
 * Receives a permission-request result for the settings permissions screen and, for every kind,
 * refreshes the activity's permission switches.
 */
package app.ui2;

import com.example.obbevo.AjustesPermisosActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPermissionCallback implements e.b_2 {
    /**
     * Kind tells the three registrations apart, yet all branches do the same refresh.
     */
    public final int kind;
    public final AjustesPermisosActivity activity;

    public SettingsPermissionCallback(AjustesPermisosActivity ajustesPermisosActivity, int i) {
        this.kind = i;
        this.activity = ajustesPermisosActivity;
    }

    @Override
    public final void k(Object result) {
        int i = this.kind;
        AjustesPermisosActivity activity = this.activity;
        // The result is cast to Boolean, so any other type throws ClassCastException; its value
        // does not change what runs.
        Boolean bool = (Boolean) result;
        int i2 = AjustesPermisosActivity.REQUEST_INTERVAL;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshPermissionSwitches();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshPermissionSwitches();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshPermissionSwitches();
                return;
        }
    }
}
