/*
 * Handles clicks on the permissions settings screen, with kind choosing the action. Kind 0
 * finishes the activity, and kind 1 opens LicenciasActivity. Any other kind reconciles the
 * install-updates switch with the system's unknown-sources permission for this app.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui3.FormLayoutViews;
import com.example.obbevo.AjustesPermisosActivity;
import com.example.obbevo.LicenciasActivity;
import com.google.android.material.materialswitch.MaterialSwitch;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AjustesPermisosActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int flag = AjustesPermisosActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                int flag = AjustesPermisosActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, LicenciasActivity.class));
                return;
            }
            default: {
                int flag = AjustesPermisosActivity.DEFAULT_FLAG;
                FormLayoutViews binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean checked = ((MaterialSwitch) binding.footerPanel).isChecked();
                // This PackageManager call exists from API level 26, where installing packages
                // became a per-app permission.
                boolean canRequestPackageInstalls = activity.getPackageManager().canRequestPackageInstalls();
                // Four cases are possible. Switched on without the permission opens settings, and
                // switched off while granted reverts the switch. When the switch and the
                // permission already agree, nothing happens.
                if (checked && !canRequestPackageInstalls) {
                    // The "package:" URI opens the settings page for this app only, rather than
                    // the list of all apps.
                    activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                            Uri.parse("package:" + activity.getPackageName())));
                } else if (!checked && canRequestPackageInstalls) {
                    // The permission can only be revoked from system settings, so the switch stays on.
                    FormLayoutViews binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialSwitch) binding2.footerPanel).setChecked(true);
                    // After the switch is forced back on, the activity's onMultiClick receives the
                    // label of the setting.
                    activity.onMultiClick("Instalar actualizaciones");
                }
                return;
            }
        }
    }

    public final int kind;
    public final AjustesPermisosActivity activity;

    public SettingsClickListener(AjustesPermisosActivity ajustesPermisosActivity, int i) {
        this.kind = i;
        this.activity = ajustesPermisosActivity;
    }
}
