/*
 * Reordering the constants changes their ordinals, which the stated alignment order depends on.
 */
package app.ui2;

/** Horizontal alignment of a text annotation inside its box; the order is the layout alignment order (normal, center, opposite). */
public enum AlineacionTexto {
    IZQUIERDA, CENTRO, DERECHA
}
