/*
 * Pairs a mutable loss value with a fixed key and name, and writes a material-to-loss map as one
 * JSON object under PlanosAP / cache_materiales_ia.
 */
package app.ui2

import android.content.Context
import org.json.JSONObject

// Signal loss in dB of one wall material of a plan, by its material key.
class MaterialLoss(var lossDb: Double, val key: String, val name: String)

// Keeps the material losses learned so far in the editor's preferences, where onCreate reads them back.
fun saveMaterialCache(context: Context, cache: Map<String, Double>) {
    val json = JSONObject()
    /**
     * Each material becomes a key of a single object, and the whole string replaces the stored
     * one, so materials left out of cache are dropped; apply writes it in the background.
     */
    for ((material, loss) in cache) json.put(material, loss)
    context.getSharedPreferences("PlanosAP", Context.MODE_PRIVATE).edit()
        .putString("cache_materiales_ia", json.toString()).apply()
}
