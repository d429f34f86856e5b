/*
 * An immutable holder whose arrays and list are stored as passed, not copied. Line i uses
 * points[4i] to points[4i+3] and colors[i], so points.length is four times colors.length.
 */
package figures;

import java.util.ArrayList;

/**
 * Plan lines and texts copied as one figure, relative to their centre: points holds x1, y1, x2, y2
 * per line, colors one colour per line, texts the FigureText items.
 */
public final class CopiedFigure {
    public final double[] points;
    public final int[] colors;
    public final ArrayList texts;

    public CopiedFigure(double[] points, int[] colors, ArrayList texts) {
        this.points = points;
        this.colors = colors;
        this.texts = texts;
    }
}
