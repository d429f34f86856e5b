/*
 * Holds a pair of pixel dimensions, set once in the constructor and read directly through the
 * public final fields.
 */
package app.ui2;

/** Size in pixels of the bitmap a page region is rendered into. */
public final class CropRegion {
    public final int width;
    public final int height;

    public CropRegion(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
