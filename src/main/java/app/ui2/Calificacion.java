/*
 * Inserting or reordering constants changes every later ordinal, and with it the ring colours and
 * messages picked by position.
 */
package app.ui2;

/**
 * Compliance level of a user's finished projects, from EstadisticasProyectos.calificacion(). The
 * profile screen picks its ring colours and message by position, so the order is fixed.
 */
public enum Calificacion {
    NUEVO,
    EN_CONSTRUCCION,
    CONFIABLE,
    REGULAR,
    BAJO
}
