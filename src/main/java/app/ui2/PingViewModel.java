/*
 * Keeps ping, device-scan, camera-scan and coverage state as state flows, plus the coroutine jobs
 * that feed them. Each ...State flow is stored again under a second field. The constructor also
 * binds a further set of screen-facing names onto those same flow objects. appendResponse turns
 * one ping result into a console line, appends it to the results list and rebuilds the running
 * summary from the collected samples. The three stop methods each cancel one job, clear its field
 * and set one boolean flow to false, and onCleared calls all three when the view model is
 * discarded.
 */
package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class PingViewModel extends AndroidViewModel {

    public final ArpLookup repository;
    public final ObbevoHelpers results = new ObbevoHelpers();

    public final kotlinx.coroutines.flow.MutableStateFlow resultsState;
    public final kotlinx.coroutines.flow.MutableStateFlow resultsList;

    public final kotlinx.coroutines.flow.MutableStateFlow summaryState;
    public final kotlinx.coroutines.flow.MutableStateFlow summary;

    public final kotlinx.coroutines.flow.MutableStateFlow busyState;
    public final kotlinx.coroutines.flow.MutableStateFlow busy;

    /**
     * Holds the timeMs values of successful replies that reported a time. appendResponse adds to
     * it and derives the summary from it. It is a plain list, not a flow, so observers only see it
     * through summaryState.
     */
    public final ArrayList<Double> samples;

    public final kotlinx.coroutines.flow.MutableStateFlow devicesState;
    public final kotlinx.coroutines.flow.MutableStateFlow devices;

    public final kotlinx.coroutines.flow.MutableStateFlow progressState;
    public final kotlinx.coroutines.flow.MutableStateFlow progress;
    /** The scan progress (done, total) under the name PairEmitter publishes to. */
    public final kotlinx.coroutines.flow.MutableStateFlow pairState;

    public final kotlinx.coroutines.flow.MutableStateFlow scanningState;
    public final kotlinx.coroutines.flow.MutableStateFlow scanning;

    public final kotlinx.coroutines.flow.MutableStateFlow selectedState;
    public final kotlinx.coroutines.flow.MutableStateFlow selected;

    public final kotlinx.coroutines.flow.MutableStateFlow errorState;
    public final kotlinx.coroutines.flow.MutableStateFlow error;

    public final kotlinx.coroutines.flow.MutableStateFlow camsState;
    public final kotlinx.coroutines.flow.MutableStateFlow cams;

    public final kotlinx.coroutines.flow.MutableStateFlow pingRunningState;
    public final kotlinx.coroutines.flow.MutableStateFlow pingRunning;

    public final kotlinx.coroutines.flow.MutableStateFlow bestState;
    public final kotlinx.coroutines.flow.MutableStateFlow best;

    public final kotlinx.coroutines.flow.MutableStateFlow wifiScanningState;
    public final kotlinx.coroutines.flow.MutableStateFlow wifiScanning;


    /** The screen's other names for the flows above (same objects). */
    public final kotlinx.coroutines.flow.MutableStateFlow pingResults, foundDevices, networkType;
    public final kotlinx.coroutines.flow.MutableStateFlow ipAddress;
    public final kotlinx.coroutines.flow.MutableStateFlow pingCompleted, dnsServers;
    public final kotlinx.coroutines.flow.MutableStateFlow pingSelection, gateway;
    public final kotlinx.coroutines.flow.MutableStateFlow scanResults, latency;
    public final kotlinx.coroutines.flow.MutableStateFlow jitter, packetLoss, minLatency, maxLatency;
    public final kotlinx.coroutines.flow.MutableStateFlow consoleLines, pingLog, isPinging;
    public final ArrayList<Double> responseTimes;

    /**
     * Each job field is null whenever nothing of that kind is running. The stop methods cancel the
     * job and reset the field to null.
     */
    public kotlinx.coroutines.Job coverageJob;
    public kotlinx.coroutines.Job pingJob;
    public kotlinx.coroutines.Job camJob;

    public PingViewModel(Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new ArpLookup(results, new app.data.ScanRepository(application));
        // This one initial list seeds resultsState, devicesState and camsState alike.
        java.util.List l = qb.q_2.a;

        this.resultsState = qc.c0_2.a(l);
        this.resultsList = this.resultsState;

        this.summaryState = qc.c0_2.a(new PingStats());
        this.summary = this.summaryState;

        Boolean f = false;
        this.busyState = qc.c0_2.a(f);
        this.busy = this.busyState;

        this.samples = new ArrayList<>();

        this.devicesState = qc.c0_2.a(l);
        this.devices = this.devicesState;

        Integer int0 = 0;
        // Progress starts as the pair (0, 0) before any scan reports.
        this.progressState = qc.c0_2.a(new Pair(int0, int0));
        this.progress = this.progressState;
        this.pairState = this.progressState;

        this.scanningState = qc.c0_2.a(f);
        this.scanning = this.scanningState;

        // The selected, error and best flows all start out null until something is assigned.
        this.selectedState = qc.c0_2.a(null);
        this.selected = this.selectedState;

        this.errorState = qc.c0_2.a(null);
        this.error = this.errorState;

        this.camsState = qc.c0_2.a(l);
        this.cams = this.camsState;

        this.pingRunningState = qc.c0_2.a(f);
        this.pingRunning = this.pingRunningState;

        this.bestState = qc.c0_2.a(null);
        this.best = this.bestState;

        this.wifiScanningState = qc.c0_2.a(f);
        this.wifiScanning = this.wifiScanningState;

        // The chained assignment makes pingResults, foundDevices and networkType all refer to
        // camsState. A write through any of these names is visible through every other.
        this.pingResults = this.foundDevices = this.networkType = this.camsState;
        this.ipAddress = this.pingRunningState;
        this.pingCompleted = this.dnsServers = this.wifiScanningState;
        this.pingSelection = this.gateway = this.bestState;
        this.scanResults = this.latency = this.devicesState;
        this.jitter = this.progressState;
        this.packetLoss = this.scanningState;
        this.minLatency = this.errorState;
        this.maxLatency = this.selectedState;
        this.consoleLines = this.resultsState;
        this.pingLog = this.summaryState;
        this.isPinging = this.busyState;
        // responseTimes is the same list object as samples, so an append made through either name
        // is seen through both.
        this.responseTimes = this.samples;
    }

    /**
     * Static, and takes the view model explicitly. Every call counts one packet as sent, and
     * counts it as received only when result.ok is true. The results list is updated by
     * compare-and-set. The summary, by contrast, is read once at the start and then overwritten
     * with setValue.
     */
    public static final void appendResponse(PingViewModel viewModel, String host, PingResult result) {
        ArrayList<Double> samples = viewModel.samples;
        kotlinx.coroutines.flow.MutableStateFlow summaryState = viewModel.summaryState;
        PingStats stats = (PingStats)summaryState.getValue();
        boolean ok = result.ok;
        // For example, with stats at sent=3 and received=2, a failed reply yields sent=4 and
        // received=2.
        int sent = stats.sent + 1;
        int received = stats.received + (ok ? 1 : 0);

        // This is the line used when ok is false; a successful reply replaces it with a built
        // line.
        String statusText = "Tiempo de espera agotado para esta solicitud.";
        if (ok) {
            Number time = result.timeMs;
            // A successful reply without a time still counts as received but adds no sample, so
            // received can be larger than samples.size().
            if (time != null) { samples.add(time.doubleValue()); }

            // Tiempo redondeado entero.
            String timeStr = time != null ? String.format("%.0f", new Object[] { time.doubleValue() }) : "?";
            // A missing TTL is printed as "?", the same as a missing time.
            Object ttlVal = result.ttl != null ? result.ttl : "?";

            StringBuilder sbStatus = new StringBuilder("Respuesta desde ");
            sbStatus.append(host);
            sbStatus.append(": tiempo=");
            sbStatus.append(timeStr);
            sbStatus.append("ms TTL=");
            sbStatus.append(ttlVal);
            // For example, host "gw" with time 12.6 and ttl 64 gives "Respuesta desde gw:
            // tiempo=13ms TTL=64".
            statusText = sbStatus.toString();
        }

        // Añade la línea a la lista de resultados con compareAndSet.
        kotlinx.coroutines.flow.MutableStateFlow resultsState = viewModel.resultsState;
        // If another writer changes the list between the read and compareAndSet, the loop re-reads
        // the list and retries. This keeps concurrent appends from being lost.
        while (true) {
            Object oldValue = resultsState.getValue();
            Object newValue = qb.h_2.V0((Collection)oldValue, statusText);
            kotlinx.coroutines.internal.Symbol defaultVal = rc.c_2.b;
            if (oldValue == null) { oldValue = defaultVal; }
            if (resultsState.compareAndSet(oldValue, newValue)) { break; }
        }

        // The summary is rebuilt from the new counts and three values computed over every sample.
        // The last of these is passed only when at least one sample exists, and null otherwise.
        summaryState.setValue(new PingStats(sent, received, qb.h_2.S0(samples), qb.h_2.R0(samples), !samples.isEmpty() ? Double.valueOf(qb.h_2.z0(samples)) : null));
    }

    @Override
    public final void onCleared() {
        // The three stops are independent, and each is harmless when its job is already null.
        stopCamScan();

        stopWifiScan();

        stopPing();
    }

    public final void stopPing() {
        kotlinx.coroutines.Job job = pingJob;
        if (job != null) { job.cancel(null); }
        // Clearing the field means a second stop call skips cancel through the null check above.
        pingJob = null;
        Boolean f = false;
        kotlinx.coroutines.flow.MutableStateFlow pingRunningState = this.pingRunningState;
        pingRunningState.getClass();
        // pingRunning is set to false even when no ping job was running.
        pingRunningState.setValue(f);
    }

    public final void stopWifiScan() {
        kotlinx.coroutines.Job job = this.coverageJob;
        if (job != null) { job.cancel(null); }
        this.coverageJob = null;
        Boolean f = false;
        kotlinx.coroutines.flow.MutableStateFlow scanningState = this.scanningState;
        scanningState.getClass();
        // The flag reset here is scanningState, which is also exposed as scanning and packetLoss.
        scanningState.setValue(f);
    }

    public final void stopCamScan() {
        kotlinx.coroutines.Job job = this.camJob;
        if (job != null) { job.cancel(null); }
        this.camJob = null;
        Boolean f = false;
        kotlinx.coroutines.flow.MutableStateFlow busyState = this.busyState;
        busyState.getClass();
        // The flag reset here is busyState, which is also exposed as busy and isPinging.
        busyState.setValue(f);
    }

}
