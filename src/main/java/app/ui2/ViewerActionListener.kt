/*
 * Turns each click in the document viewer into one action on the owning activity, with the integer
 * given at construction picking the branch. Values 0 to 27 each have their own branch, and every
 * other value right-aligns text. Little state lives here: each branch reads and writes the
 * activity's fields, such as its annotation maps keyed by page index, its undo and redo stacks,
 * the current tool, text color and size, and the copied strokes and texts. Several branches
 * inflate a small panel, look up its rows and throw if one is absent, then show it as a popup
 * anchored to a toolbar button. Each row dismisses the popup before calling the activity. Edits
 * follow one pattern: finish any open text edit, change the page lists, push or move a record
 * between the stacks, then repaint and save.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast

import app.core2.ActionLambda

import capas.LayoutPanelCapasBinding

import com.example.obbevo.R
import com.example.obbevo.VisorDiagramasActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlin.math.max

import tamano.LayoutPanelTamanoTextoBinding

/** Todas las acciones anónimas de [VisorDiagramasActivity]: [action] identifica QUÉ función ejecutar. */
class ViewerActionListener(
    val activity: VisorDiagramasActivity,
    val action: Int,
) : android.view.View.OnClickListener {
    /**
     * Because action is fixed per instance, every click on a given listener runs the same branch.
     * The clicked view passed in is never read, and the name v is shadowed inside several branches
     * by the inflated panels.
     */
    override fun onClick(v: android.view.View) {
        val a = activity
        when (action) {
            0 -> {
                // Inflated with a null parent and attachToRoot false, so the panel gets no layout
                // params from a parent. It is later cast to LinearLayout, which requires the
                // layout's root to be one.
                val v = a.layoutInflater.inflate(R.layout.layout_panel_color_texto, null, false)
                // Each required child is looked up, and if it is absent a NullPointerException
                // naming the missing resource is thrown. A layout that drops one of these ids
                // therefore fails as soon as the panel opens.
                val btnMasColoresTextoV =
                    v.findViewById<android.view.View>(R.id.btnMasColoresTexto)
                        ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.btnMasColoresTexto))
                val llColoresTextoContenedor =
                    v.findViewById<android.widget.LinearLayout>(R.id.llColoresTexto)
                        ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.llColoresTexto))
                val llColoresTextoSegunClaridad =
                    v.findViewById<android.widget.LinearLayout>(R.id.llColoresTextoFosforescente)
                        ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.llColoresTextoFosforescente))
                val llColoresTextoPastelContenedor =
                    v.findViewById<android.widget.LinearLayout>(R.id.llColoresTextoPastel)
                        ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.llColoresTextoPastel))
                // The three color rows and the "more colors" button go to setupColorPalette along
                // with the current text color, and the trailing lambda runs on each choice.
                a.setupColorPalette(
                    listOf(llColoresTextoContenedor, llColoresTextoSegunClaridad, llColoresTextoPastelContenedor),
                    a.textColor,
                    btnMasColoresTextoV,
                ) { selectedColor ->
                    a.textColor = selectedColor
                    // The chosen color is stored on the activity first, then sent to the visible
                    // page if there is one, then the tool buttons are refreshed. Formatting
                    // changes are pushed only while a text annotation is being edited, that is,
                    // while editingId is not null.
                    a.currentPageView()?.setColorTextoActual(selectedColor)
                    a.updateToolButtons()
                    if (a.editingId != null) a.pushFormattingChanges()
                }
                val btnColorLapiz = a.findViewById<android.view.View>(R.id.btnColorTexto)
                // The popup width argument is 260, and it is focusable only when no text is being
                // edited.
                a.showPopup(v as android.widget.LinearLayout, btnColorLapiz, 260, a.editingId == null)
            }

            1 -> {
                // With no visible page there is nothing to copy, so the click is ignored.
                val view = a.currentPageView() ?: return
                // The selection is a pair of word indices that may come in either order. For
                // example, inicio 7 and fin 3 give start 3 and end 7, and words 3 through 7 are
                // joined with single spaces. Indices past the end of the word list are skipped by
                // getOrNull, and with no selection the text is empty.
                val texto = if (view.seleccionInicio != null && view.seleccionFin != null) {
                    val start = minOf(view.seleccionInicio!!, view.seleccionFin!!)
                    val end = maxOf(view.seleccionInicio!!, view.seleccionFin!!)
                    (start..end).mapNotNull { view.getPalabras().getOrNull(it)?.text }.joinToString(" ")
                } else ""
                // Blank text leaves the clipboard, the selection and the copy button untouched and
                // shows no toast. This covers both no selection and a selection of only whitespace
                // words.
                if (!texto.isBlank()) {
                    val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Texto de PDF", texto))
                    // After copying, the selection is cleared and the page is redrawn.
                    // updateCopyButton then lets the button reflect that no selection remains.
                    view.seleccionInicio = null
                    view.seleccionFin = null
                    view.invalidate()
                    a.updateCopyButton()
                    Toast.makeText(a, "Texto copiado", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                // Any open text edit is committed before the activity finishes.
                a.commitTextEdit()
                a.finish()
            }

            3 -> {
                // Both maps are cast to lists of Any? so that records of either kind can be added
                // or removed. Texts live in pageAnnotations and strokes in baseAnnotations, both
                // keyed by page index.
                @Suppress("UNCHECKED_CAST") val pageTexts = a.pageAnnotations as MutableMap<Int, MutableList<Any?>>
                @Suppress("UNCHECKED_CAST") val pageStrokes = a.baseAnnotations as MutableMap<Int, MutableList<Any?>>
                // Called before the undo stack is read, the same order the redo branch uses.
                a.commitTextEdit()
                // removeLastOrNull makes the stack last-in-first-out. On an empty stack a toast is
                // shown and the method returns, so nothing moves to the redo stack and nothing is
                // saved.
                val ultima = a.undoStack.removeLastOrNull() ?: run {
                    Toast.makeText(a, "Nada que deshacer", Toast.LENGTH_SHORT).show(); return
                }
                // Each record is reversed. An added stroke or text is removed, and an erased or
                // deleted one is put back, creating the page list if it is missing. Transformed
                // items get their "before" state back, a group deletion restores its strokes and
                // texts, and a StrokeGroup's strokes and texts are removed. Removing from a page
                // with no list is a no-op. Types not listed change nothing but are still moved to
                // the redo stack.
                when (ultima) {
                    is PageStroke -> pageStrokes[ultima.page]?.remove(ultima.stroke)
                    is Borrado -> pageStrokes.getOrPut(ultima.pagina) { mutableListOf() }.add(ultima.trazo)
                    is TransformadoGrupo -> (ultima.cambios as List<Triple<TrazoAnotacion, List<Float>, List<Float>>>).forEach { (trazo, antes, _) ->
                        trazo.puntos.clear(); trazo.puntos.addAll(antes)
                    }

                    is TextoAgregado -> pageTexts[ultima.pagina]?.remove(ultima.texto)
                    is DeletedTextEntry -> pageTexts.getOrPut(ultima.pagina) { mutableListOf() }.add(ultima.texto)
                    is TextoTransformado -> VisorDiagramasActivity.copyAnnotation(ultima.texto, ultima.antes)
                    is TextosTransformadoGrupo -> (ultima.cambios as List<Triple<TextoAnotacion, TextoAnotacion, TextoAnotacion>>).forEach { (texto, antes, _) ->
                        VisorDiagramasActivity.copyAnnotation(texto, antes)
                    }

                    is EliminacionGrupo -> {
                        // Restored items are appended at the end of each page list rather than
                        // placed back at their old positions.
                        pageStrokes.getOrPut(ultima.pagina) { mutableListOf() }.addAll(ultima.trazos)
                        pageTexts.getOrPut(ultima.pagina) { mutableListOf() }.addAll(ultima.textos)
                    }

                    is StrokeGroup -> {
                        // toSet makes each membership check a set lookup. Removal matches by
                        // equality, so the same annotations must still be in the page lists for
                        // anything to be removed.
                        pageStrokes[ultima.page]?.removeAll(ultima.strokes.toSet())
                        pageTexts[ultima.page]?.removeAll(ultima.texts.toSet())
                    }

                    else -> {}
                }
                // The undone record goes onto the redo stack unchanged, so redoing it applies the
                // inverse of each branch above.
                a.redoStack.add(ultima)
                // Only the visible page is redrawn, but the annotations are saved whichever page
                // the record belonged to.
                a.currentPageView()?.invalidate(); a.saveAnnotations()
            }

            4 -> {
                @Suppress("UNCHECKED_CAST") val pageTexts = a.pageAnnotations as MutableMap<Int, MutableList<Any?>>
                @Suppress("UNCHECKED_CAST") val pageStrokes = a.baseAnnotations as MutableMap<Int, MutableList<Any?>>
                // Committed before the redo stack is read, as in undo.
                a.commitTextEdit()
                // An empty redo stack shows a toast and returns without touching either stack or
                // saving.
                val ultima = a.redoStack.removeLastOrNull() ?: run {
                    Toast.makeText(a, "Nada que rehacer", Toast.LENGTH_SHORT).show(); return
                }
                // Each branch reapplies its record. Added items return, erased or deleted ones are
                // removed again, and group transforms take the third element of each triple. A
                // single text transform copies from despues, a group deletion removes its items
                // again, and a StrokeGroup is appended back.
                when (ultima) {
                    is PageStroke -> pageStrokes.getOrPut(ultima.page) { mutableListOf() }.add(ultima.stroke)
                    is Borrado -> pageStrokes[ultima.pagina]?.remove(ultima.trazo)
                    is TransformadoGrupo -> (ultima.cambios as List<Triple<TrazoAnotacion, List<Float>, List<Float>>>).forEach { (trazo, _, despues) ->
                        trazo.puntos.clear(); trazo.puntos.addAll(despues)
                    }

                    is TextoAgregado -> pageTexts.getOrPut(ultima.pagina) { mutableListOf() }.add(ultima.texto)
                    is DeletedTextEntry -> pageTexts[ultima.pagina]?.remove(ultima.texto)
                    is TextoTransformado -> VisorDiagramasActivity.copyAnnotation(ultima.texto, ultima.despues)
                    is TextosTransformadoGrupo -> (ultima.cambios as List<Triple<TextoAnotacion, TextoAnotacion, TextoAnotacion>>).forEach { (texto, _, despues) ->
                        VisorDiagramasActivity.copyAnnotation(texto, despues)
                    }

                    is EliminacionGrupo -> {
                        pageStrokes[ultima.pagina]?.removeAll(ultima.trazos.toSet())
                        pageTexts[ultima.pagina]?.removeAll(ultima.textos.toSet())
                    }

                    is StrokeGroup -> {
                        pageStrokes.getOrPut(ultima.page) { mutableListOf() }.addAll(ultima.strokes)
                        pageTexts.getOrPut(ultima.page) { mutableListOf() }.addAll(ultima.texts)
                    }

                    else -> {}
                }
                // The redone record returns to the undo stack, so undo and redo can alternate on
                // the same record any number of times.
                a.undoStack.add(ultima)
                a.currentPageView()?.invalidate(); a.saveAnnotations()
            }

            5 -> {
                // The file must both be set and exist on disk. Otherwise a toast explains it is
                // not ready yet and no dialog opens.
                val file = a.pdfFile
                if (file == null || !file.exists()) {
                    Toast.makeText(a, "Todavía no está listo para agregarse", Toast.LENGTH_SHORT).show(); return
                }
                // The dialog offers three buttons. "Nota nueva" passes the file to saveAsNewNote,
                // "Nota existente" calls appendToExistingNote with no argument, and the neutral
                // button only closes the dialog.
                MaterialAlertDialogBuilder(a).setTitle("Añadir a notas")
                    .setMessage("¿Lo guardas como una nota nueva, o lo agregas dentro de una nota que ya tienes (se agrega al final, después de sus páginas actuales)?")
                    .setPositiveButton("Nota nueva") { _, _ -> a.saveAsNewNote(file) }
                    .setNegativeButton("Nota existente") { _, _ -> a.appendToExistingNote() }
                    .setNeutralButton("Cancelar", null).show()
            }

            6 -> {
                val currentView = a.currentPageView() ?: return
                // The step is a quarter of the current scale but at least 0.5. At scale 1.0 the
                // step is 0.5, giving 0.5; at scale 4.0 the step is 1.0, giving 3.0. Any limit on
                // the result is left to zoomTo.
                currentView.zoomTo(currentView.escalaActual - max(0.5f, currentView.escalaActual * 0.25f))
            }

            7 -> {
                val currentView = a.currentPageView() ?: return
                // The same step is applied upward: 1.0 becomes 1.5 and 4.0 becomes 5.0. From scale
                // 2.0 up, each press multiplies by 1.25; below 2.0, each press adds a fixed 0.5.
                currentView.zoomTo(currentView.escalaActual + max(0.5f, currentView.escalaActual * 0.25f))
            }

            8 -> {
                val v = a.layoutInflater.inflate(R.layout.layout_menu_mas_lector_pdf, null, false)
                val divAntesDelBloqueDeCompartir = v.findViewById<android.view.View>(R.id.dividerAntesCompartir)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.dividerAntesCompartir))
                val opAbrirConOtra = v.findViewById<android.widget.TextView>(R.id.rowAbrirEnHerramienta)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowAbrirEnHerramienta))
                val opBloquear = v.findViewById<android.widget.TextView>(R.id.rowBloquearNota)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowBloquearNota))
                val opBuscar = v.findViewById<android.widget.TextView>(R.id.rowBuscarTexto)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowBuscarTexto))
                val opCompartir = v.findViewById<android.widget.TextView>(R.id.rowCompartirPdf)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowCompartirPdf))
                val opImprimir = v.findViewById<android.widget.TextView>(R.id.rowImprimir)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowImprimir))
                val opIrPagina = v.findViewById<android.widget.TextView>(R.id.rowIrAPagina)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowIrAPagina))
                val opTecladoEnZona = v.findViewById<android.widget.TextView>(R.id.rowModoEntrada)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowModoEntrada))
                val opOrganizadorPaginas = v.findViewById<android.widget.TextView>(R.id.rowOrganizadorPaginas)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowOrganizadorPaginas))
                val opPantallaCompleta = v.findViewById<android.widget.TextView>(R.id.rowPantallaCompleta)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowPantallaCompleta))
                val opRecortarZona = v.findViewById<android.widget.TextView>(R.id.rowRecortarZona)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowRecortarZona))
                // The menu width is 250 dp converted to pixels; at density 3 it is 750 px.
                val densityPopupPdf = a.resources.displayMetrics.density
                val anchoMenuPx = (250 * densityPopupPdf).toInt()
                // The popup is focusable and outside-touchable, so a tap outside closes it. The
                // transparent drawable leaves the layout's own background visible, and the
                // elevation is 16 dp in pixels.
                val popup = PopupWindow(v as android.widget.LinearLayout, anchoMenuPx, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, true).apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); elevation = 16 * densityPopupPdf
                    isOutsideTouchable = true
                }
                // Each row dismisses the menu before starting its action, so the menu is gone
                // before any dialog, search bar or mode change appears.
                opIrPagina.setOnClickListener {
                    popup.dismiss()
                    a.showGoToPageDialog()
                }
                opBuscar.setOnClickListener { popup.dismiss(); a.showSearchBar() }
                // The label reflects the fullscreen state at the moment the menu opens and is not
                // refreshed while it stays open.
                opPantallaCompleta.text = if (a.pantallaCompleta) "Salir de pantalla completa" else "Pantalla completa"
                opPantallaCompleta.setOnClickListener { popup.dismiss(); a.toggleFullscreen() }
                opCompartir.setOnClickListener { popup.dismiss(); a.sharePdf() }
                opImprimir.setOnClickListener { popup.dismiss(); a.printPdf() }
                opAbrirConOtra.setOnClickListener { popup.dismiss(); a.openWithOtherApp() }
                // The page organizer, crop, text zoom and lock rows are wired only when fromNotes
                // is true. Otherwise these four rows and the divider are hidden and get no click
                // listener. The lock label likewise follows notaBloqueada at open time.
                if (a.fromNotes) {
                    opOrganizadorPaginas.setOnClickListener { popup.dismiss(); a.openThumbnailsDialog() }
                    opRecortarZona.setOnClickListener { popup.dismiss(); a.openCropDialog() }
                    opTecladoEnZona.setOnClickListener { popup.dismiss(); a.openTextZoomDialog() }
                    opBloquear.text = if (a.notaBloqueada) "Desbloquear nota" else "Bloquear nota"
                    opBloquear.setOnClickListener { popup.dismiss(); a.toggleBlock() }
                } else {
                    opOrganizadorPaginas.visibility = android.view.View.GONE
                    opRecortarZona.visibility = android.view.View.GONE
                    opTecladoEnZona.visibility = android.view.View.GONE
                    opBloquear.visibility = android.view.View.GONE
                    divAntesDelBloqueDeCompartir.visibility = android.view.View.GONE
                }
                val anchor = a.findViewById<android.view.View>(R.id.btnMasOpcionesVisor)
                // An x offset of anchor width minus menu width lines up the menu's right edge with
                // the anchor's right edge. For example, an anchor 144 px wide and a menu 750 px
                // wide give an offset of -606. The vertical offset of 8 is raw pixels, not scaled
                // by density.
                popup.showAsDropDown(anchor, anchor.width - anchoMenuPx, 8)
            }

            9 -> {
                val v = a.layoutInflater.inflate(R.layout.layout_menu_agregar_contenido, null, false)
                val opAgregarCamara = v.findViewById<android.widget.LinearLayout>(R.id.rowAgregarCamara)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowAgregarCamara))
                val opAgregarImagen = v.findViewById<android.widget.LinearLayout>(R.id.rowAgregarImagen)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowAgregarImagen))
                val opAgregarPdf = v.findViewById<android.widget.LinearLayout>(R.id.rowAgregarPdf)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowAgregarPdf))
                val densityPopupPdf = a.resources.displayMetrics.density
                // This menu is 230 dp wide, converted with the same density factor.
                val anchoMenuPx = (230 * densityPopupPdf).toInt()
                val popup = PopupWindow(v as android.widget.LinearLayout, anchoMenuPx, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, true).apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); elevation = 16 * densityPopupPdf
                    isOutsideTouchable = true
                }
                opAgregarPdf.setOnClickListener { popup.dismiss(); a.startMergePdf() }
                opAgregarImagen.setOnClickListener { popup.dismiss(); a.startImageImport() }
                opAgregarCamara.setOnClickListener { popup.dismiss(); a.startCameraCapture() }
                val anchor = a.findViewById<android.view.View>(R.id.btnAgregarContenido)
                // The panel is measured at the exact menu width and an unbounded height before it
                // is placed.
                v.measure(
                    View.MeasureSpec.makeMeasureSpec(anchoMenuPx, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED,
                )
                // The popup is placed in screen coordinates. x starts at the anchor's left edge
                // and is clamped so the menu stays an 8 dp margin inside the screen. For example,
                // at density 2 on a 1080 px screen, a width of 460 and a margin of 16 allow x from
                // 16 to 604, so an anchor at 900 moves to 604 and one at 5 moves to 16.
                val ubicacion = IntArray(2)
                anchor.getLocationOnScreen(ubicacion)
                val margenPx = (8 * densityPopupPdf).toInt()
                val anchoPantalla = a.resources.displayMetrics.widthPixels
                var xPopup = ubicacion[0]
                if (xPopup > anchoPantalla - anchoMenuPx - margenPx) xPopup = anchoPantalla - anchoMenuPx - margenPx
                if (xPopup < margenPx) xPopup = margenPx
                // y is the anchor's bottom edge on screen plus the same 8 dp margin.
                val yPopupBajoElBoton = ubicacion[1] + anchor.height + margenPx
                popup.showAtLocation(anchor, Gravity.NO_GRAVITY, xPopup, yPopupBajoElBoton)
            }

            10 -> {
                // Branches 10 to 14 each hand one fixed tool to selectTool, and everything the
                // switch involves is done by the activity.
                a.selectTool(ActiveTool.LAPIZ)
            }

            11 -> {
                a.selectTool(ActiveTool.RESALTADOR)
            }

            12 -> {
                a.selectTool(ActiveTool.CALCULADORA)
            }

            13 -> {
                a.selectTool(ActiveTool.BORRADOR)
            }

            14 -> {
                a.selectTool(ActiveTool.SELECCIONAR)
            }

            15 -> {
                val v = a.layoutInflater.inflate(R.layout.layout_panel_capas, null, false)
                val btnNuevaCapaV =
                    v.findViewById<android.widget.TextView>(R.id.btnNuevaCapa)
                        ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.btnNuevaCapa))
                val contenedorCapasV =
                    v.findViewById<android.widget.LinearLayout>(R.id.contenedorCapas)
                        ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.contenedorCapas))
                // The binding wraps the views already found, so renderLayerList can fill
                // contenedorCapas from the activity's layers.
                val panelBinding = LayoutPanelCapasBinding(v as android.widget.LinearLayout, btnNuevaCapaV, contenedorCapasV)
                VisorDiagramasActivity.renderLayerList(panelBinding, a)
                // After a new layer is created, the whole list is rendered again, so the new entry
                // appears while the popup stays open.
                btnNuevaCapaV.setOnClickListener { a.createNewLayer(); VisorDiagramasActivity.renderLayerList(panelBinding, a) }
                val btnCapas = a.findViewById<android.view.View>(R.id.btnCapasVisor)
                // The layer popup is always focusable, unlike the color, size, writing-type and
                // sheet popups, whose focus depends on editingId.
                a.showPopup(v, btnCapas, 300, focusable = true)
            }

            16 -> {
                // Acts as a toggle. When turning off, the tool becomes NINGUNO before the edit is
                // committed, and the toolbars are not swapped here. When turning on, the edit is
                // committed first, then the tool is set, the stroke bar is swapped for the text
                // bar and the alignment buttons are updated. Both paths end with the same three
                // refresh calls, so the page view and the buttons see the new tool.
                if (a.currentTool == ActiveTool.ESCRIBIR) {
                    a.currentTool = ActiveTool.NINGUNO
                    a.commitTextEdit()
                    a.pushStateToPageView(); a.updateToolButtons(); a.updateCopyButton()
                } else {
                    a.commitTextEdit()
                    a.currentTool = ActiveTool.ESCRIBIR
                    val barraTrazoV = a.findViewById<android.view.View>(R.id.contenedorHerramientasTrazo)
                    val barraTextoV =
                        a.findViewById<android.view.View>(R.id.contenedorHerramientasEscribir)
                    // swapViews gets the stroke bar first and the text bar second. Branch 21
                    // passes them in the opposite order to switch back.
                    VisorDiagramasActivity.swapViews(barraTrazoV, barraTextoV)
                    a.updateAlignmentButtons()
                    a.pushStateToPageView(); a.updateToolButtons(); a.updateCopyButton()
                }
            }

            17 -> {
                val v = a.layoutInflater.inflate(R.layout.layout_panel_tipo_escritura, null, false)
                val opEscrituraLibre = v.findViewById<android.widget.TextView>(R.id.rowEscrituraLibre)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowEscrituraLibre))
                val opEscrituraNormal =
                    v.findViewById<android.widget.TextView>(R.id.rowEscrituraNormal)
                        ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowEscrituraNormal))
                // The row for the current mode gets the first color and the other row the second,
                // based on escrituraLibre when the panel opens.
                opEscrituraLibre.setTextColor(if (a.escrituraLibre) Color.parseColor("#FFFFFF") else Color.parseColor("#AEAEB2"))
                opEscrituraNormal.setTextColor(if (!a.escrituraLibre) Color.parseColor("#FFFFFF") else Color.parseColor("#AEAEB2"))
                val btnTipo = a.findViewById<android.view.View>(R.id.btnTipoEscritura)
                // The value returned by showPopup is kept so that the row listeners below can
                // dismiss it.
                val popup = a.showPopup(
                    v as android.widget.LinearLayout,
                    btnTipo,
                    240,
                    focusable = a.editingId == null
                )
                // Each choice closes the popup, then calls setHandwritingMode with true for free
                // writing and false for normal writing.
                opEscrituraLibre.setOnClickListener { popup.dismiss(); a.setHandwritingMode(true) }
                opEscrituraNormal.setOnClickListener { popup.dismiss(); a.setHandwritingMode(false) }
            }

            18 -> {
                a.showGoToPageDialog()
            }

            19 -> {
                val v = a.layoutInflater.inflate(R.layout.layout_panel_modo_escritura, null, false)
                val btnHBlanca = v.findViewById<android.widget.TextView>(R.id.rowHojaBlanca)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowHojaBlanca))
                val btnHCuad = v.findViewById<android.widget.TextView>(R.id.rowHojaCuadriculada)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowHojaCuadriculada))
                val btnHLibreta = v.findViewById<android.widget.TextView>(R.id.rowHojaLibreta)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.rowHojaLibreta))
                // Each of the three sheet rows is styled by updatePageSheetButton for its own
                // background type before the popup is shown.
                VisorDiagramasActivity.updatePageSheetButton(a, btnHBlanca, PaperBackground.BLANCA)
                VisorDiagramasActivity.updatePageSheetButton(a, btnHLibreta, PaperBackground.LIBRETA)
                VisorDiagramasActivity.updatePageSheetButton(a, btnHCuad, PaperBackground.CUADRICULADA)
                val btnTipo = a.findViewById<android.view.View>(R.id.btnTipoHoja)
                val popup = a.showPopup(
                    v as android.widget.LinearLayout,
                    btnTipo,
                    240,
                    focusable = a.editingId == null
                )
                // A choice closes the popup, then passes its background type to setPageSheet.
                btnHBlanca.setOnClickListener { popup.dismiss(); a.setPageSheet(PaperBackground.BLANCA) }
                btnHLibreta.setOnClickListener { popup.dismiss(); a.setPageSheet(PaperBackground.LIBRETA) }
                btnHCuad.setOnClickListener { popup.dismiss(); a.setPageSheet(PaperBackground.CUADRICULADA) }
            }

            20 -> {
                // Clears every stroke on the page the pager shows, while texts in pageAnnotations
                // stay. A page with no list, or an empty one, returns without touching the stacks
                // or saving.
                val pageIndex = a.pageViewPager.currentItem
                val strokes = a.baseAnnotations[pageIndex] ?: return
                if (strokes.isEmpty()) return
                // Iterating a snapshot lets each Borrado record keep its stroke object after the
                // live list is cleared. One record is pushed per stroke, so bringing back a page
                // of N strokes takes N undos.
                strokes.toList().forEach { s -> a.undoStack.add(Borrado(pageIndex, s)); a.redoStack.clear() }
                strokes.clear(); a.currentPageView()?.invalidate(); a.saveAnnotations()
            }

            21 -> {
                // The edit is committed and the pencil selected before the text bar is swapped
                // back for the stroke bar.
                a.commitTextEdit(); a.currentTool = ActiveTool.LAPIZ
                val barraTextoV =
                    a.findViewById<android.view.View>(R.id.contenedorHerramientasEscribir)
                val barraTrazoV = a.findViewById<android.view.View>(R.id.contenedorHerramientasTrazo)
                VisorDiagramasActivity.swapViews(barraTextoV, barraTrazoV)
                a.pushStateToPageView(); a.updateToolButtons()
            }

            22 -> {
                val pageView = a.currentPageView() ?: return
                // Copies only into activity fields: nothing is removed from the page and neither
                // stack changes. Each selected item is cast to its annotation class, and texts go
                // through copyWith with fixed arguments.
                a.copiedStrokes = pageView.trazosSeleccionados.map { (it as TrazoAnotacion).copy() }
                a.copiedTexts = pageView.textosSeleccionados.map { TextoAnotacion.copyWith(it as TextoAnotacion, 0f, 0f, "", 131) }
                Toast.makeText(a, "Copiado — deja oprimido donde quieras pegarlo", Toast.LENGTH_SHORT).show()
            }

            23 -> {
                val pageView = a.currentPageView() ?: return
                // Cut first copies exactly as branch 22 does. Then clearSelection removes the
                // selected items, and its result is cast to the pair of removed strokes and texts.
                a.copiedStrokes = pageView.trazosSeleccionados.map { (it as TrazoAnotacion).copy() }
                a.copiedTexts = pageView.textosSeleccionados.map { TextoAnotacion.copyWith(it as TextoAnotacion, 0f, 0f, "", 131) }
                val pageIndex = a.pageViewPager.currentItem
                val (borrados, textosBorrados) = pageView.clearSelection() as Pair<List<TrazoAnotacion>, List<TextoAnotacion>>
                // An undo record is added only if something was removed. It is a single
                // EliminacionGrupo, so one undo restores every removed item. The redo stack is
                // cleared before saving, but the toast below is shown in either case.
                if (borrados.isNotEmpty() || textosBorrados.isNotEmpty()) {
                    a.undoStack.add(EliminacionGrupo(pageIndex, borrados, textosBorrados))
                    a.redoStack.clear(); a.saveAnnotations()
                }
                Toast.makeText(a, "Cortado — deja oprimido donde quieras pegarlo", Toast.LENGTH_SHORT).show()
            }

            24 -> {
                val pageView = a.currentPageView() ?: return
                val pageIndex = a.pageViewPager.currentItem
                // Delete works like cut, except nothing is copied and no toast is shown.
                val (borrados, textosBorrados) = pageView.clearSelection() as Pair<List<TrazoAnotacion>, List<TextoAnotacion>>
                if (borrados.isNotEmpty() || textosBorrados.isNotEmpty()) {
                    a.undoStack.add(EliminacionGrupo(pageIndex, borrados, textosBorrados))
                    a.redoStack.clear(); a.saveAnnotations()
                }
            }

            25 -> {
                val v = a.layoutInflater.inflate(R.layout.layout_panel_tamano_texto, null, false)
                val btnTMas = v.findViewById<android.widget.TextView>(R.id.btnTamanoMas)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.btnTamanoMas))
                val btnTMenos = v.findViewById<android.widget.TextView>(R.id.btnTamanoMenos)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.btnTamanoMenos))
                val slider = v.findViewById<android.widget.SeekBar>(R.id.sliderTamanoTexto)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.sliderTamanoTexto))
                val label = v.findViewById<android.widget.TextView>(R.id.tvTamanoValor)
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.tvTamanoValor))
                val panelBinding =
                    LayoutPanelTamanoTextoBinding(v as android.widget.LinearLayout, btnTMas, btnTMenos, slider, label)
                // El deslizador cubre tamaños de 10 a 88
                slider.max = 78
                // Progress is the size minus 10, clamped to 0..78. Size 24 gives 14, size 5 gives
                // 0 and size 100 gives 78. The label shows the integer part of the unclamped size.
                slider.progress = (a.textSize.toInt() - 10).coerceIn(0, 78)
                label.text = a.textSize.toInt().toString()
                // updateSize is one callable shared by the slider listener and both buttons, so
                // every path applies a new size the same way. It takes the new size as a Float.
                val updateSize = ActionLambda(23, a, panelBinding)
                slider.setOnSeekBarChangeListener(SliderChangeListener(updateSize))
                btnTMenos.setOnClickListener {
                    // Minus lowers the size by 2 but not below 10: 11 becomes 10 with progress 0.
                    // The slider is moved after updateSize so it follows the new value.
                    val newSize = ((a.textSize - 2f).coerceAtLeast(10f))
                    updateSize(newSize); slider.progress = (newSize - 10f).toInt()
                }
                btnTMas.setOnClickListener {
                    // Plus raises the size by 2 but not above 88: 24 becomes 26 with progress 16,
                    // and 87 becomes 88 with progress 78.
                    val newSize = ((a.textSize + 2f).coerceAtMost(88f))
                    updateSize(newSize); slider.progress = (newSize - 10f).toInt()
                }
                val anchor = a.findViewById<android.view.View>(R.id.btnTamanoTexto)
                a.showPopup(v, anchor, 260, focusable = a.editingId == null)
            }

            26 -> {
                // Branches 26 and 27 and the fallback pass left, center and right alignment to
                // setTextAlignment.
                a.setTextAlignment(AlineacionTexto.IZQUIERDA)
            }

            27 -> {
                a.setTextAlignment(AlineacionTexto.CENTRO)
            }

            else -> {
                // Handles every action value without its own branch, including 28 and above and
                // negative values.
                a.setTextAlignment(AlineacionTexto.DERECHA)
            }
        }
    }
}
