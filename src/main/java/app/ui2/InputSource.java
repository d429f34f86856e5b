package app.ui2;

/** What may draw in the plan viewer: the finger, the stylus, or both. */
public enum InputSource {
    DEDO, LAPIZ, AMBOS
}
