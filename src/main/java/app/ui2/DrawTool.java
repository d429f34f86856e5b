/*
 * Plain constants with no data; any meaning lies in the code that switches on them.
 */
package app.ui2;

/** The annotation tool of the plan viewer; BORRADOR erases plan entities and annotations. */
public enum DrawTool {
    NINGUNO, LAPIZ, LINEA, MARCADOR, TEXTO, SELECCIONAR, BORRADOR
}
