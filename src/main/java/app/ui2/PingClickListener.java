/*
 * One listener handles four PingActivity buttons, chosen by action. 0 closes the screen, 1 toggles
 * the ping run, 2 toggles a console ping to the typed host, and any other value toggles the device
 * scan. Each start path calls the matching stop method on the PingViewModel, resets that feature's
 * state fields, sets its running flag to true and keeps the value returned by nc.g0_2.u in that
 * feature's job field.
 */
package app.ui2;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.example.obbevo.PingActivity;
import app.ui3.ActivityPingBinding;
import java.util.List;
import tasks.PingViewModelTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PingClickListener implements View.OnClickListener {
    public final int action;
    public final PingActivity activity;

    public PingClickListener(PingActivity pingActivity, int i) {
        this.action = i;
        this.activity = pingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // qb.q_2.a is the value that pingResults and devices are reset to.
        java.util.List emptyList = qb.q_2.a;
        PingActivity pingActivity = this.activity;
        switch (i) {
            case 0:
                int i1 = PingActivity.$stable;
                Intrinsics.checkNotNullParameter(pingActivity, "this$0");
                pingActivity.finish();
                return;
            case 1:
                int i2 = PingActivity.$stable;
                // Toggles: stop when running, otherwise reset the state and launch a new job
                if ((Boolean) pingActivity.getViewModel().pingRunning.getValue()) {
                    pingActivity.getViewModel().stopPing();
                    return;
                } else {
                    PingViewModel pingViewModel = pingActivity.getViewModel();
                    // stopPing also runs on this start path, before the reset and before pingJob
                    // is replaced.
                    pingViewModel.stopPing();
                    pingViewModel.pingResults.setValue(emptyList);
                    pingViewModel.pingSelection.setValue(null);
                    pingViewModel.pingCompleted.setValue(Boolean.FALSE);
                    pingViewModel.pingRunningState.setValue(Boolean.TRUE);
                    pingViewModel.pingJob = nc.g0_2.u(androidx.lifecycle.a1_2.g(pingViewModel), null, new PingViewModelTask(pingViewModel, null, 4), 3);
                    return;
                }
            case 2:
                int i3 = PingActivity.$stable;
                if ((Boolean) pingActivity.getViewModel().busy.getValue()) {
                    pingActivity.getViewModel().stopCamScan();
                    return;
                }
                ActivityPingBinding pingActivityBinding = pingActivity.binding;
                String str = null;
                String obj;
                if (pingActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = pingActivityBinding.hostInput.getText();
                if (text != null && (obj = text.toString()) != null) {
                    str = StringsKt.trim(obj).toString();
                }
                if (str == null) {
                    str = "";
                }
                if (str.length() == 0) {
                    Toast.makeText(pingActivity, "Escribe una IP o host primero", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    PingViewModel consoleViewModel = pingActivity.getViewModel();
                    consoleViewModel.stopCamScan();
                    // The console restarts with one header line naming the host, a fresh PingStats
                    // summary and no stored response times, so nothing from an earlier run carries
                    // over.
                    List lines = h6.a_2.E("Haciendo ping a " + str + " con 32 bytes de datos:");
                    consoleViewModel.consoleLines.setValue(lines);
                    consoleViewModel.summary.setValue(new PingStats());
                    consoleViewModel.responseTimes.clear();
                    consoleViewModel.busyState.setValue(Boolean.TRUE);
                    // The view model and host go into androidx.lifecycle.s0_2 with 11, and the
                    // result of nc.g0_2.u is kept in camJob.
                    consoleViewModel.camJob = nc.g0_2.u(androidx.lifecycle.a1_2.g(consoleViewModel), null, new androidx.lifecycle.s0_2(consoleViewModel, str, null, 11), 3);
                    return;
                }
            default:
                int i4 = PingActivity.$stable;
                if ((Boolean) pingActivity.getViewModel().scanning.getValue()) {
                    pingActivity.getViewModel().stopWifiScan();
                    return;
                }
                PingViewModel viewModel = pingActivity.getViewModel();
                ActivityPingBinding pingActivityBinding2 = pingActivity.binding;
                if (pingActivityBinding2 != null) {
                    String string = pingActivityBinding2.modeText.getText().toString();
                    // Labels must match exactly: 'Solo Adaptador Ethernet' gives SOLO_ETHERNET and
                    // 'Solo WiFi' gives SOLO_WIFI. Any other text, including a reworded label,
                    // falls back to AUTOMATICO.
                    AdapterMode adapterMode = Intrinsics.areEqual(string, "Solo Adaptador Ethernet") ? AdapterMode.SOLO_ETHERNET : Intrinsics.areEqual(string, "Solo WiFi") ? AdapterMode.SOLO_WIFI : AdapterMode.AUTOMATICO;
                    viewModel.stopWifiScan();
                    viewModel.devices.setValue(emptyList);
                    Integer zero = 0;
                    // Progress restarts at the pair (0, 0), and selection and error are cleared
                    // before scanningState turns true.
                    viewModel.progress.setValue(new kotlin.Pair(zero, zero));
                    viewModel.selected.setValue(null);
                    viewModel.error.setValue(null);
                    viewModel.scanningState.setValue(Boolean.TRUE);
                    viewModel.coverageJob = nc.g0_2.u(androidx.lifecycle.a1_2.g(viewModel), null, new androidx.lifecycle.o0_2(adapterMode, viewModel, null, 17), 3);
                    return;
                }
                // Reached only when binding is null, and it throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
