package com.example.techub

/**
 * Every property has a default, so the class gets a no-argument constructor and any field can be
 * left out when building one.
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
)
