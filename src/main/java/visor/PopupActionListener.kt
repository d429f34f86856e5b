/*
 * Handles the taps on the viewer's popup menus. Each listener holds one actionId, and onClick
 * picks its branch from that number. The branch runs on the VisorDiagramasActivity's own state
 * through a with(activity) scope. Almost every branch dismisses the popup first. Then it either
 * changes activity fields (paper type, page mode, input mode, lock) and pushes them to the page
 * view, or starts a picker, dialog, print job, share, tool chooser, page organizer or crop
 * overlay. Branches that need the PDF copy pdfFile into a local and check it before use. Text
 * search runs on a background thread and comes back through runOnUiThread.
 */
package visor

import app.ui2.ButtonTone
import app.ui2.CropOverlayView
import app.ui2.InputMode
import app.ui2.PdfPrintAdapter
import app.ui2.ActiveTool
import app.ui2.PaperBackground

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.RectF
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope

import com.example.obbevo.OrganizadorPaginasActivity
import com.example.obbevo.R
import com.example.obbevo.VisorDiagramasActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.launch

/** Acciones de los menús emergentes del visor; [actionId] elige la acción. */
class PopupActionListener(
    val popup: PopupWindow,
    val activity: VisorDiagramasActivity,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Takes the same three values in a different order and delegates to the primary constructor,
     * so both argument orders build an identical listener.
     */
    constructor(activity: VisorDiagramasActivity, popup: PopupWindow, actionId: Int) : this(popup, activity, actionId)

    /**
     * Inside with(activity), unqualified names and this refer to the activity, not the listener.
     * Because with is inline, a bare return in a branch leaves onClick itself.
     */
    override fun onClick(view: View): Unit = with(activity) {
        // Any id that no branch matches falls into the else branch, so an unknown id toggles the
        // page lock rather than doing nothing.
        when (actionId) {
            // Papel
            0 -> { sheetTypes[pageViewPager.currentItem] = PaperBackground.BLANCA; pushStateToPageView(); saveAnnotations(); popup.dismiss() }
            // Like id 0, the paper type is stored only for the page at the pager's current index.
            // The state is pushed to the page view before saving, so the change shows at once and
            // is then persisted.
            1 -> { sheetTypes[pageViewPager.currentItem] = PaperBackground.LIBRETA; pushStateToPageView(); saveAnnotations(); popup.dismiss() }
            2 -> { sheetTypes[pageViewPager.currentItem] = PaperBackground.CUADRICULADA; pushStateToPageView(); saveAnnotations(); popup.dismiss() }
            // Modo a dos páginas
            3 -> { isDoublePage = true; pushStateToPageView(); saveAnnotations(); popup.dismiss() }
            // The double-page flag covers the whole viewer, not one page, and is saved the same
            // way as the paper type.
            4 -> { isDoublePage = false; pushStateToPageView(); saveAnnotations(); popup.dismiss() }
            // Documento
            5 -> { popup.dismiss(); pickPdfLauncher.launch(arrayOf("application/pdf")) }
            // The PDF picker is launched with an array of MIME types, while the image picker takes
            // a single wildcard pattern.
            6 -> { popup.dismiss(); addImageLauncher.launch("image/*") }
            7 -> {
                popup.dismiss()
                // If the camera permission is already granted, the photo is taken at once.
                // Otherwise only the permission request starts here, and takePhoto is not called
                // by this branch.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) takePhoto()
                else requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            8 -> { popup.dismiss(); showGoToPageDialog() }
            9 -> { // Buscar texto en el PDF.
                popup.dismiss()
                // Copying pdfFile into a local lets the null check smart-cast it. It also gives
                // the background search thread this same File even if the field changes later.
                val file = pdfFile
                if (file == null || !file.exists()) {
                    Toast.makeText(this, "El PDF todavía no está listo para buscar", Toast.LENGTH_SHORT).show()
                    // This returns from onClick, so no dialog is built when the PDF is missing.
                    return
                }
                // Sizes are given in dp and multiplied by the screen density; for example, 20 dp
                // at density 2.0 becomes 40 px of padding.
                val dp = resources.displayMetrics.density
                val etBuscar = EditText(this).apply {
                    hint = "Texto a buscar"
                    setTextColor(Color.WHITE)
                    setHintTextColor(Color.parseColor("#8E8E93"))
                    val pad = (20 * dp).toInt()
                    setPadding(pad, (16 * dp).toInt(), pad, (16 * dp).toInt())
                }
                MaterialAlertDialogBuilder(this)
                    .setTitle("Buscar en el documento")
                    .setView(etBuscar)
                    .setPositiveButton("Buscar") { _, _ ->
                        val termino = etBuscar.text.toString().trim()
                        // A term that is empty or only whitespace does nothing, and the dialog
                        // still closes because it is the positive button.
                        if (termino.isEmpty()) return@setPositiveButton
                        // Se usa el mismo File que ya se comprobó arriba.
                        val archivo = file
                        // The search runs on a plain thread to keep the UI thread free. Any
                        // exception turns into null, which is reported as an unreadable PDF, while
                        // an empty list means no match was found.
                        Thread {
                            val resultados = try { T5PdfTextSearch.buscar(archivo, termino) } catch (e: Exception) { null }
                            runOnUiThread {
                                // The result can arrive after the viewer has started closing; in
                                // that case no toast or dialog is shown.
                                if (isFinishing || isDestroyed) return@runOnUiThread
                                when {
                                    resultados == null ->
                                        Toast.makeText(this, "No se pudo leer este PDF para buscar", Toast.LENGTH_SHORT).show()
                                    resultados.isEmpty() ->
                                        Toast.makeText(this, "No se encontró \"$termino\" en este documento", Toast.LENGTH_SHORT).show()
                                    else -> {
                                        // The first match is preselected, and the single-choice
                                        // list updates indice. Results are zero-based page
                                        // indices, so result 0 is labelled "Página 1" and "Ir a la
                                        // página" jumps to pager item 0 with animation.
                                        var indice = 0
                                        val nombresHoja = resultados.map { "Página ${it + 1}" }.toTypedArray()
                                        MaterialAlertDialogBuilder(this)
                                            .setTitle("${resultados.size} coincidencia(s) de \"$termino\"")
                                            .setSingleChoiceItems(nombresHoja, indice) { _, seleccionado -> indice = seleccionado }
                                            .setPositiveButton("Ir a la página") { _, _ ->
                                                pageViewPager.setCurrentItem(resultados[indice], true)
                                            }
                                            .setNegativeButton("Cancelar", null)
                                            .show()
                                    }
                                }
                            }
                        }.start()
                    }
                    .setNegativeButton("Cancelar", null)
                    .show()
            }

            // Pantalla completa: oculta o vuelve a mostrar las barras del sistema.
            10 -> {
                popup.dismiss()
                // The flag is flipped before the bars are touched, so each tap alternates between
                // hiding and showing them.
                isFullScreen = !isFullScreen
                val controller = WindowInsetsControllerCompat(window, window.decorView)
                if (isFullScreen) {
                    controller.hide(WindowInsetsCompat.Type.systemBars())
                    // While hidden, the system bars can come back briefly with a swipe without
                    // leaving full-screen mode.
                    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } else controller.show(WindowInsetsCompat.Type.systemBars())
            }

            // Compartir
            11 -> {
                popup.dismiss()
                val file = pdfFile
                if (file != null && file.exists()) {
                    // The PDF counts as annotated if any page list in either annotation map is
                    // non-empty.
                    val tieneAnotaciones = baseAnnotations.values.any { it.isNotEmpty() } ||
                        pageAnnotations.values.any { it.isNotEmpty() }
                    if (tieneAnotaciones) {
                        // Any text edit still open is committed first so it goes into the export.
                        // The export runs in a coroutine tied to the activity's lifecycle, and an
                        // unannotated PDF is shared as the original file.
                        commitTextEdit()
                        lifecycleScope.launch { exportarYCompartirConAnotaciones(file) }
                    }
                    else sharePdf(file)
                } else Toast.makeText(this, "El PDF todavía no está listo para compartir", Toast.LENGTH_SHORT).show()
            }
            12 -> {
                popup.dismiss()
                val file = pdfFile
                if (file != null && file.exists()) {
                    // The string "print" is the value of Context.PRINT_SERVICE. The job is named
                    // after the file and printed through a PdfPrintAdapter built on that file.
                    val printManager = getSystemService("print") as PrintManager
                    printManager.print(file.name, PdfPrintAdapter(file), null)
                } else Toast.makeText(this, "El PDF todavía no está listo para imprimir", Toast.LENGTH_SHORT).show()
            }

            // Abrir en una herramienta: manda la hoja actual (o la zona visible)
            // al asistente de WiFi, detectores o cámaras.
            13 -> {
                popup.dismiss()
                val file = pdfFile
                if (file == null || !file.exists()) {
                    Toast.makeText(this, "El PDF todavía no está listo", Toast.LENGTH_SHORT).show()
                } else {
                    // With no renderer the page count is 0. The page note appears only when there
                    // is more than one page; for example, the current index 2 of 5 pages reads "
                    // (hoja 3 de 5)".
                    val totalHojas = pdfRenderer?.pageCount ?: 0
                    val hojaActual = pageViewPager.currentItem
                    val dp = resources.displayMetrics.density
                    val dialogLayout = LinearLayout(this).apply {
                        orientation = LinearLayout.VERTICAL
                        setPadding((20 * dp).toInt(), (8 * dp).toInt(), (20 * dp).toInt(), (4 * dp).toInt())
                    }
                    val infoHoja = if (totalHojas > 1) " (hoja ${hojaActual + 1} de $totalHojas)" else ""
                    // A non-null visibleRegion means the user is zoomed into part of the page, and
                    // the explanatory text changes to match.
                    val vistaImportadaActual = visibleRegion() != null
                    dialogLayout.addView(TextView(this).apply {
                        text = if (vistaImportadaActual) {
                            "Se enviará SOLO la zona que estás viendo ahora$infoHoja, " +
                                "con la mayor nitidez posible. Si la hoja trae varios planos, " +
                                "acércate al que quieres usar antes de abrir."
                        } else {
                            "Se moverá la hoja completa$infoHoja. Si trae varios planos, " +
                                "acércate al que quieres usar para enviar solo esa zona y " +
                                "verlo mucho más nítido."
                        }
                        setTextColor(Color.parseColor("#B0B0B5"))
                        textSize = 13.5f
                        setPadding(0, 0, 0, (14 * dp).toInt())
                    })
                    var detectoresDialog: AlertDialog? = null
                    // Each Triple is a row label, the mode string passed to abrirAsistenteWifi,
                    // and the colour of the row's dot.
                    listOf(
                        Triple("Asistente de Diseño WiFi", "wifi", "#4CAF50"),
                        Triple("Ubicar Detectores (incendio)", "detectores", "#FF7043"),
                        Triple("Ubicar Cámaras (CCTV)", "camaras", "#2196F3")
                    ).forEach { (texto, modo, color) ->
                        dialogLayout.addView(TextView(this).apply {
                            this.text = texto
                            setTextColor(Color.WHITE)
                            textSize = 15.5f
                            gravity = android.view.Gravity.CENTER_VERTICAL
                            compoundDrawablePadding = (12 * dp).toInt()
                            val dot = android.graphics.drawable.GradientDrawable().apply {
                                shape = android.graphics.drawable.GradientDrawable.OVAL
                                setColor(Color.parseColor(color))
                                setSize((12 * dp).toInt(), (12 * dp).toInt())
                            }
                            setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null)
                            setBackgroundResource(R.drawable.bg_card_trabajo_vidrio)
                            val pad = (16 * dp).toInt()
                            setPadding(pad, (14 * dp).toInt(), pad, (14 * dp).toInt())
                            isClickable = true
                            isFocusable = true
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply { bottomMargin = (10 * dp).toInt() }
                            // Tapping a row closes the chooser and opens the assistant in that
                            // row's mode.
                            setOnClickListener { detectoresDialog?.dismiss(); abrirAsistenteWifi(modo) }
                        })
                    }
                    detectoresDialog = MaterialAlertDialogBuilder(this)
                        .setTitle("Abrir en una herramienta")
                        .setView(dialogLayout)
                        .setNegativeButton("Cancelar", null)
                        .show()
                }
            }

            // Organizar páginas: abre el organizador con el PDF actual.
            14 -> {
                popup.dismiss()
                val file = pdfFile
                // Only a non-null pdfFile is required here. The file path and the current title
                // travel as extras, and the organizer's result comes back through
                // organizarPdfLauncher.
                if (file != null) {
                    val intent = Intent(this, OrganizadorPaginasActivity::class.java)
                    intent.putExtra("ruta_archivo", file.absolutePath)
                    intent.putExtra("titulo", titleView.text.toString())
                    organizarPdfLauncher.launch(intent)
                }
            }

            // Recortar la hoja actual: muestra un recuadro ajustable sobre la
            // página y agrega la zona elegida como hoja nueva.
            15 -> {
                popup.dismiss()
                val callbackDelRecorte = cancelarRecorteAction
                // Cropping starts only when no overlay is already showing (popupLayout is null)
                // and the viewer is not closing; otherwise the tap just closes the popup.
                if (popupLayout == null && !isClosing) {
                    val indiceHojaRecorte = pageViewPager.currentItem
                    val vistaParaRecortar = currentPageView()
                    // The crop is refused when there is no page view, or when the index is at or
                    // past the renderer's page count; a null renderer counts as 0 pages.
                    if (vistaParaRecortar == null || indiceHojaRecorte >= (pdfRenderer?.pageCount ?: 0)) {
                        pageViewPager.showSnackbar(
                            "Abre primero la hoja que quieres recortar", ButtonTone.AMBAR
                        )
                        return
                    }
                    // Cerrar cualquier edición de texto abierta antes de tocar la vista.
                    commitTextEdit()
                    val dp = resources.displayMetrics.density
                    val contenedorDeRecorte = findViewById<FrameLayout>(R.id.contenedorPaginaPdf)
                    // Posición de la hoja renderizada dentro del contenedor (respeta
                    // zoom y paneo). recortarPdfAPaginaNueva usa esta misma corrección.
                    val contenedorLoc = IntArray(2); val visorContenedorLoc = IntArray(2)
                    vistaParaRecortar.getLocationInWindow(contenedorLoc)
                    contenedorDeRecorte.getLocationInWindow(visorContenedorLoc)
                    // This is the offset of the page view inside the crop container. For example,
                    // the page view at window x 120 and the container at x 40 give corrX 80.
                    val corrX = (contenedorLoc[0] - visorContenedorLoc[0]).toFloat()
                    val corrY = (contenedorLoc[1] - visorContenedorLoc[1]).toFloat()
                    // The normalized page corners (0,0) and (1,1) are mapped into view
                    // coordinates. They are clamped to the view's size so that only the visible
                    // part of the page forms the rectangle, then shifted by the offset into
                    // container coordinates.
                    val vector01EnVista = vistaParaRecortar.mapImageSizeToView(0f, 0f)
                    val vector11EnVista = vistaParaRecortar.mapImageSizeToView(1f, 1f)
                    val rectHojaPantalla = RectF(
                        maxOf(vector01EnVista[0], 0f) + corrX,
                        maxOf(vector01EnVista[1], 0f) + corrY,
                        minOf(vector11EnVista[0], vistaParaRecortar.width.toFloat()) + corrX,
                        minOf(vector11EnVista[1], vistaParaRecortar.height.toFloat()) + corrY
                    )
                    // Si la hoja se ve demasiado pequeña en pantalla no se puede marcar el recorte.
                    val MIN_PANTALLA_RECORTABLE = 90f * dp
                    // The limit is 90 dp on each side; at density 3 that is 270 px.
                    if (rectHojaPantalla.width() < MIN_PANTALLA_RECORTABLE
                        || rectHojaPantalla.height() < MIN_PANTALLA_RECORTABLE) {
                        pageViewPager.showSnackbar(
                            "Aleja un poco la hoja para poder marcar el recorte", ButtonTone.AMBAR
                        )
                        return
                    }
                    val capaRecorte = CropOverlayView(this)
                    // El recuadro inicial queda dentro de la hoja, con un margen del 14 %.
                    capaRecorte.bounds.set(rectHojaPantalla)
                    // bounds keeps the full page rectangle, and zone starts as a copy shrunk by 14
                    // % on every side. A 1000 px wide page gives a zone 720 px wide that starts
                    // 140 px in.
                    capaRecorte.zone.set(rectHojaPantalla)
                    capaRecorte.zone.inset(
                        rectHojaPantalla.width() * 0.14f,
                        rectHojaPantalla.height() * 0.14f
                    )
                    // Forces the overlay to redraw with the new rectangles.
                    capaRecorte.invalidate()
                    val botonesRecorte = LinearLayout(this).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = android.view.Gravity.CENTER
                    }
                    botonesRecorte.addView(
                        crearChipTexto(dp, "Cancelar", R.drawable.bg_chip_accion_dwg, Color.WHITE) { cancelarRecorte() }
                    )
                    // The confirm action receives the offset and page index captured when the crop
                    // started, so the crop uses that page even if the pager moves.
                    val botonConfirmar = crearChipTexto(
                        dp, "Recortar aquí", R.drawable.bg_herramienta_activa_dwg, ContextCompat.getColor(this, R.color.dwg_acento)
                    ) { recortarPdfAPaginaNueva(capaRecorte, vistaParaRecortar, corrX, corrY, indiceHojaRecorte) }
                    botonesRecorte.addView(
                        botonConfirmar,
                        LinearLayout.LayoutParams(-2, -2).apply { marginStart = (8 * dp).toInt() }
                    )
                    val hintRecorte = TextView(this).apply {
                        text = "Ajusta el recuadro. Se agrega como hoja nueva; la original no cambia."
                        textSize = 11.5f
                        gravity = android.view.Gravity.CENTER
                        setTextColor(ContextCompat.getColor(this@with, R.color.dwg_texto_tenue))
                        setPadding(0, (7 * dp).toInt(), 0, 0)
                    }
                    val contenedorUI = LinearLayout(this).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = android.view.Gravity.CENTER_HORIZONTAL
                        setBackgroundResource(R.drawable.bg_barra_dwg)
                        val pad = (12 * dp).toInt()
                        setPadding(pad, (10 * dp).toInt(), pad, (10 * dp).toInt())
                        // Being clickable, the bar consumes its own touches so they don't fall
                        // through to the crop overlay beneath it.
                        isClickable = true
                        addView(botonesRecorte)
                        addView(hintRecorte)
                    }
                    val contenidoConDim = FrameLayout(this).apply {
                        // The overlay fills the frame, and the button bar is laid over it at the
                        // bottom centre, with margins.
                        addView(capaRecorte, FrameLayout.LayoutParams(-1, -1))
                        val frameParams = FrameLayout.LayoutParams(-2, -2, android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL).apply {
                            bottomMargin = (14 * dp).toInt()
                            marginStart = (12 * dp).toInt()
                            marginEnd = (12 * dp).toInt()
                        }
                        addView(contenedorUI, frameParams)
                    }
                    contenedorDeRecorte.addView(contenidoConDim, FrameLayout.LayoutParams(-1, -1))
                    mostrarTemporalmente(this, botonesRecorte)

                    // El botón atrás cancela el recorte en vez de cerrar el visor.
                    popupLayout = contenidoConDim
                    // The back callback is added to the dispatcher only once across repeated
                    // crops; later crops only re-enable it.
                    if (!cancelarRecorteCallbackAgregado) {
                        onBackPressedDispatcher.addCallback(this, callbackDelRecorte)
                        cancelarRecorteCallbackAgregado = true
                    }
                    callbackDelRecorte.isEnabled = true
                }
            }

            16 -> { // Tipo de entrada para dibujar: dedo, S Pen o ambos.
                popup.dismiss()
                val opciones = arrayOf("Solo dedo", "Solo S Pen (lápiz)", "Ambos (por defecto)")
                // The when covers every InputMode, mapping the current mode to the preselected
                // option.
                val seleccionActual = when (inputMode) {
                    InputMode.DEDO -> 0
                    InputMode.LAPIZ -> 1
                    InputMode.AMBOS -> 2
                }
                MaterialAlertDialogBuilder(this)
                    .setTitle("¿Con qué se dibuja?")
                    .setSingleChoiceItems(opciones, seleccionActual) { dialog, which ->
                        val nuevoModo = when (which) {
                            0 -> InputMode.DEDO
                            1 -> InputMode.LAPIZ
                            else -> InputMode.AMBOS
                        }
                        inputMode = nuevoModo
                        dialog.dismiss()
                    }
                    .setNegativeButton("Cerrar", null)
                    .show()
            }
            else -> { // 17: Bloquear página
                popup.dismiss()
                // Locking also resets the tool to NINGUNO and refreshes the tool buttons, while
                // unlocking leaves the tool as it is. In both cases the lock state is pushed to
                // the page view, but this branch does not save it.
                bloqueada = !bloqueada
                if (bloqueada) { currentTool = ActiveTool.NINGUNO; updateToolButtons() }
                pushStateToPageView()
                Toast.makeText(this, if (bloqueada) "Nota bloqueada — solo puedes verla, no dibujar" else "Nota desbloqueada", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
