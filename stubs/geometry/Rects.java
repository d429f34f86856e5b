// CameraX's (unserved) transform constants under a recovered name: the normalized rectangle
// (-1, -1)-(1, 1).
package geometry;

import android.graphics.RectF;

public final class Rects {
    public static final RectF DEFAULT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    private Rects() {
    }
}
