/*
 * Runs a beep alert tied to the current RedInfo's gateway and exposes three state flows: alert
 * state, a message and an active flag. iniciarAlerta publishes an AudioMode, starts the tone
 * helper once, and replaces any running sound job with a new one for that gateway. detenerAlerta,
 * reached through b() and stop(), cancels the job and releases the tone generator. Each flow is
 * created once and shared under several field names.
 */
package app.ui2;

import android.app.Application;
import android.media.ToneGenerator;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ProyectoViewModel extends androidx.lifecycle.a_2 {

    public final CoverageSource eventos;
    public final CoverageSource resultados;
    public final com.google.android.gms.common.api.internal.i0_2 tonoGenerador;
    public RedInfo proyecto;
    /**
     * alertaEstado and alertaEstadoPublico hold the same flow, starting at FallbackItem.INSTANCE;
     * the same pairing holds for the message flow, which starts null, and the active flow, which
     * starts false.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow alertaEstado;
    public final kotlinx.coroutines.flow.MutableStateFlow alertaEstadoPublico;
    public final kotlinx.coroutines.flow.MutableStateFlow mensajeEstado;
    public final kotlinx.coroutines.flow.MutableStateFlow mensajeEstadoPublico;
    public final kotlinx.coroutines.flow.MutableStateFlow activoEstado;
    public final kotlinx.coroutines.flow.MutableStateFlow activoEstadoPublico;
    public kotlinx.coroutines.Job trabajoSonido;
    /** The tester's other names for the flows and services above (same objects). */
    public final kotlinx.coroutines.flow.MutableStateFlow status, testRunning, results, events, canalEstado, canalMensaje;
    /**
     * Refers to the same CoverageSource as resultados, not a separate instance.
     */
    public final CoverageSource servicioSnmp;

    public ProyectoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.eventos = new CoverageSource();
        this.resultados = new CoverageSource();
        this.tonoGenerador = new com.google.android.gms.common.api.internal.i0_2(application);
        kotlinx.coroutines.flow.MutableStateFlow alertaFlow = qc.c0_2.a(FallbackItem.INSTANCE);
        this.alertaEstado = alertaFlow;
        this.alertaEstadoPublico = alertaFlow;
        kotlinx.coroutines.flow.MutableStateFlow mensajeFlow = qc.c0_2.a(null);
        this.mensajeEstado = mensajeFlow;
        this.mensajeEstadoPublico = mensajeFlow;
        kotlinx.coroutines.flow.MutableStateFlow activoFlow = qc.c0_2.a(Boolean.FALSE);
        this.activoEstado = activoFlow;
        this.activoEstadoPublico = activoFlow;
        this.status = this.testRunning = activoFlow;
        this.results = this.events = this.canalEstado = alertaFlow;
        this.canalMensaje = mensajeFlow;
        this.servicioSnmp = this.resultados;
    }

    public static final void iniciarAlerta(ProyectoViewModel proyectoViewModel, String texto) {
        String gateway;
        RedInfo redInfo = proyectoViewModel.proyecto;
        // Nothing happens unless proyecto and its ipGateway are both set; with either one null,
        // the alert state and any running job stay as they are.
        if (redInfo != null && (gateway = redInfo.ipGateway) != null) {
            proyectoViewModel.alertaEstado.setValue(new AudioMode(texto));
            com.google.android.gms.common.api.internal.i0_2 tono = proyectoViewModel.tonoGenerador;
            // The flag keeps a second call from creating another ToneGenerator or posting the
            // runnable twice; it is cleared only in detenerAlerta.
            if (!tono.a) {
                tono.d = new ToneGenerator(4, 90);
                tono.e = ConnectionState.INACTIVO;
                tono.a = true;
                ((Handler) tono.c).post((TickRunnable) tono.f);
            }
            // Any earlier job is cancelled before the new one is stored, so trabajoSonido refers
            // to the latest launch.
            kotlinx.coroutines.Job trabajoPrevio = proyectoViewModel.trabajoSonido;
            if (trabajoPrevio != null) {
                trabajoPrevio.cancel(null);
            }
            CoroutineScope scope = androidx.lifecycle.a1_2.g(proyectoViewModel);
            kotlinx.coroutines.CoroutineDispatcher dispatcherPorDefecto = Dispatchers.getDefault();
            proyectoViewModel.trabajoSonido = nc.g0_2.u(scope, vc.d_2.c, new androidx.lifecycle.s0_2(proyectoViewModel, gateway, null, 15), 2);
        }
    }

    @Override
    public final void b() {
        detenerAlerta();
    }

    /** Stops the beep alert before the tester starts another job. */
    public final void stop() {
        detenerAlerta();
    }

    /**
     * Works when nothing is running: a null job is skipped, the flag is cleared, and a null
     * generator is not released. The alert flow keeps its last AudioMode value.
     */
    public final void detenerAlerta() {
        kotlinx.coroutines.Job trabajo = this.trabajoSonido;
        if (trabajo != null) {
            nc.g0_2.h(trabajo);
        }
        this.trabajoSonido = null;
        com.google.android.gms.common.api.internal.i0_2 tono = this.tonoGenerador;
        tono.a = false;
        ((Handler) tono.c).removeCallbacks((TickRunnable) tono.f);
        ToneGenerator toneGenerator = (ToneGenerator) tono.d;
        if (toneGenerator != null) {
            toneGenerator.release();
        }
        // Clearing the reference, with the flag now false, lets the next iniciarAlerta create a
        // fresh generator.
        tono.d = null;
        tono.e = ConnectionState.INACTIVO;
    }
}
