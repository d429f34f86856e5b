/*
 * Declares NINGUNA, HORIZONTAL and VERTICAL as the three possible values.
 */
package app.ui2;

/** The axis a measured or drawn direction is close to. */
public enum OrthoDirection {
    NINGUNA, HORIZONTAL, VERTICAL
}
