/*
 * Lists the three paper styles in declared order: BLANCA, CUADRICULADA, LIBRETA.
 */
package app.ui2;

/** Paper drawn under a note page: plain white, squared or ruled notebook. */
public enum PaperBackground {
    BLANCA, CUADRICULADA, LIBRETA
}
