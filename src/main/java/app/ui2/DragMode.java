/*
 * Six constants with no data; callers compare them by identity or ordinal.
 */
package app.ui2;

/** What a drag on the selection does in the plan viewer. */
public enum DragMode {
    NINGUNA, MOVER, ROTAR, ESCALAR, ESTIRAR, PUNTA
}
