package com.example.obbevo

/**
 * Proyecto entre un empleador y un técnico, con su estado y las marcas de
 * tiempo de cada etapa (confirmación, finalización, abandono, disputa y
 * encuestas).
 */
data class ProyectoEnCurso(
    val id: String = "",
    val jobId: String = "",
    val titulo: String = "",
    val categoria: String = "",
    val empleadorId: String = "",
    val tecnicoId: String = "",
    val estado: String = ESTADO_PENDIENTE,

    val creadoTs: Long = 0L,
    val confirmadoTs: Long = 0L,

    // Acuerdo de finalización
    val propuestaFinalPor: String = "",
    val propuestaFinalTs: Long = 0L,
    val finalizadoTs: Long = 0L,

    // Abandono
    val abandonoPor: String = "",
    val abandonoTs: Long = 0L,
    val abandonoRazon: String = "",
    val abandonoRespuesta: String = "",
    val abandonoRespuestaTs: Long = 0L,
    val abandonoRespuestaTexto: String = "",

    // Disputa
    val disputaTs: Long = 0L,
    val resolucion: String = "",
    val veredictoSobreTecnico: String = "",
    val veredictoSobreEmpleador: String = "",

    // Encuestas: momento en que cada parte contestó (0 = sin contestar).
    val encuestaEmpleadorTs: Long = 0L,
    val encuestaTecnicoTs: Long = 0L,
) {

    /** Ambas partes ya contestaron su encuesta. */
    val ambasEncuestas: Boolean
        get() = encuestaEmpleadorTs > 0L && encuestaTecnicoTs > 0L

    /** Indica si el uid dado es el del empleador. */
    fun soyEmpleador(miUid: String): Boolean = miUid == empleadorId
    /** ID del otro participante. */
    fun otraParte(miUid: String): String = if (miUid == empleadorId) tecnicoId else empleadorId
    /** Indica si el uid participa en el proyecto. */
    fun participa(uid: String): Boolean = uid == empleadorId || uid == tecnicoId
    /**
     * Any uid other than the employer's is checked against the technician's timestamp, so a
     * non-participant gets the technician's answer; check participa(uid) first.
     */
    fun yaContesteEncuesta(uid: String): Boolean =
        if (uid == empleadorId) encuestaEmpleadorTs > 0L else encuestaTecnicoTs > 0L

    companion object {
        /**
         * estado holds one of these exact lowercase strings, and a new project starts as
         * ESTADO_PENDIENTE by default, so changing a value changes which stored states match.
         */
        const val ESTADO_PENDIENTE = "pendiente"
        const val ESTADO_EN_CURSO = "encurso"
        const val ESTADO_FINALIZANDO = "finalizando"
        const val ESTADO_FINALIZADO = "finalizado"
        const val ESTADO_ABANDONO = "abandono"
        const val ESTADO_DISPUTA = "disputa"
        const val ESTADO_RESUELTO = "resuelto"
        const val ESTADO_RECHAZADO = "rechazado"
        const val ESTADO_CANCELADO = "cancelado"

        /**
         * Lists all nine estado constants; a new state constant belongs here as well.
         */
        private val ESTADOS_VALIDOS = setOf(
            ESTADO_PENDIENTE, ESTADO_EN_CURSO, ESTADO_FINALIZANDO, ESTADO_FINALIZADO,
            ESTADO_ABANDONO, ESTADO_DISPUTA, ESTADO_RESUELTO, ESTADO_RECHAZADO,
            ESTADO_CANCELADO,
        )
    }
}
