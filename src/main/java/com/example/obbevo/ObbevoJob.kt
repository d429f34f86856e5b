/*
 * Holds one job posting as an immutable value: author details, text and category fields, a view
 * count and two millisecond timestamps, all defaulted so a posting can be built from no arguments.
 */
package com.example.obbevo

/**
 * The default fechaPublicacion is computed by System.currentTimeMillis() each time an instance is
 * built without it, while id stays null until one is passed in.
 */
data class ObbevoJob(
    val id: String? = null,
    val authorId: String = "",
    val authorName: String = "",
    val authorAvatarUrl: String = "",
    val authorAvatarBase64: String = "",
    val authorReputation: Int = 0,
    val titulo: String = "",
    val fotoBase64: String = "",
    val categoria: String = "",
    val tipoPublicacion: String = "Colaborador",
    val tipoPersonal: String = "",
    val ciudad: String = "",
    val presupuesto: String = "",
    val periodicidadPresupuesto: String = "Total del proyecto",
    val empresa: String = "",
    val descripcion: String = "",
    val requisitos: String = "",
    val vistas: Int = 0,
    val fechaPublicacion: Long = System.currentTimeMillis(),
    val fechaExpiracion: Long = 0,
    val estado: Int = 1
)
