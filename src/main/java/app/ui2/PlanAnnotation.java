/*
 * Immutable record of one plan annotation, with two extra creation paths that mirror Kotlin's
 * default-argument and copy helpers through a bit mask. The main constructor replaces a null
 * points with an empty array and a null text with an empty string, so readers never see those two
 * as null. A null texts becomes qb.q_2.a, while segmentColors is stored as given and may stay
 * null.
 */
package app.ui2;

import java.util.List;

/**
 * One annotation drawn over a DWG plan in world units: type 0 is a pen line, 1 a marker stroke,
 * 2 a text (x, y, height, rotation) and 3 a pasted figure (points drawn with segmentColors, plus
 * its texts). points holds x, y pairs. Mirrors the bindings' AnotacionPlano.
 */
public final class PlanAnnotation {
    public final long id;
    public final int type;
    public final int color;
    public final double width;
    public final double[] points;
    public final String text;
    public final double x;
    public final double y;
    public final double height;
    public final double rotation;
    public final double transparency;
    public final int[] segmentColors;
    public final List texts;

    public PlanAnnotation(long id, int type, int color, double width, double[] points, String text, double x,
            double y, double height, double rotation, double transparency, int[] segmentColors, List texts) {
        this.id = id;
        this.type = type;
        this.color = color;
        this.width = width;
        this.points = points != null ? points : new double[0];
        this.text = text != null ? text : "";
        this.x = x;
        this.y = y;
        this.height = height;
        this.rotation = rotation;
        this.transparency = transparency;
        this.segmentColors = segmentColors;
        this.texts = texts != null ? texts : qb.q_2.a;
    }

    /** The Kotlin-style constructor with defaults: bits of mask mark the arguments left at their default. */
    public PlanAnnotation(long id, int type, int color, double width, double[] points, String text, double x,
            double y, double height, double transparency, int[] segmentColors, List texts, int mask) {
        // Example: mask 4 | 32 = 36 gives the default colour and a null text, which the main
        // constructor then turns into an empty string. rotation is always passed as 0.0 on this
        // path, and id, type and points always come from the arguments.
        this(id, type, (mask & 4) != 0 ? -16777216 : color, (mask & 8) != 0 ? 0.0 : width, points,
                (mask & 32) != 0 ? null : text, (mask & 64) != 0 ? 0.0 : x, (mask & 128) != 0 ? 0.0 : y,
                (mask & 256) != 0 ? 0.0 : height, 0.0, (mask & 1024) != 0 ? 0.0 : transparency,
                (mask & 2048) != 0 ? null : segmentColors, (mask & 4096) != 0 ? null : texts);
    }

    /**
     * A copy with some values replaced: bit 0 id, 2 color, 3 width, 4 points, 5 text, 6 x, 7 y,
     * 8 height, 9 rotation, 11 segmentColors, 12 texts; a set bit keeps the source's value.
     */
    public static PlanAnnotation copy(PlanAnnotation source, long id, int color, double width, double[] points,
            String text, double x, double y, double height, double rotation, int[] segmentColors, List texts, int mask) {
        // type and transparency always come from source, so bits 1, 2 and 10 have no effect here.
        // Example: to change only x, set every listed bit but 64,
        // 1+4+8+16+32+128+256+512+2048+4096 = 7101; every other field then keeps source's value
        // and x is taken from the argument.
        return new PlanAnnotation((mask & 1) != 0 ? source.id : id, source.type, (mask & 4) != 0 ? source.color : color,
                (mask & 8) != 0 ? source.width : width, (mask & 16) != 0 ? source.points : points,
                (mask & 32) != 0 ? source.text : text, (mask & 64) != 0 ? source.x : x, (mask & 128) != 0 ? source.y : y,
                (mask & 256) != 0 ? source.height : height, (mask & 512) != 0 ? source.rotation : rotation,
                source.transparency, (mask & 2048) != 0 ? source.segmentColors : segmentColors,
                (mask & 4096) != 0 ? source.texts : texts);
    }
}
