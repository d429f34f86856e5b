package app.ui2;

/** The tool a PDF page answers touches with: none (pan and zoom), pen, highlighter, eraser, text, selection or the handwriting calculator. */
public enum ActiveTool {
    NINGUNO, LAPIZ, RESALTADOR, BORRADOR, ESCRIBIR, SELECCIONAR, CALCULADORA
}
