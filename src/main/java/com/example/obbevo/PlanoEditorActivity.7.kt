package com.example.obbevo

import android.graphics.Color
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.edit
import app.ui2.ActivityUtils
import app.ui2.ApPoint
import app.ui2.ContourSegment
import app.ui2.DrawMode
import app.ui2.PlanoProyecto
import app.ui2.PresetCatalog
import app.ui2.Trazo
import app.ui2.VectorFont
import app.ui3.DrawingScreenBinding
import com.google.android.material.materialswitch.MaterialSwitch
import h.i

class PlanoEditorActivity : i() {

    private lateinit var binding: DrawingScreenBinding

    private var selectedDevice: String? = null
    private lateinit var project: PlanoProyecto
    private var calculating = false
    private var analysisTask: VectorFont? = null
    private var ambientTemperature = 0.0;

    private var isHeatMode = false
    private var currentTool: String? = null
    private var defaultElement = ""
    private val categoryList = emptyList<Int>()
    private val apItems = emptyList<ApPoint>()
    private val maxRange = 0.0
    private val coverageThreshold = 0.0

    private val paletteColors = emptyList<Int>()

    private val baseScale = 0.0
    private val gridSize = 0
    private val cellSize = 0.0
    private val lock = Any()

    // Coloca puntos de forma iterativa en la zona de piso sin cobertura más grande,
    // hasta cubrir todo el piso o agotar el número de intentos.
      fun computePlacements(frequency: String, radiusM: Double): List<ApPoint> {
          // No background bitmap means there is no image to sample floor cells from, so nothing
          // can be placed.
          val mapBase = (binding.planoCanvas as PlanoCanvasView).bitmapFondo
          if (mapBase == null) return emptyList()

          // Converts the calibration from pixels per centimetre to pixels per metre, e.g. 2.5
          // px/cm gives 250 px/m. A zero or negative scale means uncalibrated, and the method
          // returns an empty list.
          val pxMetro = project.escalaPxPorCm * 100.0
          if (pxMetro <= 0) return emptyList()

          val radiusPx  = (radiusM * pxMetro).toFloat()
          if (radiusPx  <= 0) return emptyList()

          // The grid spacing is 1.4 times the coverage radius, e.g. a 100 px radius gives 140 px.
          // It is only used by the grid fallbacks, when there are no traces or no floor cells.
          val transmisionPx = radiusPx  * 1.4f


          if (project.trazos.isEmpty()) {
              return generateGrid(mapBase.width.toFloat(), mapBase.height.toFloat(), transmisionPx, radiusM, frequency)
          }

          val mascara = computeWallMask(mapBase, 700)

          val mascaraPioisos = mascara.wallMask
          val escalaReducidaFactor = mascara.scale
          val filas = mascara.rows
          val columnas = mascara.cols

          val piso = ArrayList<Int>()
          for (i in mascaraPioisos.indices) {
              if (mascaraPioisos[i]) piso.add(i)
          }

          if (piso.isEmpty()) {

              return generateGrid(mapBase.width.toFloat(), mapBase.height.toFloat(), transmisionPx, radiusM, frequency)
          }

          // Both per-trace maps are built once here, so the attenuation pass below does not
          // recompute them for every cell on every iteration.
          val contornosTrazos = LinkedHashMap<Trazo, Double>()
          for (trazo in project.trazos) {
              contornosTrazos[trazo] = calcularAlcance(trazo)
          }

          val elementSegmentos = LinkedHashMap<Trazo, FloatArray>()
          for (trazo in project.trazos) {
              elementSegmentos[trazo] = elementValues(trazo)
          }

          // Distancia en celdas de cada celda a la celda sin piso más cercana
          val totalWalkables = columnas * filas
          // Multi-source breadth-first search seeded with every non-floor cell at 0. Each floor
          // cell ends with its 4-neighbour step distance to the nearest non-floor cell. If every
          // cell is floor, the queue starts empty and all labels stay -1.
          val labels = IntArray(totalWalkables) { -1 }
          val cola = ArrayDeque<Int>()
          for (idx in mascaraPioisos.indices) {
              if (!mascaraPioisos[idx]) {
                  labels[idx] = 0
                  cola.addLast(idx)
              }
          }
          while (!cola.isEmpty()) {
              val idxActual = cola.removeFirst()
              val x = idxActual % columnas
              val y = idxActual / columnas
              // -1 marks a neighbour outside the grid. The x checks stop index ±1 from wrapping
              // onto the previous or next row.
              val vecinosCandidatos = intArrayOf(
                  if (x > 0) idxActual - 1 else -1,
                  if (x < columnas - 1) idxActual + 1 else -1,
                  if (y > 0) idxActual - columnas else -1,
                  if (y < filas - 1) idxActual + columnas else -1
              )
              for (vecinoIdx in vecinosCandidatos) {
                  // Breadth-first order means the first label a cell receives is already its
                  // shortest distance, so a labelled cell is never revisited.
                  if (vecinoIdx >= 0 && labels[vecinoIdx] == -1) {
                      labels[vecinoIdx] = labels[idxActual] + 1
                      cola.addLast(vecinoIdx)
                  }
              }
          }

          // Every floor cell starts at MAX_VALUE, so before the first placement all of them count
          // as uncovered.
          val bestAlcance = DoubleArray(totalWalkables) { Double.MAX_VALUE }
          val resultados = ArrayList<ApPoint>()

          // At most gridSize points are placed. If gridSize is 0 the loop never runs, and only the
          // fallback below can add a point.
          for (iter in 0 until gridSize) {
              val sinCobertura = piso.filter { bestAlcance[it] > coverageThreshold }
              if (sinCobertura.isEmpty()) break

              val enNoCoberturaFlag = BooleanArray(totalWalkables)
              for (idx in sinCobertura) {
                  enNoCoberturaFlag[idx] = true
              }

              val componentesVisitados = BooleanArray(totalWalkables)
              var componenteGrande = emptyList<Int>()
              // Flood fill over uncovered cells only, keeping the largest connected region.
              // Because the comparison is a strict greater-than, on equal sizes the region found
              // first wins.
              for (inicio in sinCobertura) {
                  if (componentesVisitados[inicio]) continue
                  val componente = ArrayList<Int>()
                  val cola = ArrayDeque<Int>()
                  cola.addLast(inicio)
                  componentesVisitados[inicio] = true
                  while (!cola.isEmpty()) {
                      val idxActual = cola.removeFirst()
                      componente.add(idxActual)
                      val x = idxActual % columnas
                      val y = idxActual / columnas
                      val vecinosCandidatos = intArrayOf(
                          if (x > 0) idxActual - 1 else -1,
                          if (x < columnas - 1) idxActual + 1 else -1,
                          if (y > 0) idxActual - columnas else -1,
                          if (y < filas - 1) idxActual + columnas else -1
                      )
                      for (vecinoIdx in vecinosCandidatos) {
                          if (vecinoIdx >= 0 && enNoCoberturaFlag[vecinoIdx] && !componentesVisitados[vecinoIdx]) {
                              componentesVisitados[vecinoIdx] = true
                              cola.addLast(vecinoIdx)
                          }
                      }
                  }
                  if (componente.size > componenteGrande.size) {
                      componenteGrande = componente
                  }
              }

              // Each mask cell spans 1/scale bitmap pixels. For example, with scale 0.5 and 100
              // px/m, one cell is 0.02 m and 0.0004 m² of area, so 10,000 cells make 4 m².
              val metrosPorCelda = 1.0 / escalaReducidaFactor / pxMetro
              val areaMetros2 = componenteGrande.size * (metrosPorCelda * metrosPorCelda)
              // Placement stops once the largest uncovered region is smaller than 0.3 m² for
              // detector projects or 4 m² otherwise.
              val umbralFlag = if (isDetectorProject()) 0.3 else 4.0

              if (areaMetros2 < umbralFlag) break

              val punto = findClusterCenter(componenteGrande, labels, columnas) ?: break

              val px = (punto.first).toFloat()
              val py = (punto.second).toFloat()

              // The point is given in mask cells and is divided by the scale to return to bitmap
              // pixels.
              val ap = ApPoint(
                  posX = px / escalaReducidaFactor,
                  posY = py / escalaReducidaFactor,
                  radiusM = radiusM,
                  frequency = frequency,
                  mountHeightM = ambientTemperature
              )
              resultados.add(ap)

              // Every floor cell keeps the lowest loss-to-radius ratio over all placed points.
              // Whether it is still uncovered is judged against coverageThreshold on the next
              // iteration.
              for (celd in piso) {
                  val x = celd % columnas
                  val y = celd / columnas
                  val perdida = computeAttenuation(x / escalaReducidaFactor,
                      y / escalaReducidaFactor, ap, pxMetro, contornosTrazos, elementSegmentos)
                  val dist = perdida / radiusM
                  if (dist < bestAlcance[celd]) {
                      bestAlcance[celd] = dist
                  }
              }
          }


          // When nothing was placed, one point goes at the cluster centre of the whole floor. The
          // result is empty only if that centre is null.
          if (resultados.isEmpty()) {
              val fallbackCenter = findClusterCenter(piso, labels, columnas)
              if (fallbackCenter != null) {
                  val px = (fallbackCenter.first).toFloat()
                  val py = (fallbackCenter.second).toFloat()
                  resultados.add(
                      ApPoint(
                          posX = px / escalaReducidaFactor,
                          posY = py / escalaReducidaFactor,
                          radiusM = radiusM,
                          frequency = frequency,
                          mountHeightM = ambientTemperature
                      )
                  )
              }
          }

          return resultados
      }

