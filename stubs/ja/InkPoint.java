// Stand-in for ML Kit's Ink.Point (x, y, time in ms) under a readable alias (ML Kit ink, not served here).
package ja;

public class InkPoint {
    public final float x;
    public final float y;
    public final Long t;

    public InkPoint(float x, float y, Long t) {
        this.x = x;
        this.y = y;
        this.t = t;
    }
}
