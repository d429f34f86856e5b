package app.ui2;

/** Which pointers draw on a canvas: finger only, stylus only or both (the order the canvases switch on). */
public enum InputMode {
    DEDO, LAPIZ, AMBOS
}
