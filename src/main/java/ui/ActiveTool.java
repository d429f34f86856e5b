package ui;

/** The tool that a touch on an annotatable page uses; NINGUNO leaves the page to zoom and pan. */
public enum ActiveTool {
    NINGUNO, LAPIZ, RESALTADOR, BORRADOR, SELECCIONAR, ESCRIBIR, CALCULADORA
}
