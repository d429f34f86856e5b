/*
 * The declaration order is part of the contract: adding or moving a constant shifts the ordinals
 * the canvas switch compares against.
 */
package app.ui2;

/** Tool mode of the floor-plan canvas (PlanoCanvasView) and editor; PlanoCanvasView's touch switch reads DIBUJAR, BORRAR, AP and SELECCIONAR as ordinals 1, 2, 4 and 5. */
public enum DrawMode {
    VER, DIBUJAR, BORRAR, CALIBRAR, AP, SELECCIONAR, ABERTURA
}
