package ui;

/** Stroke styles of the pen; the page view draws them by ordinal: pencil, pen, brush. */
public enum DrawTool2 {
    LAPIZ, PLUMA, PINCEL
}
