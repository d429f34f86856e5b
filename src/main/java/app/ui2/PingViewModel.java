package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Each private *State field and its public twin refer to the same object.
 */
public final class PingViewModel extends AndroidViewModel {

    public final ArpLookup repository;
    public final ObbevoHelpers results = new ObbevoHelpers();

    public final qc.f0_2 resultsState;
    public final qc.f0_2 resultsList;

    public final qc.f0_2 summaryState;
    public final qc.f0_2 summary;

    public final qc.f0_2 busyState;
    public final qc.f0_2 busy;

    public final ArrayList<Double> samples;

    public final qc.f0_2 devicesState;
    public final qc.f0_2 devices;

    public final qc.f0_2 progressState;
    public final qc.f0_2 progress;

    public final qc.f0_2 scanningState;
    public final qc.f0_2 scanning;

    public final qc.f0_2 selectedState;
    public final qc.f0_2 selected;

    public final qc.f0_2 errorState;
    public final qc.f0_2 error;

    public final qc.f0_2 camsState;
    public final qc.f0_2 cams;

    public final qc.f0_2 pingRunningState;
    public final qc.f0_2 pingRunning;

    public final qc.f0_2 bestState;
    public final qc.f0_2 best;

    public final qc.f0_2 wifiScanningState;
    public final qc.f0_2 wifiScanning;


    /** The screen's other names for the flows above (same objects). */
    public final kotlinx.coroutines.flow.MutableStateFlow pingResults, foundDevices, networkType;
    public final kotlinx.coroutines.flow.MutableStateFlow ipAddress;
    public final kotlinx.coroutines.flow.MutableStateFlow pingCompleted, dnsServers;
    public final kotlinx.coroutines.flow.MutableStateFlow pingSelection, gateway;
    public final kotlinx.coroutines.flow.MutableStateFlow scanResults, latency;
    public final kotlinx.coroutines.flow.MutableStateFlow jitter, packetLoss, minLatency, maxLatency;
    public final kotlinx.coroutines.flow.MutableStateFlow consoleLines, pingLog, isPinging;
    public final ArrayList<Double> responseTimes;

    public nc.u1_2 coverageJob;
    public nc.u1_2 pingJob;
    public nc.u1_2 camJob;

    public PingViewModel(Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new ArpLookup(results, new app.data.ScanRepository(application));
        qb.q_2 l = qb.q_2.a;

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
        this.progressState = qc.c0_2.a(new Pair(int0, int0));
        this.progress = this.progressState;

        this.scanningState = qc.c0_2.a(f);
        this.scanning = this.scanningState;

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
        this.responseTimes = this.samples;
    }

    /**
     * Records one ping attempt. sent always goes up by one, and received goes up only on a reply.
     * For example, two replies and one timeout give sent=3 and received=2.
     */
    public static final void appendResponse(PingViewModel viewModel, String host, PingResult result) {
        ArrayList<Double> samples = viewModel.samples;
        qc.f0_2 summaryState = viewModel.summaryState;
        PingStats stats = (PingStats)summaryState.e();
        boolean ok = result.ok;
        int sent = stats.sent + 1;
        int received = stats.received + (ok ? 1 : 0);

        String statusText = "Tiempo de espera agotado para esta solicitud.";
        if (ok) {
            Number time = result.timeMs;
            // Only replies that have a time feed samples, so min, max and average ignore timeouts.
            if (time != null) { samples.add(time.doubleValue()); }

            // Tiempo redondeado entero.
            String timeStr = time != null ? String.format("%.0f", new Object[] { time.doubleValue() }) : "?";
            Object ttlVal = result.ttl != null ? result.ttl : "?";

            StringBuilder sbStatus = new StringBuilder("Respuesta desde ");
            sbStatus.append(host);
            sbStatus.append(": tiempo=");
            sbStatus.append(timeStr);
            sbStatus.append("ms TTL=");
            sbStatus.append(ttlVal);
            statusText = sbStatus.toString();
        }

        // Añade la línea a la lista de resultados con compareAndSet.
        qc.f0_2 resultsState = viewModel.resultsState;
        // A concurrent writer between the read and the set makes the set fail, so the loop retries
        // and no line is lost.
        while (true) {
            Object oldValue = resultsState.e();
            Object newValue = qb.h_2.V0((Collection)oldValue, statusText);
            b9.g_2 defaultVal = rc.c_2.b;
            if (oldValue == null) { oldValue = defaultVal; }
            if (resultsState.g(oldValue, newValue)) { break; }
        }

        // The average stays null until at least one timed reply exists.
        summaryState.g(null, new PingStats(sent, received, qb.h_2.S0(samples), qb.h_2.R0(samples), !samples.isEmpty() ? Double.valueOf(qb.h_2.z0(samples)) : null));
    }

    @Override
    public final void onCleared() {
        stopCamScan();

        stopWifiScan();

        stopPing();
    }

    /**
     * Works when no ping is running. The flag is still reset to false.
     */
    public final void stopPing() {
        nc.p1 job = pingJob;
        if (job != null) { job.d(null); }
        pingJob = null;
        Boolean f = false;
        qc.f0_2 pingRunningState = this.pingRunningState;
        pingRunningState.getClass();
        pingRunningState.g(null, f);
    }

    /**
     * The coverage job is paired with scanningState, not with wifiScanningState.
     */
    public final void stopWifiScan() {
        nc.p1 job = this.coverageJob;
        if (job != null) { job.d(null); }
        this.coverageJob = null;
        Boolean f = false;
        qc.f0_2 scanningState = this.scanningState;
        scanningState.getClass();
        scanningState.g(null, f);
    }

    /**
     * The camera job is paired with busyState.
     */
    public final void stopCamScan() {
        nc.p1 job = this.camJob;
        if (job != null) { job.d(null); }
        this.camJob = null;
        Boolean f = false;
        qc.f0_2 busyState = this.busyState;
        busyState.getClass();
        busyState.g(null, f);
    }

}
