/*
 * Holds a user's profile with every field defaulted, so a User can be built with no arguments, and
 * offers a Java-facing constructor that maps null strings and lists to those same defaults.
 */
package com.example.techub

/**
 * As a data class, its equality, hashCode and copy cover all eighteen fields; the lists start
 * empty, the numbers at zero, and provider at "email", the only string with a non-empty default.
 */
data class User(
    val uid: String = "",
    val nombre: String = "",
    val username: String = "",
    val email: String = "",
    val telefono: String = "",
    val profileImageUrl: String = "",
    val profileImageBase64: String = "",
    val profileThumbBase64: String = "",
    val coverImageBase64: String = "",
    val descripcion: String = "",
    val nombreEmpresa: String = "",
    val ciudad: String = "",
    val fotosTrabajoBase64: List<String> = emptyList(),
    val categoriasFotosTrabajo: List<String> = emptyList(),
    val reputacion: Int = 0,
    val reportCount: Int = 0,
    val bloqueadoHasta: Long = 0,
    val provider: String = "email"
) {
    /**
     * The form the app's Java code calls: every field in order, then the mask and marker of Kotlin's
     * default-argument call; a field passed as null takes its default.
     */
    constructor(
        uid: String?, nombre: String?, username: String?, email: String?, telefono: String?,
        profileImageUrl: String?, profileImageBase64: String?, profileThumbBase64: String?,
        coverImageBase64: String?, descripcion: String?, nombreEmpresa: String?, ciudad: String?,
        fotosTrabajoBase64: List<String>?, categoriasFotosTrabajo: List<String>?, reputacion: Int,
        reportCount: Int, bloqueadoHasta: Long, provider: String?, mask: Int, marker: Any?
    ) : this(
        uid ?: "", nombre ?: "", username ?: "", email ?: "", telefono ?: "", profileImageUrl ?: "",
        profileImageBase64 ?: "", profileThumbBase64 ?: "", coverImageBase64 ?: "", descripcion ?: "",
        nombreEmpresa ?: "", ciudad ?: "", fotosTrabajoBase64 ?: emptyList(), categoriasFotosTrabajo ?: emptyList(),
        reputacion, reportCount, bloqueadoHasta, provider ?: "email"
    )
}
