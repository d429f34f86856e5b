/*
 * Runs a search for the switch port an Ethernet adapter is plugged into. The secondary constructor
 * captures a detect call in search, and invoke later runs it with the caller's continuation.
 * detect works in steps: it finds the adapter, resolves the MAC, makes the switch learn that MAC,
 * then queries the CAM table over SNMP, posting each step's state to viewModel.canalEstado.
 * runMigrations is separate: it passes one value through a chain of DataMigration entries.
 */
package app.core2

import androidx.datastore.core.DataMigration
import app.ui2.RedInfo as AdapterInfo
import app.ui2.ErrorMessage as ErrorState
import app.ui2.Success as FoundState
import app.ui2.AppException as PortNotFoundException
import app.ui2.ProyectoViewModel as PortSearchViewModel
import app.ui2.LoadingState as ProgressState
import app.ui2.ValidationException as SnmpNoResponseException
import app.ui2.SwitchVendor as SnmpOptions
import kotlin.coroutines.Continuation

class AdapterDetector() : (Any?, Continuation<Unit>) -> Any? {
    /**
     * Stays null unless the secondary constructor ran.
     */
    private var search: (suspend () -> Unit)? = null

    // The tester's "Buscar Puerto" launches a search as a coroutine block: (view model, MAC,
    // SNMP community, switch brand, no continuation).
    constructor(viewModel: PortSearchViewModel, macInput: String, switchAddress: String, options: SnmpOptions, completion: Continuation<*>?) : this() {
        search = { detect(viewModel, macInput, switchAddress, options) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? = (search as (Continuation<Unit>) -> Any?)(completion)

    /**
     * Each entry is checked against the value left by earlier entries, not against startData.
     * cleanUp is only queued, never run here, so the caller must run cleanups afterwards. For
     * example, if A migrates and B does not, the result is A.migrate(startData) and cleanups holds
     * one action. An empty list returns startData unchanged.
     */
    suspend fun runMigrations(
        entries: List<DataMigration<Any?>>,
        cleanups: ArrayList<suspend () -> Unit>,
        startData: Any?
    ): Any? {
        var currentParams: Any? = startData
        for (entry in entries) {
            val shouldMigrate = entry.shouldMigrate(currentParams)
            if (shouldMigrate) {
                cleanups.add { entry.cleanUp() }
                currentParams = entry.migrate(currentParams)
            }
        }
        return currentParams
    }

    suspend fun detect(viewModel: PortSearchViewModel, macInput: String, switchAddress: String, options: SnmpOptions) {
        val servicio = viewModel.eventos
        val estado = viewModel.canalEstado
        estado.value = ProgressState("Detectando adaptador de red...")
        val adaptador: AdapterInfo? = servicio.detectarAdaptador(viewModel.getApplication())
        // A missing gateway also ends the search, because ipGateway is needed for the SNMP query
        // below.
        if (adaptador == null || adaptador.ipGateway == null) {
            estado.value = ErrorState("No se detectó el adaptador USB-C a Ethernet. Conéctalo, verifica que el cable de red tenga link (luz encendida) y vuelve a intentar.")
            return
        }
        // Stored before the MAC check, so the adapter is published even when the search stops for
        // a missing MAC.
        viewModel.proyecto = adaptador
        viewModel.canalMensaje.value = adaptador

        // Typed input wins over the detected MAC. Input "  " with a null macAddress gives "",
        // which triggers the error below.
        val macManual = macInput.trim().ifBlank { adaptador.macAddress ?: "" }
        if (macManual.isBlank()) {
            estado.value = ErrorState("Se detectó el adaptador (IP ${adaptador.ipLocal}) pero tu Android no permite leer su MAC automáticamente. Escríbela a mano en el campo \"MAC del adaptador\" (viene impresa en una etiqueta del adaptador, o en Ajustes > Acerca del teléfono > Estado) y vuelve a presionar Buscar Puerto.")
            return
        }

        estado.value = ProgressState("Forzando aprendizaje de MAC en el switch...")
        // Must come before the SNMP query so the switch's table holds the MAC.
        servicio.aprenderMac(adaptador.ipLocal)

        estado.value = ProgressState("Consultando tabla CAM por SNMP...")
        try {
            val resultado = viewModel.servicioSnmp.consultarPuerto(adaptador.ipGateway, switchAddress, macManual, options)
            estado.value = FoundState(resultado)
        } catch (e: SnmpNoResponseException) {
            PortSearchViewModel.iniciarAlerta(viewModel, "El switch no respondió a SNMP: probablemente es un modelo no administrable (como ZKT). Se activó el rastreo por pitido — desconecta cables en el rack hasta oír la alarma.")
        } catch (e: PortNotFoundException) {
            estado.value = ErrorState(e.message ?: "No se encontró el puerto en la tabla del switch.")
        } catch (e: Exception) {
            PortSearchViewModel.iniciarAlerta(viewModel, "No fue posible completar la consulta SNMP (${e.message ?: "error desconocido"}). Se activó el rastreo por pitido como respaldo.")
        }
    }
}
