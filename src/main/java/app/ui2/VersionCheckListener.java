/*
 * Reacts to a completed Task by comparing version numbers read from remoteConfig with the constant
 * 135. The constructor used fixes the mode. Mode 0 shows a required-update dialog when the remote
 * minimum is higher. Mode 1 reports a failed check or an up-to-date app with a toast, or offers an
 * optional update dialog. Dialogs and toasts go through the UpdateDialogHelper host and its target
 * activity.
 */
package app.ui2;

import android.widget.Toast;

import app.ui.DialogActionListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Mode 0 enforces the minimum supported version; mode 1 reports the result of a manual update check.
 */
public final class VersionCheckListener implements OnCompleteListener<Boolean> {
    public final int mode;
    public final x9.b_2 remoteConfig;
    public final UpdateDialogHelper host;

    /**
     * The two constructors differ only in argument order, and that order alone selects the mode:
     * remoteConfig first gives mode 0, host first gives mode 1.
     */
    public VersionCheckListener(x9.b_2 remoteConfig, UpdateDialogHelper host) {
        this.mode = 0;
        this.remoteConfig = remoteConfig;
        this.host = host;
    }

    public VersionCheckListener(UpdateDialogHelper host, x9.b_2 remoteConfig) {
        this.mode = 1;
        this.host = host;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(task, "it");
                x9.b_2 remoteConfig = this.remoteConfig;
                // Mode 0 does not look at task.isSuccessful before reading values. The update is
                // required only when "min_version_code" is strictly larger: 136 triggers it, 135
                // does not.
                if (135 < remoteConfig.c("min_version_code")) {
                    String downloadUrl = remoteConfig.d();
                    boolean isBlank = StringsKt.isBlank(downloadUrl);
                    UpdateDialogHelper host = this.host;
                    // With a blank download URL, a plain dialog with an OK button handled by
                    // DialogClickHandler action 4 is shown instead of the update dialog, since
                    // there is no link to offer.
                    if (isBlank) {
                        a7.g_2 dialogBuilder = new a7.g_2((h.i) host.target);
                        h.b_2 alertParams = (h.b_2) dialogBuilder.c;
                        alertParams.d = "Actualizaci\u00f3n requerida";
                        alertParams.f = "Esta versi\u00f3n de Obbevo ya no es compatible. Solicita el APK m\u00e1s reciente para seguir us\u00e1ndola.";
                        alertParams.l = false;
                        dialogBuilder.k("OK", new DialogClickHandler(host, 4));
                        dialogBuilder.l();
                        return;
                    }
                    host.showUpdateDialog(downloadUrl, "Actualizaci\u00f3n requerida", "Esta versi\u00f3n de Obbevo ya no es compatible. Actualiza para seguir us\u00e1ndola.", false, "Salir", new DialogActionListener(host, 22));
                    return;
                }
                return;
            default:
                UpdateDialogHelper host2 = this.host;
                h.i activity = (h.i) host2.target;
                Intrinsics.checkNotNullParameter(task, "tarea");
                // A failed task only shows the connection toast and reads no values.
                if (!task.isSuccessful()) {
                    Toast.makeText(activity, "No se pudo revisar \u2014 checa tu conexi\u00f3n", Toast.LENGTH_SHORT).show();
                } else {
                    x9.b_2 remoteConfig2 = this.remoteConfig;
                    long latestVersion = remoteConfig2.c("latest_version_code");
                    String downloadUrl2 = remoteConfig2.d();
                    // Both a newer "latest_version_code" and a non-blank URL are needed for the
                    // dialog. For example, 140 with a blank URL still reports that the app is up
                    // to date.
                    if (135 >= latestVersion || StringsKt.isBlank(downloadUrl2)) {
                        Toast.makeText(activity, "Ya tienes la \u00faltima versi\u00f3n de Obbevo", Toast.LENGTH_SHORT).show();
                    } else {
                        host2.showUpdateDialog(downloadUrl2, "Nueva actualizaci\u00f3n disponible", "Hay una nueva versi\u00f3n de Obbevo lista para descargar.", true, "Despu\u00e9s", ValorLazyGemini.SIN_ACCION_1);
                    }
                }
                return;
        }
    }
}
