/*
 * The record is immutable: changes go through copy, which always builds a new instance and always
 * carries over the source's text.
 */
package app.ui2;

/** A text that belongs to a pasted figure, in world units (the bindings' TextoAnotado). */
public final class FigureText {
    public final String text;
    public final double x;
    public final double y;
    public final double height;
    public final double rotation;
    public final int color;

    public FigureText(String text, double x, double y, double height, double rotation, int color) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.height = height;
        this.rotation = rotation;
        this.color = color;
    }

    /** A copy with some values replaced: bit 1 x, 2 y, 3 height, 4 rotation, 5 color; a set bit keeps the source's value. */
    public static FigureText copy(FigureText source, double x, double y, double height, double rotation, int color, int mask) {
        // Only bits valued 2 through 32 are read; for example, mask 6 (2|4) keeps the source's x
        // and y and takes the passed height, rotation and color, while mask 0 takes every passed
        // value.
        return new FigureText(source.text, (mask & 2) != 0 ? source.x : x, (mask & 4) != 0 ? source.y : y,
                (mask & 8) != 0 ? source.height : height, (mask & 16) != 0 ? source.rotation : rotation,
                (mask & 32) != 0 ? source.color : color);
    }
}
