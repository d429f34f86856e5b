/*
 * Plain constants with no data. A constant inserted anywhere but the end would shift the ordinal
 * of every constant after it.
 */
package app.ui2;

/**
 * The state a project in progress shows, worked out from its stored estado and its timestamps
 * (ObbevoHelpers.computeProjectState). The screens switch on the ordinal, so the order stays.
 */
public enum ProyectoEstado {
    POR_CONFIRMAR,
    EN_CURSO,
    POR_FINALIZAR,
    FINALIZADO,
    ABANDONO,
    REPORTE_ABANDONO,
    EN_DISPUTA,
    RESUELTO,
    SIN_RESOLVER,
    NO_INICIO
}