    fun applyMode(mode: DrawMode) {
        (binding.planoCanvas as PlanoCanvasView).modo = mode
        binding.calibrationPanel.visibility = if (mode == DrawMode.CALIBRAR) View.VISIBLE else View.GONE

        (binding.scrollHost as HorizontalScrollView).visibility = if (mode == DrawMode.DIBUJAR) View.VISIBLE else View.GONE

        binding.sliderRow.visibility =
            if (mode == DrawMode.DIBUJAR) View.VISIBLE else View.GONE
        binding.paletteRow.visibility =
            if (mode == DrawMode.AP && !isDetectorProject() && !isCameraProject()) View.VISIBLE else View.GONE
        (binding.straightenSwitch as MaterialSwitch).isChecked =
            (binding.planoCanvas as PlanoCanvasView).enderezarActivo
        // Any mode other than selection drops the current selection.
        if (mode != DrawMode.SELECCIONAR) clearSelection()

        if (mode == DrawMode.DIBUJAR) {
            validateProject()
            populateColorSwatches()
            updateStrokeControls()
        }
        if (mode == DrawMode.AP) {
            updateFrequencyButtons()
            // Points can still be added without calibration, but no coverage radius can be drawn,
            // so a hint says so.
            if (project.escalaPxPorCm <= 0) {
                val objetivo = if (isDetectorProject()) "los detectores" else if (isCameraProject()) "las cámaras" else "los AP"
                showHint("Sin escala calibrada, $objetivo se agregan igual pero el radio de cobertura no se puede dibujar.", true)
            }
        }
        if (mode == DrawMode.ABERTURA) {
            val catalogo = PresetCatalog.PRESETS
            val preset = PresetCatalog.findById(defaultElement)
            val mensaje = if (preset != null) {

                "Toca el plano para poner: ${preset.nombre}. Toca algo ya puesto para girarlo o cambiarlo; arrástralo para moverlo."
            } else {

                // Used for element ids that have no catalogue preset, with "un objeto" for unknown
                // ids.
                when (defaultElement) {
                    "puerta" -> "una puerta"
                    "ventana" -> "una ventana"
                    "corrediza" -> "una puerta corrediza"
                    "marco" -> "un marco de puerta"
                    "puerta_doble" -> "una puerta doble (2 hojas)"
                    "ventana_grande" -> "una ventana grande"
                    else -> "un objeto"
                }.let { texto -> "Toca un muro para poner $texto. Toca algo ya puesto para cambiarlo; arrástralo para moverlo." }
            }
            showHint(mensaje, true)
        }

        // Each tool row is paired with the mode it activates. Only the row matching the current
        // mode gets the active background.
        var pares = listOf(
            Pair(binding.undoRow, DrawMode.DIBUJAR),
            Pair(binding.snapRow, DrawMode.BORRAR),
            Pair(binding.fillRow, DrawMode.SELECCIONAR),
            Pair(binding.shapeRow, DrawMode.CALIBRAR),
            Pair(binding.gridRow, DrawMode.AP),
            Pair(binding.layerRow, DrawMode.ABERTURA)
        )
        for (par in pares) {
            val fila = par.first
            val esModoActivo = par.second == mode
            fila.setBackgroundResource(if (esModoActivo) R.drawable.bg_herramienta_activa_dwg else android.R.color.transparent)
            ActivityUtils.setToolActive(fila, esModoActivo)
        }
    }

