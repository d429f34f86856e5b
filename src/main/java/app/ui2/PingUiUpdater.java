/*
 * Collects values from several flows of the ping screen and writes each into the activity's views.
 * The type given at construction picks which flow an instance serves, and so how the emitted value
 * is cast. Types 0 and 4 refresh the two host lists. Types 1 to 3 drive the camera search button
 * and status, 5 to 8 the network scan progress, button, status and connection line, 9 the log and
 * 10 the ping statistics. Any other type drives the ping button. Every branch returns Unit at
 * once, without suspending.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.ui3.ActivityPingBinding;
import com.example.obbevo.PingActivity;
import com.example.obbevo.R;
import app.messaging.DispatchTask;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import qb.CollectionsKt;
import qb.MapsKt;
import u.MessageFormat;
import a1.Lerp;
import eg.StringConcat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PingUiUpdater implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Selects the branch of emit. A value whose runtime class does not match that branch's cast
     * fails with ClassCastException.
     */
    public final int type;
    /**
     * Every branch writes through this activity's binding. Each branch reads the binding again, so
     * it must be set before the first value arrives.
     */
    public final PingActivity activity;

    public PingUiUpdater(PingActivity pingActivity, int type) {
        this.type = type;
        this.activity = pingActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int type = this.type;
        // Defaults to the verde drawable. Branches 1 and 6 swap it for the rojo drawable while
        // their task runs, and the default branch picks between the two inline.
        int buttonBackground = R.drawable.bg_boton_accion_verde;
        Unit unit = Unit.INSTANCE;
        PingActivity pingActivity = this.activity;
        switch (type) {
            case 0: {
                // Type 0 gets the discovered device list and replaces the contents of
                // hostsAdapter's state list in place before notifying a full refresh.
                List list = (List) obj;
                ItemAdapter itemAdapter = pingActivity.hostsAdapter;
                itemAdapter.getClass();
                // Throws before any list is touched if the emitted list is null.
                Intrinsics.checkNotNullParameter(list, "nuevaLista");
                ArrayList items = (ArrayList) itemAdapter.state;
                items.clear();
                items.addAll(list);
                itemAdapter.notifyDataSetChanged();
                // The same devices then give discoveredAdapter its IP-to-MAC map, built from the
                // pairs collected below.
                HostAdapter hostAdapter = pingActivity.discoveredAdapter;
                Iterable iterable = (Iterable) obj;
                ArrayList pairs = new ArrayList();
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    DiscoveredDevice discoveredDevice = (DiscoveredDevice) iterator.next();
                    // Only devices with a known MAC end up in the IP -> MAC map
                    Pair pair = discoveredDevice.mac != null ? new Pair(discoveredDevice.ip, discoveredDevice.mac) : null;
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                Map map = MapsKt.E0(pairs);
                hostAdapter.getClass();
                // The map is assigned whole, so a device absent from this emission no longer has
                // an entry in macMap.
                hostAdapter.macMap = map;
                hostAdapter.d();
                return unit;
            }
            case 1: {
                // True means the camera search is running. The button then shows the stop label on
                // the rojo background, and false restores the search label on the verde one.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ActivityPingBinding textBinding = pingActivity.binding;
                // A null binding throws UninitializedPropertyAccessException naming binding
                // instead of updating the view. The same check guards every later binding read.
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textBinding.cameraSearchButton.setText(booleanValue ? "Detener búsqueda" : "Buscar cámaras y NVR");
                ActivityPingBinding backgroundBinding = pingActivity.binding;
                if (backgroundBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (booleanValue) {
                    buttonBackground = R.drawable.bg_boton_accion_rojo;
                }
                backgroundBinding.cameraSearchButton.setBackgroundResource(buttonBackground);
                // The waiting message is written only when a search starts. Stopping leaves the
                // status for types 2 and 3 to set.
                if (booleanValue) {
                    ActivityPingBinding statusBinding = pingActivity.binding;
                    if (statusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    statusBinding.cameraStatusText.setText("Buscando… (unos 5 segundos)");
                }
                return unit;
            }
            case 2:
                // Only true acts. The count comes from the view model's foundDevices at this
                // moment, not from the emitted value, and a count of 0 selects the no-results help
                // text instead of the count message.
                if (((Boolean) obj).booleanValue()) {
                    int defaultIndex = PingActivity.DEFAULT_INDEX;
                    int size = ((List) pingActivity.getViewModel().foundDevices.getValue()).size();
                    ActivityPingBinding statusBinding = pingActivity.binding;
                    if (statusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    statusBinding.cameraStatusText.setText(size > 0 ? MessageFormat.c(size, "Encontrados ", " equipo(s). Toca uno para abrir su página; mantén presionado para copiar datos.") : "No se encontró ningún equipo. Revisa que estés en la misma red o switch que las cámaras y que estén encendidas. Algunos routers bloquean estos mensajes en WiFi: prueba con el adaptador Ethernet.");
                }
                return unit;
            case 3: {
                String str = (String) obj;
                // A null message keeps the current camera status text.
                if (str != null) {
                    ActivityPingBinding statusBinding = pingActivity.binding;
                    if (statusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    statusBinding.cameraStatusText.setText(str);
                }
                return unit;
            }
            case 4: {
                // Replaces discoveredAdapter's items in place with the emitted list. This does not
                // touch the MAC map set by type 0.
                List list = (List) obj;
                HostAdapter hostAdapter = pingActivity.discoveredAdapter;
                hostAdapter.getClass();
                Intrinsics.checkNotNullParameter(list, "nuevaLista");
                ArrayList items = hostAdapter.items;
                items.clear();
                items.addAll(list);
                hostAdapter.d();
                return unit;
            }
            case 5: {
                Pair pair = (Pair) obj;
                // The pair carries current and total as Numbers. A total of 0 or less writes
                // nothing, so the scan status keeps its last text.
                int current = ((Number) pair.getFirst()).intValue();
                int total = ((Number) pair.getSecond()).intValue();
                if (total > 0) {
                    ActivityPingBinding statusBinding = pingActivity.binding;
                    if (statusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    statusBinding.scanStatusText.setText(Lerp.h("Escaneando ", current, "/", total, "..."));
                }
                return unit;
            }
            case 6: {
                // True means a network scan is running, and the label and background switch as for
                // type 1.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ActivityPingBinding textBinding = pingActivity.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textBinding.scanButton.setText(booleanValue ? "Detener Escaneo" : "Escanear Red");
                ActivityPingBinding backgroundBinding = pingActivity.binding;
                if (backgroundBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (booleanValue) {
                    buttonBackground = R.drawable.bg_boton_accion_rojo;
                }
                backgroundBinding.scanButton.setBackgroundResource(buttonBackground);
                // Results are read from the view model's scanResults. The summary is written only
                // once the scan has stopped and found at least one host.
                List list = (List) pingActivity.getViewModel().scanResults.getValue();
                if (!booleanValue && !list.isEmpty()) {
                    Iterable iterable = (Iterable) list;
                    String suffix = "";
                    // The suffix is added once if any host has macBloqueada set, and the loop
                    // stops at the first such host. Example: three hosts with the second blocked
                    // give a count of 3 plus the suffix.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator iterator = iterable.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            if (((NetworkHost) iterator.next()).macBloqueada) {
                                suffix = "\nAndroid 10 o más nuevo no permite leer la MAC; se muestra el nombre del equipo cuando está disponible.";
                                break;
                            }
                        }
                    }
                    ActivityPingBinding statusBinding = pingActivity.binding;
                    if (statusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    statusBinding.scanStatusText.setText("Encontrados " + list.size() + " dispositivo(s)." + suffix);
                }
                return unit;
            }
            case 7: {
                String str = (String) obj;
                // A null message leaves the scan status text as it is.
                if (str != null) {
                    ActivityPingBinding statusBinding = pingActivity.binding;
                    if (statusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    statusBinding.scanStatusText.setText(str);
                }
                return unit;
            }
            case 8: {
                // Type 8: a null RedInfo hides the connection line. Ordinal 0 is shown as
                // Ethernet, 1 as WiFi, and any other ordinal throws.
                RedInfo redInfo = (RedInfo) obj;
                if (redInfo == null) {
                    ActivityPingBinding hiddenBinding = pingActivity.binding;
                    if (hiddenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    hiddenBinding.connectionText.setVisibility(View.GONE);
                } else {
                    String ipLocal = redInfo.ipLocal;
                    ActivityPingBinding visibleBinding = pingActivity.binding;
                    if (visibleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Made visible again here because an earlier null value may have hidden the
                    // line.
                    visibleBinding.connectionText.setVisibility(View.VISIBLE);
                    ActivityPingBinding textBinding = pingActivity.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = textBinding.connectionText;
                    int ordinal = redInfo.tipoConexion.ordinal();
                    String text;
                    if (ordinal == 0) {
                        text = StringConcat.h("🔌 Adaptador conectado · escaneando por Ethernet (IP ", ipLocal, ")");
                    } else {
                        if (ordinal != 1) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        text = StringConcat.h("📶 Sin adaptador · escaneando por WiFi (IP ", ipLocal, ")");
                    }
                    textView.setText(text);
                }
                return unit;
            }
            case 9: {
                List list = (List) obj;
                ActivityPingBinding logBinding = pingActivity.binding;
                if (logBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Rebuilds the whole log text from the full emitted list on every emission, rather
                // than appending to it.
                logBinding.logText.setText(CollectionsKt.N0(list, "\n", null, null, null, 62));
                ActivityPingBinding scrollBinding = pingActivity.binding;
                if (scrollBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The DispatchTask is posted to logScroll rather than run at once. It runs on a
                // later pass of the UI thread's queue, after this text change.
                scrollBinding.logScroll.post(new DispatchTask(pingActivity, 22));
                return unit;
            }
            case 10: {
                PingStats pingStats = (PingStats) obj;
                ActivityPingBinding statsBinding = pingActivity.binding;
                if (statsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView statsView = statsBinding.statsText;
                StringBuilder sb = new StringBuilder();
                // Loss is sent minus received. The percentage uses integer division and rounds
                // down: sent 7 and received 5 give 2 lost and 200 / 7 = 28 percent. A sent count
                // of 0 shows 0 percent instead of dividing by zero.
                sb.append(Lerp.h("Enviados = ", pingStats.sent, ", Recibidos = ", pingStats.received, ", "));
                int sent = pingStats.sent;
                int received = pingStats.received;
                sb.append(Lerp.h("Perdidos = ", sent - received, " (", sent != 0 ? ((sent - received) * 100) / sent : 0, "% de pérdida)"));
                // Times are shown only once at least one reply has arrived. The int cast cuts each
                // Double to whole milliseconds, so 12.9 prints as 12.
                if (pingStats.received > 0) {
                    Double min = pingStats.minTimeMs;
                    Integer minMs = min != null ? new Integer((int) min.doubleValue()) : null;
                    sb.append("\nTiempos: mín=" + minMs + "ms, ");
                    Double max = pingStats.maxTimeMs;
                    Integer maxMs = max != null ? new Integer((int) max.doubleValue()) : null;
                    sb.append("máx=" + maxMs + "ms, ");
                    Double avg = pingStats.avgTimeMs;
                    Integer avgMs = avg != null ? new Integer((int) avg.doubleValue()) : null;
                    sb.append("prom=" + avgMs + "ms");
                }
                String text = sb.toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                statsView.setText(text);
                return unit;
            }
            default: {
                // Types outside 0 to 10 handle the ping running flag. True shows Detener on the
                // rojo background, and false shows Iniciar on the verde one.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ActivityPingBinding textBinding = pingActivity.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textBinding.pingButton.setText(booleanValue ? "Detener" : "Iniciar");
                ActivityPingBinding backgroundBinding = pingActivity.binding;
                if (backgroundBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                backgroundBinding.pingButton.setBackgroundResource(booleanValue ? R.drawable.bg_boton_accion_rojo : buttonBackground);
                ActivityPingBinding inputBinding = pingActivity.binding;
                if (inputBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The host can only be edited while no ping is running
                inputBinding.hostInput.setEnabled(!booleanValue);
                return unit;
            }
        }
    }
}
