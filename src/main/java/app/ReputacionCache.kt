/*
 * A process-wide map from uid to the last known name, reputation and photo. actualizar merges each
 * non-null argument over the entry already stored.
 */
package app

import java.util.concurrent.ConcurrentHashMap

/**
 * Last known profile values per user uid (name, reputation, photo), so a screen can show a value
 * the server just returned without reading the database again. A null argument keeps what was known.
 */
object ReputacionCache {
    class Entrada(val nombre: String?, val reputacion: Int?, val foto: String?)

    private val entradas = ConcurrentHashMap<String, Entrada>()

    fun actualizar(uid: String, nombre: String?, reputacion: Int?, foto: String?) {
        val anterior = entradas[uid]
        /**
         * For example, actualizar(u, "N", null, null) followed by actualizar(u, null, 5, null)
         * leaves name "N" and reputation 5, with no photo.
         */
        entradas[uid] = Entrada(nombre ?: anterior?.nombre, reputacion ?: anterior?.reputacion, foto ?: anterior?.foto)
    }
}
