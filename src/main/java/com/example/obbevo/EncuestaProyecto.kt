/*
 * Holds one project survey record; veredicto is "ok" only when p1, p2 and p3 all hold.
 */
package com.example.obbevo

data class EncuestaProyecto(
    val sobre: String          = "",
    val p1: Boolean            = true,
    val p2: Boolean            = true,
    val p3: Boolean            = true,
    val razon: String          = "",
    val ts: Long               = 0L,
) {
    val veredicto: String get() = if (p1 && p2 && p3) "ok" else "problema"
}
