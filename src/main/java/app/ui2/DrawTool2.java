/*
 * The stored value is the constant's name, so renaming a constant changes the saved data.
 */
package app.ui2;

/** Stroke style of the pen: pencil (jittered), fountain pen and brush; a stroke stores its name. */
public enum DrawTool2 {
    LAPIZ, PLUMA, PINCEL
}
