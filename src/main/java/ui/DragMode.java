/*
 * Names the four ways a drag can act on a selected text annotation.
 */
package ui;

/** What a drag on a selected text annotation does: nothing, move it, rotate it or stretch its box. */
public enum DragMode {
    NINGUNO, MOVER, ROTAR, ESTIRAR
}
