package com.example.obbevo

/**
 * Representa un reporte de usuario.
 */
data class Report(
    val id: String = "",
    val reportedUserId: String = "",
    val reporterUserId: String = "",
    val reasons: List<String> = emptyList(),
    val comments: String = "",
    val timestamp: Long = 0L,
    val visto: Boolean = false
)
