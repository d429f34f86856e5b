/*
 * Stores each floor-plan project as one JSON document, <planoId>.json, in the planos folder, next
 * to the project's PNG and copied PDF. toJson and fromJson are the two halves of a single format:
 * fromJson reads every key toJson writes through throwing getters, so a file missing a key fails
 * as a whole and loadAll drops it. save writes through a .tmp file and then renames it.
 * saveFloorPlan builds a new project with empty lists and default values and saves it. Floats are
 * stored as doubles and narrowed again on load.
 */
package editor

import android.content.Context
import android.graphics.Bitmap
import app.ui2.ApPoint
import app.ui2.ElementType
import app.ui2.Opening
import app.ui2.PlanObject
import app.ui2.PlanoProyecto
import app.ui2.RenderedPlan
import app.ui2.Trazo
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

// Floor-plan projects, one JSON file each in filesDir/planos (where the editor also keeps the
// coverage images). The plans list and the editor read them back through loadAll.
object ProjectStorage {

    /**
     * Creates the folder on every call when it is missing, so callers never have to check for it.
     */
    private fun dir(context: Context) = File(context.filesDir, "planos").also { it.mkdirs() }

    @JvmStatic
    fun save(context: Context, p: PlanoProyecto) {
        // The file name comes from planoId, so saving a project with an existing id replaces that
        // project's file.
        val file = File(dir(context), p.planoId + ".json")
        val tmp = File(file.path + ".tmp")
        // The whole document goes into the .tmp file first, so a crash during the write leaves the
        // earlier .json untouched.
        tmp.writeText(toJson(p).toString())
        // On Android's Linux file system, the rename replaces an existing <planoId>.json in a
        // single step.
        tmp.renameTo(file)
    }

    // Every stored project; a file that cannot be read is skipped.
    @JvmStatic
    fun loadAll(context: Context): List<PlanoProyecto> =
        dir(context).listFiles { f -> f.name.endsWith(".json") }.orEmpty().sortedBy { it.name }
            .mapNotNull { f -> try { fromJson(JSONObject(f.readText())) } catch (e: Exception) { null } }

