package com.example.obbevo

/**
 * Representa un reporte de problema de la app.
 */
data class ReporteProblema(
    val id: String = "",
    val uid: String = "",
    val correoContacto: String = "",
    val descripcion: String = "",
    val origen: String = "",
    val timestamp: Long = 0L,
    val visto: Boolean = false
)