    /**
     * labels is row-major, width × height, and label 0 is background. An edge is emitted wherever
     * a cell's neighbour has a different label or lies past the border. Each edge adds four floats
     * (x1, y1, x2, y2) in coordinates divided by scale. Labels that map to the same palette colour
     * share one list.
     */
    fun buildOutlines(labels: IntArray, width: Int, height: Int, scale: Float): ArrayList<ContourSegment> {
        val segmentsPorColor = HashMap<Int, ArrayList<Float>>()

        for (y in 0 until height) {
            for (x in 0 until width) {
                val idx = y * width + x
                val label = labels[idx]
                if (label == 0) continue

                val left = x / scale
                val top = y / scale
                val right = (x + 1) / scale
                val bottom = (y + 1) / scale

                // The border test comes first, so idx - 1 is never read at x == 0. The same holds
                // for each side below.
                val debeColorAcularLeft = (x == 0) || (labels[idx - 1] != label)
                if (debeColorAcularLeft) {
                    val colorLinea = pickPaletteColor(label)
                    val listaSegmentos = segmentsPorColor.getOrPut(colorLinea) { ArrayList() }
                    listaSegmentos.add(left); listaSegmentos.add(top)
                    listaSegmentos.add(left); listaSegmentos.add(bottom)
                }

                val debeColorAcularRight = (x == width - 1) || (labels[idx + 1] != label)
                if (debeColorAcularRight) {
                    val colorLinea = pickPaletteColor(label)
                    val listaSegmentos = segmentsPorColor.getOrPut(colorLinea) { ArrayList() }
                    listaSegmentos.add(right); listaSegmentos.add(top)
                    listaSegmentos.add(right); listaSegmentos.add(bottom)
                }

                val debeColorAcularTop = (y == 0) || (labels[idx - width] != label)
                if (debeColorAcularTop) {
                    val colorLinea = pickPaletteColor(label)
                    val listaSegmentos = segmentsPorColor.getOrPut(colorLinea) { ArrayList() }
                    listaSegmentos.add(left); listaSegmentos.add(top)
                    listaSegmentos.add(right); listaSegmentos.add(top)
                }

                val debeColorAcularBottom = (y == height - 1) || (labels[idx + width] != label)
                if (debeColorAcularBottom) {
                    val colorLinea = pickPaletteColor(label)
                    val listaSegmentos = segmentsPorColor.getOrPut(colorLinea) { ArrayList() }
                    listaSegmentos.add(left); listaSegmentos.add(bottom)
                    listaSegmentos.add(right); listaSegmentos.add(bottom)
                }
            }
        }

        return segmentsPorColor.map { ContourSegment(it.value.toList(), it.key) } as ArrayList<ContourSegment>
    }