    // A new project of the tool ("wifi", "detectores", "camaras") whose floor plan is the bitmap, kept as
    // <id>.png; a PDF source is copied beside it, as the callers delete theirs. A DWG source keeps its path,
    // how its drawing sits in the bitmap (render) and its wall layers, for the editor's "Capas".
    // Returns the project's id. The last argument is the callers' Kotlin default mask: what they leave
    // out arrives as null or 0.
    @JvmStatic
    fun saveFloorPlan(
        context: Context, plan: Bitmap, fromPdf: Boolean, tool: String, name: String?, pxPerCm: Double, dwgPath: String?,
        render: RenderedPlan?, pdfFile: File?, pdfPage: Int, wallLayers: Set<String>?, @Suppress("UNUSED_PARAMETER") defaults: Int
    ): String {
        val id = "plano_" + System.currentTimeMillis()
        // The id names the PNG, the PDF copy and the JSON alike, so all three stay paired by their
        // prefix.
        val image = File(dir(context), "$id.png")
        // PNG is lossless, so the quality value 100 has no effect; use closes the stream even if
        // compress throws.
        image.outputStream().use { plan.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // copyTo with overwrite true replaces an existing file of that name; without a PDF source,
        // the stored path is blank rather than null.
        val pdfPath = pdfFile?.copyTo(File(dir(context), "$id.pdf"), true)?.absolutePath ?: ""
        // Read once, so the creation and modification times are equal.
        val now = System.currentTimeMillis()
        // Missing arguments become "" for strings, 0 for the render values and an empty set for
        // the wall layers. The layers are copied into a new LinkedHashSet, which keeps their order
        // and keeps later changes to the caller's set out of the project.
        save(context, PlanoProyecto(
            id, name ?: "", now, now, image.absolutePath, pxPerCm, ArrayList<Any>(), ArrayList<Any>(), "", ArrayList<Any>(), 0.0, "",
            tool, "", "", -1.0, -1.0, fromPdf, dwgPath ?: "", render?.originX ?: 0.0, render?.originY ?: 0.0, render?.scale ?: 0f,
            render?.margin ?: 0f, render?.offsetX ?: 0f, render?.offsetY ?: 0f, render?.height ?: 0, LinkedHashSet(wallLayers.orEmpty()),
            pdfPath, pdfPage, 0f, 0f, 1f, 1f, ArrayList<Any>(), ArrayList<Any>(),
        ))
        return id
    }

    @JvmStatic
    fun delete(context: Context, planoId: String) {
        // Removes only the JSON record; the PNG and the PDF copy stay in the folder. A missing
        // file just makes delete return false.
        File(dir(context), "$planoId.json").delete()
    }

    @JvmStatic
    fun deleteCoverageMap(path: String) {
        // Takes a full path rather than a project id.
        File(path).delete()
    }

    // Also the plan that the 3D camera view draws (Camaras3dActivity).
    @JvmStatic
    fun toJson(p: PlanoProyecto): JSONObject = JSONObject().apply {
        // Every key here must match what fromJson reads; renaming a key on one side only makes
        // existing files throw on load, and loadAll then skips them.
        put("planoId", p.planoId); put("nombre", p.nombre); put("fechaCreacion", p.fechaCreacion)
        put("fechaModificacion", p.fechaModificacion); put("imagenPath", p.imagenPath)
        put("escalaPxPorCm", p.escalaPxPorCm); put("tipoExportacion", p.tipoExportacion)
        put("radioCoberturaM", p.radioCoberturaM); put("frecuenciaAp", p.frecuenciaAp)
        put("tipoHerramienta", p.tipoHerramienta); put("mapaCoberturaPath", p.mapaCoberturaPath)
        put("contornoSegmentosJson", p.contornoSegmentosJson)
        put("ultimoPorcentajeCobertura", p.ultimoPorcentajeCobertura); put("ultimaAreaM2", p.ultimaAreaM2)
        put("origenPdf", p.origenPdf); put("origenDwgRuta", p.origenDwgRuta)
        put("origenDwgMinX", p.origenDwgMinX); put("origenDwgMinY", p.origenDwgMinY)
        // Float fields are written as doubles and narrowed back with float() on load, so a value
        // such as 0.1f comes back as exactly 0.1f.
        put("origenDwgEscalaBase", p.origenDwgEscalaBase.toDouble()); put("origenDwgMargen", p.origenDwgMargen.toDouble())
        put("origenDwgSobranteX", p.origenDwgSobranteX.toDouble()); put("origenDwgSobranteY", p.origenDwgSobranteY.toDouble())
        // The set is written in iteration order, and fromJson rebuilds it as a LinkedHashSet, so
        // the layer order survives a save and a load.
        put("origenDwgAltoBitmap", p.origenDwgAltoBitmap); put("origenDwgCapasMuro", JSONArray(p.origenDwgCapasMuro.toList()))
        put("pdfFuentePath", p.pdfFuentePath); put("pdfFuentePagina", p.pdfFuentePagina)
        // One array of four numbers in the order x0, y0, x1, y1; fromJson reads it back by
        // position, 0 to 3.
        put("pdfRegion", JSONArray(listOf(p.pdfRegionX0, p.pdfRegionY0, p.pdfRegionX1, p.pdfRegionY1).map { it.toDouble() }))
        // On Android, put with a null value removes the key, and isNull is true for a missing key,
        // so a null string such as a nameless legend entry reads back as null through
        // stringOrNull.
        put("leyenda", JSONArray(p.leyenda.map { JSONObject().put("colorHex", it.colorHex).put("name", it.name).put("thicknessCm", it.thicknessCm) }))
        // Each point must be a Number, as the cast requires; the flat list is read back as floats
        // in the same order.
        put("trazos", JSONArray(p.trazos.map { t ->
            JSONObject().put("puntos", JSONArray(t.puntos.map { (it as Number).toDouble() })).put("colorHex", t.colorHex)
                .put("grosorPx", t.grosorPx.toDouble()).put("origenCapaDwg", t.origenCapaDwg)
        }))
        // Every field is written, whichever tool the project belongs to, so every key that
        // fromJson reads with getDouble exists.
        put("puntosAp", JSONArray(p.puntosAp.map { a ->
            JSONObject().put("posX", a.posX.toDouble()).put("posY", a.posY.toDouble()).put("radiusM", a.radiusM)
                .put("frequency", a.frequency).put("category", a.category).put("brandModel", a.brandModel)
                .put("directionDeg", a.directionDeg.toDouble()).put("apertureDeg", a.apertureDeg.toDouble())
                .put("photoPath", a.photoPath).put("mountHeightM", a.mountHeightM).put("tiltDeg", a.tiltDeg.toDouble())
                .put("cameraResolution", a.cameraResolution).put("ceilingHeightM", a.ceilingHeightM)
                .put("txPowerDbm", a.txPowerDbm).put("antennaGainDbi", a.antennaGainDbi).put("minSignalDbm", a.minSignalDbm)
        }))
        // Openings and objects keep their list order, so an index into these lists points to the
        // same item before saving and after loading.
        put("aberturas", JSONArray(p.aberturas.map { o ->
            JSONObject().put("posX", o.posX.toDouble()).put("posY", o.posY.toDouble()).put("angleDeg", o.angleDeg.toDouble())
                .put("type", o.type).put("widthM", o.widthM).put("sillM", o.sillM).put("heightM", o.heightM)
                .put("state", o.state).put("style", o.style)
        }))
        put("objetos", JSONArray(p.objetos.map { o ->
            JSONObject().put("x", o.x.toDouble()).put("y", o.y.toDouble()).put("angleDegrees", o.angleDegrees.toDouble())
                .put("type", o.type).put("width", o.width).put("depth", o.depth).put("height", o.height)
        }))
    }

    /**
     * Calls f on each element, in index order, as a JSONObject; an element that is not an object
     * makes getJSONObject throw, which fails the whole file.
     */
    private fun <T> JSONArray.mapObjects(f: (JSONObject) -> T): ArrayList<T> =
        (0 until length()).mapTo(ArrayList()) { f(getJSONObject(it)) }

    /**
     * getDouble throws JSONException when the key is missing and accepts numeric strings as well
     * as numbers.
     */
    private fun JSONObject.float(key: String) = getDouble(key).toFloat()

    // optString turns a stored null into "null", so absent or null values read back as null.
    private fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else getString(key)

    /**
     * Every value is read with a throwing getter, so any missing or mistyped key aborts this
     * project, and loadAll's catch turns that into a skipped file.
     */
    private fun fromJson(j: JSONObject): PlanoProyecto {
        // pdfRegion needs at least four numbers; with fewer, getDouble throws below.
        val region = j.getJSONArray("pdfRegion")
        val capas = j.getJSONArray("origenDwgCapasMuro")
        // The arguments follow PlanoProyecto's constructor order, the same order saveFloorPlan
        // uses; a new field means changing both calls.
        return PlanoProyecto(
            j.stringOrNull("planoId"), j.stringOrNull("nombre"), j.getLong("fechaCreacion"), j.getLong("fechaModificacion"),
            j.stringOrNull("imagenPath"), j.getDouble("escalaPxPorCm"),
            j.getJSONArray("leyenda").mapObjects { ElementType(it.getDouble("thicknessCm"), it.stringOrNull("colorHex"), it.stringOrNull("name")) },
            j.getJSONArray("trazos").mapObjects { t ->
                val pts = t.getJSONArray("puntos")
                // Each stored double is narrowed back to the Float that the points list holds.
                Trazo((0 until pts.length()).mapTo(ArrayList()) { pts.getDouble(it).toFloat() }, t.stringOrNull("colorHex"),
                    t.float("grosorPx"), t.stringOrNull("origenCapaDwg"))
            },
            j.stringOrNull("tipoExportacion"),
            j.getJSONArray("puntosAp").mapObjects { a ->
                ApPoint(a.float("posX"), a.float("posY"), a.getDouble("radiusM"), a.stringOrNull("frequency"), a.stringOrNull("category"),
                    a.stringOrNull("brandModel"), a.float("directionDeg"), a.float("apertureDeg"), a.stringOrNull("photoPath"),
                    a.getDouble("mountHeightM"), a.float("tiltDeg"), a.stringOrNull("cameraResolution"), a.getDouble("ceilingHeightM"),
                    a.getDouble("txPowerDbm"), a.getDouble("antennaGainDbi"), a.getDouble("minSignalDbm"))
            },
            j.getDouble("radioCoberturaM"), j.stringOrNull("frecuenciaAp"), j.stringOrNull("tipoHerramienta"),
            j.stringOrNull("mapaCoberturaPath"), j.stringOrNull("contornoSegmentosJson"),
            j.getDouble("ultimoPorcentajeCobertura"), j.getDouble("ultimaAreaM2"), j.getBoolean("origenPdf"),
            j.stringOrNull("origenDwgRuta"), j.getDouble("origenDwgMinX"), j.getDouble("origenDwgMinY"),
            j.float("origenDwgEscalaBase"), j.float("origenDwgMargen"), j.float("origenDwgSobranteX"), j.float("origenDwgSobranteY"),
            j.getInt("origenDwgAltoBitmap"), (0 until capas.length()).mapTo(LinkedHashSet()) { capas.getString(it) },
            j.stringOrNull("pdfFuentePath"), j.getInt("pdfFuentePagina"),
            region.getDouble(0).toFloat(), region.getDouble(1).toFloat(), region.getDouble(2).toFloat(), region.getDouble(3).toFloat(),
            j.getJSONArray("aberturas").mapObjects { o ->
                Opening(o.float("posX"), o.float("posY"), o.float("angleDeg"), o.stringOrNull("type"), o.getDouble("widthM"),
                    o.getDouble("sillM"), o.getDouble("heightM"), o.stringOrNull("state"), o.stringOrNull("style"))
            },
            j.getJSONArray("objetos").mapObjects { o ->
                PlanObject(o.float("x"), o.float("y"), o.float("angleDegrees"), o.stringOrNull("type"), o.getDouble("width"),
                    o.getDouble("depth"), o.getDouble("height"))
            }
        )
    }
}
