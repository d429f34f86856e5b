// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// TransformUtils' normalized rect (-1,-1)-(1,1).
package imaging;

import android.graphics.RectF;

public final class Transforms {
    public static final RectF NORMALIZED_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    private Transforms() {
    }
}
