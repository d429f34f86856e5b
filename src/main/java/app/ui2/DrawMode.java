package app.ui2;

/** Tool mode of the floor-plan canvas (PlanoCanvasView) and editor. */
public enum DrawMode {
    VER, DIBUJAR, BORRAR, SELECCIONAR, CALIBRAR, AP, ABERTURA
}
