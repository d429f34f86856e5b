/*
 * Builds the tools screen: each tile opens its own activity, some with an extra that picks a mode,
 * and three tiles appear only when AdminEmails.isAllowed accepts the signed-in user's email. Tiles
 * are grouped into categories. One local function, applyFilters, decides which rows and category
 * headers show, from the search text, the All/Favourites toggle held in favoritesOnly and the
 * favourite keys kept in shared preferences. The search watcher, the toggle, each star button and
 * a first pass at the end of onCreate all call that function, and toolFilter lets filterTools in
 * the companion reach it.
 */
package com.example.obbevo

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth

import app.ui2.ActivityUtils
import app.ui2.AdminEmails

class CalculadorasActivity : AppCompatActivity() {

    /**
     * Read by applyFilters on every pass and set only by the view toggle; the initial false
     * matches the toggle's starting button, btnVistaTodas.
     */
    private var favoritesOnly: Boolean = false

    /** The screen's tool filter (applyFilters in onCreate), for the listeners outside it. */
    private var toolFilter: ((List<*>, Set<*>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window draw behind the system bars, which is why the inset listener below pads
        // the app bar and the list.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculadoras)

        val appBar = findViewById<View>(R.id.appBarHerramientas)
        // Captured once, before any insets arrive, so each inset pass adds the bar height to the
        // layout's own bottom padding: with 16 px here and a 48 px bar, the list gets 64 px on
        // every pass, never 112 after a second pass.
        val listPaddingBottom = findViewById<View>(R.id.contenedorListaHerramientas).paddingBottom
        val listContainer = findViewById<View>(R.id.contenedorListaHerramientas)
        // Ajusta los rellenos a las barras del sistema
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The top padding is replaced by the status bar height rather than added to, so
            // repeated passes stay stable without a saved value.
            appBar.setPadding(appBar.paddingLeft, bars.top, appBar.paddingRight, appBar.paddingBottom)
            listContainer.setPadding(
                listContainer.paddingLeft,
                listContainer.paddingTop,
                listContainer.paddingRight,
                listPaddingBottom + bars.bottom
            )
            // Returned unconsumed so child views still receive the same insets.
            insets
        }
        findViewById<View>(R.id.btnCalcFibra).setOnClickListener { startActivity(Intent(this, CalcFibraActivity::class.java)) }
        // Hides the whole tile container (the button's parent) unless AdminEmails.isAllowed
        // accepts the current user's email, which is null when nobody is signed in. The same check
        // in the category lists keeps this tile out of applyFilters, which would otherwise set
        // that container back to VISIBLE.
        findViewById<View>(R.id.btnCalcPoe).apply {
            (parent as View).visibility = if (AdminEmails.isAllowed(FirebaseAuth.getInstance().currentUser?.email)) View.VISIBLE else View.GONE
            setOnClickListener { startActivity(Intent(this@CalculadorasActivity, CalcPoeActivity::class.java)) }
        }
        findViewById<View>(R.id.btnCalcVideo).setOnClickListener { startActivity(Intent(this, CalcVideoActivity::class.java)) }
        findViewById<View>(R.id.btnCalcResistencias).setOnClickListener { startActivity(Intent(this, CalcResistenciasActivity::class.java)) }
        findViewById<View>(R.id.btnCalcIluminacion).setOnClickListener { startActivity(Intent(this, CalcIluminacionActivity::class.java)) }
        findViewById<View>(R.id.btnCalcConduit).setOnClickListener { startActivity(Intent(this, CalcConduitActivity::class.java)) }
        findViewById<View>(R.id.btnCalcUtpConduit).setOnClickListener { startActivity(Intent(this, CalcUtpConduitActivity::class.java)) }
        findViewById<View>(R.id.btnCalcNfpa72).setOnClickListener { startActivity(Intent(this, CalcNfpa72Activity::class.java)) }
        // The detectores, camaras and wifi plan tools all open PlanosListaActivity; only the
        // "modo_herramienta" extra differs between them.
        findViewById<View>(R.id.btnDetectoresPlano).setOnClickListener { startActivity(Intent(this, PlanosListaActivity::class.java).putExtra("modo_herramienta", "detectores")) }
        findViewById<View>(R.id.btnCamarasPlano).setOnClickListener { startActivity(Intent(this, PlanosListaActivity::class.java).putExtra("modo_herramienta", "camaras")) }
        // Same admin gating as btnCalcPoe above, applied to the tile's parent container.
        findViewById<View>(R.id.btnCalcFireCabling).apply {
            (parent as View).visibility = if (AdminEmails.isAllowed(FirebaseAuth.getInstance().currentUser?.email)) View.VISIBLE else View.GONE
            setOnClickListener { startActivity(Intent(this@CalculadorasActivity, CalcFireCablingActivity::class.java)) }
        }
        findViewById<View>(R.id.btnCalcProteccion).setOnClickListener { startActivity(Intent(this, CalcProteccionActivity::class.java)) }
        findViewById<View>(R.id.btnCalcBalanceCargas).setOnClickListener { startActivity(Intent(this, CalcBalanceCargasActivity::class.java)) }
        findViewById<View>(R.id.btnCalcCaidaTension).setOnClickListener { startActivity(Intent(this, CalcCaidaTensionActivity::class.java)) }
        findViewById<View>(R.id.btnCalcConsumoCfe).setOnClickListener { startActivity(Intent(this, CalcConsumoCfeActivity::class.java)) }
        findViewById<View>(R.id.btnCuantificador).setOnClickListener { startActivity(Intent(this, CuantificadorActivity::class.java)) }
        findViewById<View>(R.id.btnVisorPlanosDwg).setOnClickListener { startActivity(Intent(this, VisorPlanosDwgListaActivity::class.java)) }
        // Opens MainActivity with a "shortcut_destino" extra instead of a dedicated activity.
        findViewById<View>(R.id.btnCrearCotizacion).setOnClickListener { startActivity(Intent(this, MainActivity::class.java).putExtra("shortcut_destino", "cotizacion")) }
        findViewById<View>(R.id.btnLectorPdf).setOnClickListener { startActivity(Intent(this, LectorPdfListaActivity::class.java)) }
        // Same admin gating as btnCalcPoe above.
        findViewById<View>(R.id.btnTesterRed).apply {
            (parent as View).visibility = if (AdminEmails.isAllowed(FirebaseAuth.getInstance().currentUser?.email)) View.VISIBLE else View.GONE
            setOnClickListener { startActivity(Intent(this@CalculadorasActivity, TesterRedActivity::class.java)) }
        }
        findViewById<View>(R.id.btnPingEscaner).setOnClickListener { startActivity(Intent(this, PingActivity::class.java)) }
        findViewById<View>(R.id.btnCalcAlarmConduit).setOnClickListener { startActivity(Intent(this, CalcAlarmConduitActivity::class.java)) }
        findViewById<View>(R.id.btnCalcUtpCharola).setOnClickListener { startActivity(Intent(this, CalcUtpCharolaActivity::class.java)) }
        findViewById<View>(R.id.btnPlanosAp).setOnClickListener { startActivity(Intent(this, PlanosListaActivity::class.java).putExtra("modo_herramienta", "wifi")) }
        findViewById<View>(R.id.btnGuias).setOnClickListener { startActivity(Intent(this, DiagramasActivity::class.java)) }

        // ── Favoritos ────────────────────────────────────────────────────────
        data class ToolEntry(val view: View, val favButton: ImageButton, val key: String)
        // A category header is shown only while at least one of its tools passes the filter.
        data class ToolCategory(val header: View, val tools: List<ToolEntry>)

        // Local overload with the class's name: a call with two view ids and a key resolves here
        // rather than to the constructor, which takes views. Each key is the string stored in the
        // favourites set, so renaming one stops it matching users' saved favourites.
        fun ToolEntry(viewId: Int, favBtnId: Int, key: String) =
            ToolEntry(findViewById<View>(viewId), findViewById<ImageButton>(favBtnId), key)

        val alarmasCategory = ToolCategory(
            header = findViewById(R.id.tvCatAlarmas),
            tools = listOf(
                ToolEntry(R.id.btnCalcAlarmConduit, R.id.favCalcAlarmConduit, "CalcAlarmConduit")
            )
        )
        val cctvCategory = ToolCategory(
            header = findViewById(R.id.tvCatCctv),
            tools = listOf(
                ToolEntry(R.id.btnCalcVideo, R.id.favCalcVideo, "CalcVideo"),
                ToolEntry(R.id.btnCamarasPlano, R.id.favCamarasPlano, "CamarasPlano")
            )
        )
        val electricidadCategory = ToolCategory(
            header = findViewById(R.id.tvCatElectricidad),
            tools = listOf(
                ToolEntry(R.id.btnCalcIluminacion, R.id.favCalcIluminacion, "CalcIluminacion"),
                ToolEntry(R.id.btnCalcConduit, R.id.favCalcConduit, "CalcConduit"),
                ToolEntry(R.id.btnCalcProteccion, R.id.favCalcProteccion, "CalcProteccion"),
                ToolEntry(R.id.btnCalcBalanceCargas, R.id.favCalcBalanceCargas, "CalcBalanceCargas"),
                ToolEntry(R.id.btnCalcConsumoCfe,     R.id.favCalcConsumoCfe,     "CalcConsumoCfe"),
                ToolEntry(R.id.btnCalcCaidaTension,   R.id.favCalcCaidaTension,   "CalcCaidaTension")
            )
        )
        val electronicaCategory = ToolCategory(
            header = findViewById(R.id.tvCatElectronica),
            tools = listOf(
                ToolEntry(R.id.btnCalcResistencias, R.id.favCalcResistencias, "CalcResistencias")
            )
        )
        val gestionCategory = ToolCategory(
            header = findViewById(R.id.tvCatGestion),
            tools = listOf(
                ToolEntry(R.id.btnCuantificador,    R.id.favCuantificador,    "Cuantificador"),
                ToolEntry(R.id.btnVisorPlanosDwg,   R.id.favVisorPlanosDwg,   "VisorPlanosDwg"),
                ToolEntry(R.id.btnCrearCotizacion,  R.id.favCrearCotizacion,  "CrearCotizacion"),
                ToolEntry(R.id.btnLectorPdf,        R.id.favLectorPdf,        "LectorPdf")
            )
        )
        val incendioCategory = ToolCategory(
            header = findViewById(R.id.tvCatIncendio),
            tools = buildList {
                add(ToolEntry(R.id.btnCalcNfpa72,         R.id.favCalcNfpa72,         "CalcNfpa72"))
                add(ToolEntry(R.id.btnDetectoresPlano,    R.id.favDetectoresPlano,    "DetectoresPlano"))
                if (AdminEmails.isAllowed(FirebaseAuth.getInstance().currentUser?.email))
                    add(ToolEntry(R.id.btnCalcFireCabling, R.id.favCalcFireCabling, "CalcFireCabling"))
            }
        )
        val redesCategory = ToolCategory(
            header = findViewById(R.id.tvCatRedes),
            tools = buildList {
                add(ToolEntry(R.id.btnCalcFibra, R.id.favCalcFibra, "CalcFibra"))
                if (AdminEmails.isAllowed(FirebaseAuth.getInstance().currentUser?.email))
                    add(ToolEntry(R.id.btnCalcPoe, R.id.favCalcPoe, "CalcPoe"))
                add(ToolEntry(R.id.btnPlanosAp,         R.id.favPlanosAp,         "PlanosAp"))
                add(ToolEntry(R.id.btnCalcUtpConduit,   R.id.favCalcUtpConduit,   "CalcUtpConduit"))
                add(ToolEntry(R.id.btnCalcUtpCharola,   R.id.favCalcUtpCharola,   "CalcUtpCharola"))
                add(ToolEntry(R.id.btnPingEscaner,      R.id.favPingEscaner,      "PingEscaner"))
                if (AdminEmails.isAllowed(FirebaseAuth.getInstance().currentUser?.email))
                    add(ToolEntry(R.id.btnTesterRed,    R.id.favTesterRed,        "TesterRed"))
            }
        )
        val guiasCategory = ToolCategory(
            header = findViewById(R.id.tvCatGuias),
            tools = listOf(
                ToolEntry(R.id.btnGuias, R.id.favGuias, "Guias")
            )
        )
        // Every filter pass walks all eight categories; a tool in none of them is never shown or
        // hidden by the filter.
        val allCategories = listOf(alarmasCategory, cctvCategory, electricidadCategory, electronicaCategory, gestionCategory, incendioCategory, redesCategory, guiasCategory)

        // Recomputes all visibility from scratch on each call, reading the search box and
        // favoritesOnly at call time, so callers pass only the categories and the current
        // favourite keys. A tool shows only when it matches both the search and the favourites
        // condition.
        fun applyFilters(categories: List<ToolCategory>, favKeys: Set<String>) {
            // Trimmed and lowercased, so "  Fibra " becomes "fibra"; blank text gives an empty
            // query, which matches every tool.
            val query = findViewById<EditText>(R.id.etBuscarHerramienta).text
                ?.toString()?.trim()?.lowercase() ?: ""
            for (cat in categories) {
                var anyVisible = false
                for (tool in cat.tools) {
                    // Assumes each tile view is a LinearLayout whose children 1 and 2 are
                    // TextViews holding the name and description; any other layout makes these
                    // casts throw ClassCastException.
                    val row = tool.view as LinearLayout
                    val container = row.parent as View
                    val name = (row.getChildAt(1) as TextView).text.toString().lowercase()
                    val desc = (row.getChildAt(2) as TextView).text.toString().lowercase()
                    // Both sides are already lowercased, so a plain contains gives a
                    // case-insensitive substring match on name or description: the query "fib"
                    // matches a name containing "Fibra".
                    val matchesSearch = query.isEmpty() ||
                        name.contains(query, false) ||
                        desc.contains(query, false)
                    // Outside the favourites view, every tool passes this test.
                    val matchesFav = !favoritesOnly || tool.key in favKeys
                    val show = matchesSearch && matchesFav
                    container.visibility = if (show) View.VISIBLE else View.GONE
                    if (show) anyVisible = true
                }
                cat.header.visibility = if (anyVisible) View.VISIBLE else View.GONE
            }
            // The notice shows only in the favourites view with an empty set; it checks the keys
            // themselves, not whether any row ended up visible.
            findViewById<View>(R.id.avisoSinFavoritas).visibility =
                if (favoritesOnly && favKeys.isEmpty()) View.VISIBLE else View.GONE
        }

        // The field's type uses star projections because the local ToolCategory cannot appear in a
        // member's type. The cast is unchecked, so callers of filterTools must pass ToolCategory
        // elements, or applyFilters fails when it reads them.
        @Suppress("UNCHECKED_CAST")
        toolFilter = { categories, keys -> applyFilters(categories as List<ToolCategory>, keys as Set<String>) }
        val allTools = allCategories.flatMap { it.tools }
        val prefsFav = ActivityUtils.getSharedPrefs(this, "HerramientasFavoritas")
        // Copied into a new mutable set, since a set returned by SharedPreferences must not be
        // modified; a missing entry starts as an empty set.
        val favKeys = (prefsFav.getStringSet("favoritos", emptySet()) ?: emptySet()).toMutableSet()
        for (tool in allTools) {
            setFavoriteIcon(tool.favButton, tool.key in favKeys)
            // Each star toggles its key in the shared in-memory set, saves the set, updates its
            // icon and refilters, so unstarring a tool in the favourites view hides its row at
            // once.
            tool.favButton.setOnClickListener { b ->
                if (tool.key in favKeys) favKeys.remove(tool.key) else favKeys.add(tool.key)
                // Saves a fresh copy rather than the mutable set that later clicks keep changing;
                // apply writes asynchronously.
                prefsFav.edit().putStringSet("favoritos", favKeys.toSet()).apply()
                setFavoriteIcon(tool.favButton, tool.key in favKeys)
                applyFilters(allCategories, favKeys)
            }
        }

        // ── Vista: Todas / Favoritas ─────────────────────────────────────────
        val rootVista = findViewById<LinearLayout>(R.id.toggleVistaHerramientas)
        val highlightVista = findViewById<View>(R.id.highlightVistaHerramientas)
        val vistaBtns = listOf<MaterialButton>(
            findViewById(R.id.btnVistaTodas),
            findViewById(R.id.btnVistaFavoritas)
        )
        // The callback receives the id of the chosen button; choosing btnVistaFavoritas turns on
        // the favourites condition, and any choice refilters.
        ActivityUtils.setupToggle(rootVista, highlightVista, vistaBtns, R.id.btnVistaTodas) { id ->
            favoritesOnly = id == R.id.btnVistaFavoritas
            applyFilters(allCategories, favKeys)
        }

        // ── Buscador ─────────────────────────────────────────────────────────
        findViewById<EditText>(R.id.etBuscarHerramienta).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit refilters. applyFilters reads the query from the EditText itself, so the
            // Editable passed here goes unused.
            override fun afterTextChanged(s: Editable?) {
                applyFilters(allCategories, favKeys)
            }
        })

        // First pass, run after all listeners are set up, to set the initial row, header and
        // notice visibility; with favoritesOnly still false, only search text can hide rows.
        applyFilters(allCategories, favKeys)
    }

    companion object {
        /** Read by the tiles' click listener before each action; it carries no value of its own. */
        const val DEFAULT_VIEW = 0

        /**
         * A favourite gets the filled star and one fixed tint, other tools get the outline star
         * and another. It is called at start-up and after every toggle, so the icon follows the
         * stored set.
         */
        @JvmStatic
        fun setFavoriteIcon(btn: ImageButton, isFav: Boolean) {
            if (isFav) {
                btn.setImageResource(R.drawable.ic_estrella_relleno)
                btn.imageTintList = android.content.res.ColorStateList.valueOf(0xFFFFC107.toInt())
            } else {
                btn.setImageResource(R.drawable.ic_estrella_outline)
                btn.imageTintList = android.content.res.ColorStateList.valueOf(0xFFFFFFFF.toInt())
            }
        }

        /** Runs the screen's tool filter (search text, view and favourites) over categories. */
        @JvmStatic
        fun filterTools(activity: CalculadorasActivity, categories: List<*>, favKeys: Set<*>) {
            // Does nothing until onCreate has assigned toolFilter. After that it runs the same
            // filter the screen's own listeners use, reading that activity's search box and view
            // state.
            activity.toolFilter?.invoke(categories, favKeys)
        }
    }
}
