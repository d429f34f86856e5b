/*
 * Carries one snap result as immutable values: guideType picks which guide to draw, and dirX and
 * dirY give the snapped direction.
 */
package snap;

/** Where a drawn direction ends after snapping, with the guide to show (0 none) and its unit direction. */
public final class SnapResult {
    public final float x;
    public final float y;
    public final int guideType;
    public final float dirX;
    public final float dirY;

    public SnapResult(float x, float y, int guideType, float dirX, float dirY) {
        this.x = x;
        this.y = y;
        this.guideType = guideType;
        this.dirX = dirX;
        this.dirY = dirY;
    }
}
