package com.example.obbevo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui2.ActivityUtils
import app.ui2.DocumentHolder
import app.ui2.DocumentoAccionesListener
import app.ui2.DwgDocument
import app.ui2.HeaderItem
import app.ui2.ItemAdapter
import com.example.obbevo.R
import com.example.obbevo.VisorPlanosDwgActivity
import com.example.techub.databinding.ActivityVisorPlanosDwgListaBinding
import kotlinx.coroutines.launch
import app.messaging.LoadingOverlay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VisorPlanosDwgListaActivity : AppCompatActivity() {

    @JvmField var binding: ActivityVisorPlanosDwgListaBinding? = null
    private lateinit var adapter: ItemAdapter
    lateinit var overlayCarga: LoadingOverlay
    @JvmField var searchQuery = ""

    @JvmField val pickFileLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { result ->
        if (result != null) {
            lifecycleScope.launch { procesarDwgUri(result) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.aplicarTema(this)
        super.onCreate(savedInstanceState)
        val binding = ActivityVisorPlanosDwgListaBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        ActivityUtils.configurarVentana(this)
        overlayCarga = LoadingOverlay(
            findViewById<View>(R.id.overlayCargaPdf),
            findViewById<ImageView>(R.id.ivLogoCargaPdf),
            findViewById<TextView>(R.id.tvMensajeCargaPdf),
        )
        adapter = ItemAdapter(DocumentoAccionesListener(this, 0), DocumentoAccionesListener(this, 1))
        // Los encabezados de mes ocupan las dos columnas del grid
        val layoutManager = GridLayoutManager(this, 2)
        val itemAdapter = adapter
        // This reads adapter.source on every layout pass, so source must be replaced before
        // notifyDataSetChanged is called.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if ((itemAdapter.source as List<*>)[position] is HeaderItem) 2 else 1
        }
        binding.rvPlanosDwg.layoutManager = layoutManager
        binding.rvPlanosDwg.adapter = adapter

        binding.btnAgregarDwg.setOnClickListener {
            // Any MIME type is accepted; the file type is not checked at this point.
            pickFileLauncher.launch(arrayOf("*/*"))
        }
        binding.btnBuscarDwg.setOnClickListener {
            binding.tilBuscarDwg.visibility = View.VISIBLE
            binding.btnBuscarDwg.visibility = View.GONE
            binding.btnAgregarDwg.visibility = View.GONE
            binding.etBuscarDwg.requestFocus()
        }

        binding.etBuscarDwg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each keystroke rebuilds the whole list from storage.
                searchQuery = s.toString()
                refreshList()
            }
        })
        // A file handed to this activity through its intent is imported just like a picked one.
        val data = intent.data
        if (data != null) {
            lifecycleScope.launch { procesarDwgUri(data) }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    fun refreshList() {
        val binding = binding ?: return
        // Newest first; the month grouping below depends on this order, since a header is added
        // only when the key changes from the previous item.
        val lista = ActivityUtils.obtenerPlanosDwg(this).sortedByDescending { it.lastOpenedDate }
        val filtered = if (searchQuery.isBlank()) lista else lista.filter {
            it.name.contains(searchQuery, ignoreCase = true)
        }
        // Agrupa los planos por mes con un encabezado antes de cada grupo
        val keyFmt = SimpleDateFormat("MM yyyy", Locale("es", "MX"))
        val labelFmt = SimpleDateFormat("MMM", Locale("es", "MX"))
        val source: List<Any> = buildList {
            var lastLabel: String? = null
            for (doc in filtered) {
                val mesKey = keyFmt.format(Date(doc.lastOpenedDate))
                if (mesKey != lastLabel) {
                    val monthName = labelFmt.format(Date(doc.lastOpenedDate))
                        .replaceFirstChar { it.uppercase() }
                    add(HeaderItem(monthName))
                    lastLabel = mesKey
                }
                add(DocumentHolder(doc))
            }
        }
        adapter.source = source
        adapter.notifyDataSetChanged()
        // The count and the empty state use the unfiltered list, so a search with no matches shows
        // an empty grid rather than the no-plans message.
        binding.tvContadorPlanosDwg.text = "${lista.size} plano(s)"
        binding.tvSinPlanosDwg.visibility = if (lista.isEmpty()) View.VISIBLE else View.GONE
        binding.rvPlanosDwg.visibility = if (lista.isEmpty()) View.GONE else View.VISIBLE
    }

    // Importa el plano recibido y actualiza la lista
    private suspend fun procesarDwgUri(uri: Uri) {
        ActivityUtils.importarPlanoDwg(this, uri)
        refreshList()
    }

    companion object {
        /** The library's order: newest opening first. */
        const val defaultSort = 0

        @JvmStatic
        fun openPlano(activity: VisorPlanosDwgListaActivity, doc: DwgDocument) {
            // The open time is saved before leaving, so the refresh in onResume moves this plan to
            // the top of the list on return.
            doc.lastOpenedDate = System.currentTimeMillis()
            ActivityUtils.guardarPlanoDwg(activity, doc)
            val intent = Intent(activity, VisorPlanosDwgActivity::class.java)
            intent.putExtra("ruta_archivo", doc.filePath)
            intent.putExtra("titulo", doc.name)
            activity.startActivity(intent)
        }
    }
}
