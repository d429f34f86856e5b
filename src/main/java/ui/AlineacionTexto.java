package ui;

/** Alignment of a text annotation; the page view and the editor map it by ordinal: left, centre, right. */
public enum AlineacionTexto {
    IZQUIERDA, CENTRO, DERECHA
}
