package app.ui2;

/** Which pointers draw on a canvas: both, stylus only or finger only. */
public enum InputMode {
    AMBOS, LAPIZ, DEDO
}