    fun setDottedTrace(dotted: Boolean) {
        (binding.planoCanvas as PlanoCanvasView).trazoPunteado = dotted
        // The choice is stored under "PlanosAP" so it persists across sessions.
        getSharedPreferences("PlanosAP", MODE_PRIVATE).edit {
            putBoolean("pref_trazo_punteado", dotted)
        }
        updateStrokeControls()
    }

    fun isCameraProject(): Boolean = project.tipoHerramienta == "camaras"

    fun updateStrokeControls() {
        val grosorVisual = (binding.planoCanvas as PlanoCanvasView).grosorVisualPx
        val grosorBarra = binding.thicknessSeekBar as SeekBar
        // The thickness is clamped to the seek bar's range.
        grosorBarra.progress = grosorVisual.toInt().coerceIn(0, grosorBarra.max)

        val texto = binding.thicknessLabel as TextView
        // A positive visual thickness only changes the display. Otherwise the real thickness is
        // shown in cm when calibrated, e.g. 25 px at 2.5 px/cm reads 10.0 cm, or in px when not.
        texto.text = if (grosorVisual > 0f) {
            "Vista delgada: ${grosorVisual.toInt()} px (no cambia la medida real)"
        } else {
            val grosorReal = (binding.planoCanvas as PlanoCanvasView).grosorActual.toDouble()
            val pxPorCm = project.escalaPxPorCm
            if (pxPorCm > 0.0) {
                "Grosor real del muro: ${"%.1f".format(grosorReal / pxPorCm)} cm"
            } else {
                "Grosor real del muro: ${grosorReal.toInt()} px"
            }
        }

        val esPunteado = (binding.planoCanvas as PlanoCanvasView).trazoPunteado
        binding.solidStrokeButton.setBackgroundResource(if (!esPunteado) R.drawable.bg_herramienta_activa_dwg else android.R.color.transparent)
        binding.solidStrokeButton.setTextColor(if (!esPunteado) Color.WHITE else Color.parseColor("#8E8E93"))
        binding.dashedStrokeButton.setBackgroundResource(if (esPunteado) R.drawable.bg_herramienta_activa_dwg else android.R.color.transparent)
        binding.dashedStrokeButton.setTextColor(if (esPunteado) Color.WHITE else Color.parseColor("#8E8E93"))

        val alfaVisual = (binding.planoCanvas as PlanoCanvasView).trazoAlfaVisual
        // Maps alpha 0–255 to a transparency percentage: 255 gives 0%, 0 gives 100%, and 128 gives
        // 49% after truncation.
        val porcentajeTransparencia = (100 - alfaVisual / 2.55f).toInt().coerceIn(0, 100)
        (binding.transparencySeekBar as SeekBar).progress = porcentajeTransparencia
        (binding.transparencyLabel as TextView).text = "Transparencia: $porcentajeTransparencia%"
    }

    fun isDetectorProject(): Boolean = project.tipoHerramienta == "detectores"

    fun updateFrequencyButtons() {
        val detectores = isDetectorProject()
        // The alternative option depends on the project type: "Calor" for detectors, "4mm" for
        // cameras, "5GHz" otherwise. The title is highlighted whenever the alternative is not
        // selected, including when selectedDevice is null.
        val isAltSelected = if (detectores) selectedDevice == "Calor" else if (isCameraProject()) selectedDevice == "4mm" else selectedDevice == "5GHz"

        binding.titleLabel.setBackgroundResource(if (!isAltSelected) R.drawable.bg_herramienta_activa_dwg else android.R.color.transparent)
        binding.titleLabel.setTextColor(if (!isAltSelected) Color.WHITE else Color.parseColor("#8E8E93"))

        binding.subtitleLabel.setBackgroundResource(if (isAltSelected) R.drawable.bg_herramienta_activa_dwg else android.R.color.transparent)
        binding.subtitleLabel.setTextColor(if (isAltSelected) Color.WHITE else Color.parseColor("#8E8E93"))
    }
}
