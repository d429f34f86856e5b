/*
 * The constructor copies x and y into posX and posY and angle into angleDeg, and all fields are
 * final, so each pair always holds the same value.
 */
package app.ui2;

/**
 * The point of a traced wall nearest to a touch (PlanoEditorActivity.findNearestWallPoint): its
 * position in plan pixels, the wall's direction in degrees there and the distance to the touch.
 * Callers read position and angle under two names each.
 */
public final class HitResult {
    public final float x;
    public final float y;
    public final float posX;
    public final float posY;
    public final float angle;
    public final float angleDeg;
    public final float distance;

    public HitResult(float x, float y, float angle, float distance) {
        this.x = x;
        this.y = y;
        this.posX = x;
        this.posY = y;
        this.angle = angle;
        this.angleDeg = angle;
        this.distance = distance;
    }
}
