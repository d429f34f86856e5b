/*
 * An immutable value built by one constructor, which copies three of its inputs into two fields
 * each, so each alias pair always matches. Dimensions are stored as given with no range checks, so
 * zero or negative sizes pass through.
 */
package app.ui2;

/**
 * A furniture preset of the plan editor (PresetCatalog): footprint and height in metres, a
 * colour, whether it is drawn round, and its icon. Callers read some values under two names
 * (id/type, nombre/label, colorHex/color, icono/iconRes); each pair holds the same value.
 */
public final class CatalogItem {
    public final String id;
    public final String type;
    public final String nombre;
    public final String label;
    public final String colorHex;
    public final String color;
    public final double width;
    public final double depth;
    public final double height;
    public final boolean round;
    public final int icono;
    public final int iconRes;

    /**
     * The argument order is width, depth, height. Since all three are double, swapping two of them
     * still compiles.
     */
    public CatalogItem(String id, String nombre, String colorHex, double width, double depth, double height, boolean round, int icono) {
        this.id = id;
        // type, label, color and iconRes are always assigned from the same parameters as their
        // partners, never independently.
        this.type = id;
        this.nombre = nombre;
        this.label = nombre;
        this.colorHex = colorHex;
        this.color = colorHex;
        this.width = width;
        this.depth = depth;
        this.height = height;
        this.round = round;
        this.icono = icono;
        this.iconRes = icono;
    }
}
