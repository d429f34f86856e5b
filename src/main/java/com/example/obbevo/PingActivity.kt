/*
 * Runs a screen with three modes (ping, scan and discover), each with its own panel and toggle
 * button in the inflated binding, plus two host lists and a connection-mode dropdown. onCreate
 * must set binding first, because every listener, adapter callback and collector built afterwards
 * receives this activity and reaches views through it. showPingMode and copyToClipboard are public
 * so those callbacks can switch panels or copy text. onDestroy stops the cam scan, the WiFi scan
 * and the ping on the view model.
 */
package com.example.obbevo

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui3.ActivityPingBinding as SegmentComparator

import app.http.DispatchLambda

import h.i

import kotlinx.coroutines.launch

import app.ui2.ActivityUtils
import app.ui2.HostAdapter
import app.ui2.ItemAdapter
import app.ui2.PingClickListener
import app.ui2.PingModeAction
import app.ui2.PingStateCollector
import app.ui2.PingViewModel

class PingActivity : i() {

    /**
     * Assigned only in onCreate, so getModeButtons, showPingMode or any callback that touches it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SegmentComparator
    val viewModel: PingViewModel by viewModels()

    /**
     * Built during construction, before onCreate, and later attached to rvHostsEscaneados, while
     * hostsAdapter is attached to rvEquiposDescubiertos.
     */
    @JvmField val discoveredAdapter  = HostAdapter(
        PingModeAction(this, 2),
        PingModeAction(this, 3),
        PingModeAction(this, 4),
    )
    @JvmField val hostsAdapter = ItemAdapter(
        PingModeAction(this, 0),
        DispatchLambda(this, 9),
        PingModeAction(this, 1),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so that the views inflated afterwards already use the
        // theme.
        ActivityUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attached to the window only by setContentView on the
        // next line.
        binding = SegmentComparator.bind(layoutInflater.inflate(R.layout.activity_ping, null, false))
        setContentView(binding.root)
        ActivityUtils.setupWindow(this)

        // RecyclerViews
        binding.rvHostsEscaneados
            .apply { layoutManager = LinearLayoutManager(this@PingActivity); adapter = discoveredAdapter }
        binding.rvEquiposDescubiertos
            .apply { layoutManager = LinearLayoutManager(this@PingActivity); adapter = hostsAdapter }

        // ── Spinner modo de conexión ──────────────────────────────────────
        val opciones = listOf(
            "Automático (recomendado)",
            "Solo Adaptador Ethernet",
            "Solo WiFi"
        )
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, opciones)
        binding.spinnerModoConexion.setAdapter(adapter)
        // Passing false shows the first option as the initial text without running the dropdown's
        // filtering on it.
        binding.spinnerModoConexion.setText(opciones.first(), false)
        binding.spinnerModoConexion.setDropDownBackgroundResource(R.drawable.bg_popup_menu_rounded)

        // ── Botones y selector de modo ────────────────────────────────────
        binding.btnCerrarPing.setOnClickListener(PingClickListener(this, 0))
        // Starts with btnModoPing selected; getModeButtons reads binding, so this call must stay
        // after binding is assigned.
        ActivityUtils.setupModeToggle(binding.toggleModoPing, binding.highlightModoPing, getModeButtons(), R.id.btnModoPing, PingModeAction(this, 5))
        binding.btnIniciarDescubrimiento.setOnClickListener(PingClickListener(this, 1))
        binding.btnIniciarPing.setOnClickListener(PingClickListener(this, 2))
        binding.btnIniciarEscaneo.setOnClickListener(PingClickListener(this, 3))

        // ── Observadores ──────────────────────────────────────────────────
        lifecycleScope.launch { PingStateCollector(this@PingActivity, 14).run() }
        lifecycleScope.launch { PingStateCollector(this@PingActivity, 10).run() }
        lifecycleScope.launch { PingStateCollector(this@PingActivity, 4).run() }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopCamScan()
        viewModel.stopWifiScan()
        viewModel.stopPing()
    }

    /**
     * Builds a new list from binding on each call instead of caching it.
     */
    fun getModeButtons() = listOf(binding.btnModoPing, binding.btnModoEscaneo, binding.btnModoDescubrir)

    // Cambia al modo Ping y deja la IP indicada en el campo de entrada
    fun showPingMode(ip: String) {
        // The toggle selection and the panel visibility are set separately, so a new mode needs
        // changes in both places.
        ActivityUtils.selectMode(binding.toggleModoPing, binding.highlightModoPing, getModeButtons(), R.id.btnModoPing)
        binding.panelPing.visibility  = View.VISIBLE
        binding.panelEscaneo.visibility = View.GONE
        binding.panelDescubrir.visibility= View.GONE
        binding.etIpPing.setText(ip)
        Toast.makeText(this, "IP lista en modo Ping — presiona Iniciar", Toast.LENGTH_SHORT).show()
    }

    fun copyToClipboard(label: String, text: String) {
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(this, "$label copiada: $text", Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val `$stable` = 0
    }
}
